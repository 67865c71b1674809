/*
 * Lets a client switch StrictMode's thread policy on the main thread of StrictModeControlService's
 * process. Only FIRST_CALL_TRANSACTION is handled. Other codes reach Binder's default through
 * dispatchTransact, because the static Body method cannot call super on the binder itself.
 */
package com.callevio.detection.control;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;

import com.sw.yckt;

class StrictModeBinder extends Binder {
    /**
     * Supplies the main Looper that the policy change is posted to.
     */
    final StrictModeControlService service;

    public StrictModeBinder(StrictModeControlService service) {
        this.service = service;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Object[] args = {this, code, data, reply, flags};
        return (Boolean) yckt.ayj(StrictModeBinder.class, args, 1370186478035058150L);
    }

    private boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return super.onTransact(code, data, reply, flags);
    }

    static final class Body {
        /**
         * Applies the thread policy on the service's main thread: a non-zero int turns on every
         * check with logging, 0 lifts them. Answers with the service's policy tag.
         */
        static boolean onTransact(StrictModeBinder binder, int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                return binder.dispatchTransact(code, data, reply, flags);
            }
            // The flag must be written with writeInt; a request with no int left reads as 0 and
            // lifts the checks.
            StrictMode.ThreadPolicy policy = data.readInt() != 0
                    ? new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build()
                    : StrictMode.ThreadPolicy.LAX;
            // A thread policy applies only to the thread that sets it, and onTransact normally
            // runs on a binder pool thread, so the change is posted to the main thread and takes
            // effect after this returns.
            new Handler(binder.service.getMainLooper()).post(() -> StrictMode.setThreadPolicy(policy));
            // The tag is written at once, so the reply can reach the client before the posted
            // policy change has run.
            reply.writeString(StrictModeControlService.policyTag);
            return true;
        }
    }
}
