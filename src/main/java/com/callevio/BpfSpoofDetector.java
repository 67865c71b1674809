package com.callevio;

import android.content.Context;

import com.sw.yckt;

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
}
