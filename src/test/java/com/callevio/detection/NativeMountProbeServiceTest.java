/*
 * Checks the binder of NativeMountProbeService with detectMountConsistencySet shadowed. A
 * FIRST_CALL_TRANSACTION carrying a path comes back as the probe's int array. Any other code falls
 * to Binder's default, which answers false.
 */
package com.callevio.detection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeMountProbeServiceTest.MountProbe.class)
public class NativeMountProbeServiceTest {
    private final IBinder binder =
            Robolectric.buildService(NativeMountProbeService.class).create().get().onBind(new Intent());

    /** The device's answer: the length of the path it was asked about, and a mismatch count. */
    @Implements(NativeProbeGateway.class)
    public static class MountProbe {
        @Implementation
        protected int[] detectMountConsistencySet(String path) {
            // Echoing the path's length shows the path reached the probe unchanged: "/system/bin"
            // has 11 characters, hence the expected 11.
            return new int[] {path.length(), 2};
        }
    }

    @Test
    public void aClientGetsTheMountProbeForItsPath() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeString("/system/bin");
        // Only the path is written, with no interface token before it, and the reply is still
        // correct.
        binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
        reply.setDataPosition(0);
        assertArrayEquals(new int[] {11, 2}, reply.createIntArray());
    }

    @Test
    public void anUnknownCodeGoesToBindersDefault() throws Exception {
        assertFalse(binder.transact(IBinder.FIRST_CALL_TRANSACTION + 1, Parcel.obtain(), Parcel.obtain(), 0));
    }
}
