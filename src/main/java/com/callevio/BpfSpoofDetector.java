package com.callevio;

import android.content.Context;

import com.callevio.detection.KernelUidDetector;
import com.sw.yckt;

import java.util.ArrayList;
import java.util.List;

public final class BpfSpoofDetector {
    public static BpfSpoofDetector INSTANCE;

    // Class initialisation is handled by the protected runtime.
    static {
        yckt.ayj(BpfSpoofDetector.class, new Object[0], 3687078277468707935L);
    }

    private BpfSpoofDetector() {
    }

    public final native int detectBpfSpoof();

    public final native String getBpfSpoofDetails();

    // The body runs inside the protected runtime.
    public final List<String> detectSpoofSignals(Context context) {
        Object[] args = {this, context};
        // The result is cast to List<String> without a check, so an element of another type fails
        // only where it is read as a String, not here.
        return (List<String>) yckt.ayj(BpfSpoofDetector.class, args, 346655697188888278L);
    }

    static final class Body {
        static void clinit() {
            INSTANCE = new BpfSpoofDetector();
        }

        static List<String> detectSpoofSignals(BpfSpoofDetector detector, Context context) {
            List<String> signals = new ArrayList<>();
            if (detector.detectBpfSpoof() != 0) {
                detector.getBpfSpoofDetails().lines().filter(line -> !line.isBlank()).forEach(signals::add);
            }
            int kernelUid = KernelUidDetector.detect(context);
            if (kernelUid != 0) {
                signals.add("KernelUidDetector.detect: " + kernelUid);
            }
            return signals;
        }
    }
}
