/*
 * Drives StrictModeControlService through one binder call whose int argument turns a main-thread
 * StrictMode policy on or off. The helper idles the main looper after the call, so work the
 * service posts there has run before the reply string and the current policy are checked.
 */
package com.callevio.detection.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.StrictMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrictModeControlServiceTest {
    private final IBinder binder =
            Robolectric.buildService(StrictModeControlService.class).create().get().onBind(new Intent());

    private String setPolicy(int strict) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInt(strict);
        binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        reply.setDataPosition(0);
        return reply.readString();
    }

    @Test
    public void aClientTurnsTheMainThreadPolicyOnAndOff() throws Exception {
        String lax = StrictMode.ThreadPolicy.LAX.toString();
        assertEquals(StrictModeControlService.class.getName(), setPolicy(1));
        assertNotEquals(lax, StrictMode.getThreadPolicy().toString());
        // Turning the policy off answers policyTag rather than the class name, and the main
        // thread's policy reads as LAX again.
        assertEquals(StrictModeControlService.policyTag, setPolicy(0));
        assertEquals(lax, StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void anUnknownCodeGoesToBindersDefault() throws Exception {
        assertFalse(binder.transact(IBinder.FIRST_CALL_TRANSACTION + 1, Parcel.obtain(), Parcel.obtain(), 0));
    }
}
