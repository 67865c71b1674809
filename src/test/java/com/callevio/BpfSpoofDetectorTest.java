/*
 * Checks how BpfSpoofDetector.detectSpoofSignals turns native verdicts into signal strings, with
 * Robolectric shadows replacing the native calls. A BPF hit yields its detail text split into
 * lines. A nonzero kernel UID state yields one labelled entry.
 */
package com.callevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Process;

import com.callevio.detection.KernelUidDetector;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class BpfSpoofDetectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Implements(BpfSpoofDetector.class)
    public static class BpfHit {
        @Implementation
        protected int detectBpfSpoof() {
            return 1;
        }

        @Implementation
        protected String getBpfSpoofDetails() {
            // Three lines, the middle one only a space, plus a trailing newline: the expected list
            // of two shows that blank lines are dropped.
            return "map pinned twice\n \nprog detached\n";
        }
    }

    @Implements(KernelUidDetector.class)
    public static class KernelHoldsUid {
        @Implementation
        protected static int nativeState(int uid) {
            return 1;
        }
    }

    @Test
    @Config(shadows = BpfHit.class)
    public void aBpfHitGivesItsNonBlankDetailLines() {
        assertEquals(List.of("map pinned twice", "prog detached"),
                BpfSpoofDetector.INSTANCE.detectSpoofSignals(context));
    }

    @Test
    @Config(shadows = KernelHoldsUid.class)
    public void aKernelUidVerdictIsASignal() {
        // Mapping the app's UID to an unrelated package keeps the package side from claiming it.
        // In KernelUidDetectorTest, such a claim forces the verdict to 0.
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), "other.app");
        assertEquals(List.of("KernelUidDetector.detect: 1"),
                BpfSpoofDetector.INSTANCE.detectSpoofSignals(context));
    }
}
