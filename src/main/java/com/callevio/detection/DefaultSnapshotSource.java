/*
 * Gives KernelUidDetector its kernel-side view by reaching KernelUidDetector's two native methods.
 * Body.snapshot forwards the uid range and flags to nativeSnapshot, and Body.state forwards the
 * uid to nativeState.
 */
package com.callevio.detection;

import com.sw.yckt;

class DefaultSnapshotSource implements KernelUidDetector.KernelStateSource {
    public DefaultSnapshotSource() {
    }

    @Override
    public int[] snapshot(int from, int to, int flags) {
        Object[] args = {this, from, to, flags};
        // A null array from yckt.ayj passes this cast unchanged, and snapshotContains then counts
        // the uid as not found.
        return (int[]) yckt.ayj(DefaultSnapshotSource.class, args, 1251800662398530833L);
    }

    @Override
    public int state(int uid) {
        Object[] args = {this, uid};
        // The Integer result is unboxed, so a null result would throw NullPointerException here.
        return (Integer) yckt.ayj(DefaultSnapshotSource.class, args, 5085389569042822468L);
    }

    static final class Body {
        static int[] snapshot(DefaultSnapshotSource source, int from, int to, int flags) {
            return KernelUidDetector.nativeSnapshot(from, to, flags);
        }

        static int state(DefaultSnapshotSource source, int uid) {
            return KernelUidDetector.nativeState(uid);
        }
    }
}
