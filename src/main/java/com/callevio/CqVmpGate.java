package com.callevio;

/**
 * Holds native boolean checks only; callers go through INSTANCE because the constructor is
 * private.
 */
public final class CqVmpGate {
    public static final CqVmpGate INSTANCE = new CqVmpGate();

    private CqVmpGate() {
    }

    public final native boolean evaluateMaskAny(int resultMask, int mask);

    public final native boolean evaluateJavaStrongSignal(int index, int value);

    public final native boolean evaluateThresholdOr(int flags, int thresholdA, int countA, int countB);

    public final native boolean evaluateCharging(int chargingStatus, int frequency);
}
