package com.callevio.detection;

import android.content.Context;

import com.sw.yckt;

// 方法体由 yckt 按编号分派执行。
public final class KernelUidDetector {
    /**
     * Written only by code outside this file; nothing shown reads or sets these fields.
     */
    static int cachedState;
    static int cachedResult;

    static {
        // Runs once when the class loads, so it runs before the first call to any static method
        // here.
        yckt.ayj(KernelUidDetector.class, new Object[0], 7038682389166968674L);
    }

    /**
     * All members are static, so instances are never needed.
     */
    private KernelUidDetector() {
    }

    public interface KernelStateSource {
        int state(int uid);

        int[] snapshot(int from, int to, int flags);
    }

    public interface UidPackageSource {
        String[] getPackagesForUid(int uid);
    }

    /**
     * The args order and the Integer cast must match what the body for this constant expects. A
     * null result fails with NullPointerException when unboxed.
     */
    public static int evaluate(
            int uid, String systemPackage, KernelStateSource stateSource, UidPackageSource uidSource) {
        Object[] args = {uid, systemPackage, stateSource, uidSource};
        return (Integer) yckt.ayj(KernelUidDetector.class, args, 5908742329371128042L);
    }

    /**
     * Same as the four-argument form, with probeFlags added as a fifth array element and a
     * different constant.
     */
    public static int evaluate(
            int uid,
            String systemPackage,
            KernelStateSource stateSource,
            UidPackageSource uidSource,
            int probeFlags) {
        Object[] args = {uid, systemPackage, stateSource, uidSource, probeFlags};
        return (Integer) yckt.ayj(KernelUidDetector.class, args, 3345197714751319538L);
    }

    private static boolean matchesAny(String[] packages, String target) {
        Object[] args = {packages, target};
        return (Boolean) yckt.ayj(KernelUidDetector.class, args, 2150680163446011520L);
    }

    public static int detect(Context context) {
        Object[] args = {context};
        return (Integer) yckt.ayj(KernelUidDetector.class, args, 7063257916237078879L);
    }

    private static int combine(int first, int second) {
        Object[] args = {first, second};
        return (Integer) yckt.ayj(KernelUidDetector.class, args, 8477774921866824878L);
    }

    private static void cancelled() {
        yckt.ayj(KernelUidDetector.class, new Object[0], 4000244287140932269L);
    }

    private static boolean snapshotContains(int[] snapshot, int from, int to, int uid) {
        Object[] args = {snapshot, from, to, uid};
        return (Boolean) yckt.ayj(KernelUidDetector.class, args, 3107292053283848666L);
    }

    /**
     * The native side binds to these names and parameter types, so renaming either one breaks the
     * link.
     */
    private static native int[] nativeSnapshot(int from, int to, int flags);

    private static native int nativeState(int uid);
}
