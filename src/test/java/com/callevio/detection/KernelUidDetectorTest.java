/*
 * Tests KernelUidDetector's verdict logic through its evaluate seam, feeding it a fake kernel side
 * and a lambda package lookup. It checks that detect caches state and result in static fields and
 * resets both to -1 when it throws. It also checks that PackageUidQuery answers from the
 * PackageManager and tolerates closing more than once.
 */
package com.callevio.detection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KernelUidDetectorTest {
    private static final int UID = 10123;
    private final Context context = RuntimeEnvironment.getApplication();

    /** A kernel side that answers the given state and snapshot, and remembers the flags it saw. */
    private static final class Kernel implements KernelUidDetector.KernelStateSource {
        final int state;
        final int[] snapshot;
        /**
         * Stays -1 until snapshot is called, so a 0 afterwards proves the flags passed were zero.
         */
        int flagsSeen = -1;

        Kernel(int state, int... snapshot) {
            this.state = state;
            this.snapshot = snapshot;
        }

        @Override
        public int state(int uid) {
            return state;
        }

        @Override
        public int[] snapshot(int from, int to, int flags) {
            flagsSeen = flags;
            return snapshot;
        }
    }

    private static int evaluate(Kernel kernel, String... packages) {
        // The lookup lambda ignores the uid and returns the given list, null included. The
        // trailing 7 is the flags value the five-argument form hands to snapshot.
        return KernelUidDetector.evaluate(UID, "com.example.system", kernel, uid -> packages, 7);
    }

    @Test
    public void detectRunsThroughTheRealSourcesAndCachesItsVerdict() {
        // The app's UID is given a foreign package so the package side does not claim it.
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), "other.app");
        assertEquals(0, KernelUidDetector.detect(context));
        assertEquals(0, KernelUidDetector.cachedState);
        assertEquals(0, KernelUidDetector.cachedResult);
    }

    @Test
    public void evaluateCombinesTheKernelSignalsUnlessThePackageSideOwnsTheUid() {
        // Even state 1 and a snapshot holding UID give 0 once the package list contains the system
        // package name passed to evaluate.
        assertEquals(0, evaluate(new Kernel(1, UID), "com.example.system"));
        assertEquals(0, evaluate(new Kernel(0, 1, 2), "other.app"));
        // A nonzero state alone, here 5, contributes 1 to the result, and evaluate caches both
        // numbers.
        assertEquals(1, evaluate(new Kernel(5), "other.app"));
        assertEquals(5, KernelUidDetector.cachedState);
        assertEquals(1, KernelUidDetector.cachedResult);
        // A snapshot holding UID contributes 2, so the two kernel signals together give 3. A null
        // package list is no owner.
        assertEquals(2, evaluate(new Kernel(0, 1, UID)));
        assertEquals(3, evaluate(new Kernel(1, UID), (String[]) null));
        // A null snapshot counts as not containing UID.
        assertEquals(0, evaluate(new Kernel(0, (int[]) null), (String[]) null));
    }

    @Test
    public void theFourArgumentFormAsksTheSnapshotWithNoFlags() {
        Kernel kernel = new Kernel(0, UID);
        assertEquals(2, KernelUidDetector.evaluate(UID, "com.example.system", kernel, uid -> null));
        assertEquals(0, kernel.flagsSeen);
    }

    @Test
    public void aFailedDetectClearsTheCachedVerdict() {
        // This leaves cached values of 1, not -1, so the resets asserted below can only come from
        // the failed detect.
        evaluate(new Kernel(1));
        Context broken = new ContextWrapper(context) {
            @Override
            public PackageManager getPackageManager() {
                throw new IllegalStateException("no package manager");
            }
        };
        assertThrows(IllegalStateException.class, () -> KernelUidDetector.detect(broken));
        assertEquals(-1, KernelUidDetector.cachedState);
        assertEquals(-1, KernelUidDetector.cachedResult);
    }

    @Test
    public void packageUidQueryFallsBackToThePackageManagerUntilClosed() {
        shadowOf(context.getPackageManager()).setPackagesForUid(UID, "a.b", "c.d");
        PackageUidQuery query = new PackageUidQuery(context.getPackageManager());
        assertTrue(query.isOpen());
        assertArrayEquals(new String[] {"a.b", "c.d"}, query.getPackagesForUid(UID));
        query.close();
        assertFalse(query.isOpen());
        // A second close is allowed and leaves the query closed.
        query.close();
        assertFalse(query.isOpen());
    }
}
