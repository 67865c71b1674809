/*
 * Checks whether the calling app's uid maps back to its own package name. When it does not,
 * KernelUidDetector also asks a kernel-side source for a state value and for the uids held in a
 * range, and folds the two findings into bit flags. detect builds the real sources from a Context,
 * while evaluate runs the comparison with any sources it is given. The static cachedState and
 * cachedResult keep the last outcome, and cancelled sets both to -1.
 */
package com.callevio.detection;

import android.content.Context;
import android.os.Process;

import com.sw.yckt;

import java.util.Arrays;

// 方法体由 yckt 按编号分派执行。
public final class KernelUidDetector {
    /**
     * The kernel state and result of the last evaluate, or -1 for both once a detection is
     * cancelled. Only the dispatched bodies set them.
     */
    static int cachedState;
    static int cachedResult;

    static {
        yckt.ayj(KernelUidDetector.class, new Object[0], 7038682389166968674L);
    }

    private KernelUidDetector() {
    }

    /**
     * Kernel-side view used by evaluate: a nonzero state sets bit 1 of the result, and snapshot
     * returns the uids held in a range, or null for none.
     */
    public interface KernelStateSource {
        int state(int uid);

        int[] snapshot(int from, int to, int flags);
    }

    /**
     * Package-side view; a null answer counts as the uid owning no packages, so evaluate goes on
     * to probe the kernel.
     */
    public interface UidPackageSource {
        String[] getPackagesForUid(int uid);
    }

    public static int evaluate(
            int uid, String systemPackage, KernelStateSource stateSource, UidPackageSource uidSource) {
        Object[] args = {uid, systemPackage, stateSource, uidSource};
        return (Integer) yckt.ayj(KernelUidDetector.class, args, 5908742329371128042L);
    }

    /**
     * probeFlags reaches only stateSource.snapshot; the four-argument overload passes 0.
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
     * Reached from DefaultSnapshotSource.Body, which is the source that detect supplies.
     */
    static native int[] nativeSnapshot(int from, int to, int flags);

    static native int nativeState(int uid);

    static final class Body {
        /**
         * Both cached fields therefore read -1 until the first evaluate completes.
         */
        static void clinit() {
            cancelled();
        }

        static int evaluate(
                int uid, String systemPackage, KernelStateSource stateSource, UidPackageSource uidSource) {
            return KernelUidDetector.evaluate(uid, systemPackage, stateSource, uidSource, 0);
        }

        static int evaluate(
                int uid,
                String systemPackage,
                KernelStateSource stateSource,
                UidPackageSource uidSource,
                int probeFlags) {
            // state is read before the package check, so it is cached even when the uid matches
            // and the result stays 0.
            int state = stateSource.state(uid);
            int result = 0;
            // If the uid's packages include systemPackage, no snapshot is taken and result stays
            // 0; a null package list counts as no match.
            if (!KernelUidDetector.matchesAny(uidSource.getPackagesForUid(uid), systemPackage)) {
                // The kernel holds a uid that the package side does not give to that package.
                boolean inSnapshot = KernelUidDetector.snapshotContains(
                        stateSource.snapshot(uid, uid, probeFlags), uid, uid, uid);
                // Example: state 5 with the uid found in the snapshot gives combine(1, 2) = 3,
                // while state 0 and not found gives 0, the same as a match.
                result = KernelUidDetector.combine(state != 0 ? 1 : 0, inSnapshot ? 2 : 0);
            }
            // The caches change only on a normal return; an exception from either source leaves
            // the earlier values.
            cachedState = state;
            cachedResult = result;
            return result;
        }

        static boolean matchesAny(String[] packages, String target) {
            // contains compares with equals, so a null target matches only a null entry.
            return packages != null && Arrays.asList(packages).contains(target);
        }

        static int detect(Context context) {
            // try-with-resources closes the query, and with it any native handle, whether evaluate
            // returns or throws.
            try (PackageUidQuery query = new PackageUidQuery(context.getPackageManager())) {
                return KernelUidDetector.evaluate(
                        Process.myUid(), context.getPackageName(), new DefaultSnapshotSource(), query);
            } catch (RuntimeException e) {
                KernelUidDetector.cancelled();
                throw e;
            }
        }

        static int combine(int first, int second) {
            // Callers pass 0 or 1 and 0 or 2, so results range from 0 to 3.
            return first | second;
        }

        static void cancelled() {
            cachedState = -1;
            cachedResult = -1;
        }

        static boolean snapshotContains(int[] snapshot, int from, int to, int uid) {
            // evaluate passes from = to = uid, so there only the null check can fail.
            if (snapshot == null || uid < from || uid > to) {
                return false;
            }
            // This is a linear scan, so the order of the snapshot and any duplicates in it don't
            // change the answer.
            for (int held : snapshot) {
                if (held == uid) {
                    return true;
                }
            }
            return false;
        }
    }
}
