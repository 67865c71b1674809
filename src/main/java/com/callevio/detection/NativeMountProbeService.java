/*
 * Runs NativeProbeGateway's mount-consistency probe on behalf of bound clients. onBind returns a
 * new Binder for each bind, and that Binder serves transaction code FIRST_CALL_TRANSACTION by
 * reading a path string and replying with the probe's int array.
 */
package com.callevio.detection;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.sw.yckt;

public final class NativeMountProbeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        Object[] args = {this, intent};
        return (IBinder) yckt.ayj(NativeMountProbeService.class, args, 8002479101850185508L);
    }

    static final class Body {
        /** Runs the gateway's mount probe for the path that a client sends, in this process. */
        static IBinder onBind(NativeMountProbeService service, Intent intent) {
            return new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                        throws RemoteException {
                    // Other codes go to Binder's default, which answers the framework's built-in
                    // transactions and returns false for the rest.
                    if (code != FIRST_CALL_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // A new gateway is built for each call from the service as its Context; the
                    // request must carry a string first, and a null array is written as Parcel's
                    // null-array marker.
                    reply.writeIntArray(new NativeProbeGateway(service).detectMountConsistencySet(data.readString()));
                    return true;
                }
            };
        }
    }
}
