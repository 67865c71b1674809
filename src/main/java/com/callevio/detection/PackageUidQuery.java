/*
 * Looks up the packages for a uid for KernelUidDetector, asking a native handle first and the
 * PackageManager when the native side gives no answer. An instance opens its handle when
 * constructed and stays open until close; further close calls do nothing. A static counter is
 * raised once on construction and lowered once on the first close.
 */
package com.callevio.detection;

import android.content.pm.PackageManager;

import com.sw.yckt;

final class PackageUidQuery implements KernelUidDetector.UidPackageSource, AutoCloseable {
    /**
     * Number of instances constructed and not yet closed.
     */
    private static volatile int openCount;

    private PackageManager fallback;
    /**
     * 0 means no native handle, either because nativeOpen returned 0 or because close has run.
     */
    private long handle;

    public PackageUidQuery(PackageManager pm) {
        Object[] args = {this, pm};
        yckt.ayj(PackageUidQuery.class, args, 7317897014631488729L);
    }

    @Override
    public String[] getPackagesForUid(int uid) {
        Object[] args = {this, uid};
        return (String[]) yckt.ayj(PackageUidQuery.class, args, 2772081355687177770L);
    }

    public boolean isOpen() {
        Object[] args = {this};
        return (Boolean) yckt.ayj(PackageUidQuery.class, args, 4357703186079920618L);
    }

    public int readSeed() {
        Object[] args = {this};
        return (Integer) yckt.ayj(PackageUidQuery.class, args, 2418574226041697845L);
    }

    @Override
    public void close() {
        Object[] args = {this};
        yckt.ayj(PackageUidQuery.class, args, 2907483276696855604L);
    }

    private static native long nativeOpen(int flags);

    private static native String[] nativeQuery(long h, int uid);

    private static native int nativeSeed(long h);

    private static native void nativeClose(long h);

    static final class Body {
        static void init(PackageUidQuery query, PackageManager pm) {
            query.fallback = pm;
            query.handle = nativeOpen(0);
            openCount++;
        }

        static String[] getPackagesForUid(PackageUidQuery query, int uid) {
            // With no handle, or a null native answer, the PackageManager is asked instead, and it
            // may itself return null.
            String[] packages = query.handle != 0 ? nativeQuery(query.handle, uid) : null;
            return packages != null ? packages : query.fallback.getPackagesForUid(uid);
        }

        static boolean isOpen(PackageUidQuery query) {
            // Openness follows fallback, not handle, so a query whose nativeOpen returned 0 still
            // counts as open.
            return query.fallback != null;
        }

        static int readSeed(PackageUidQuery query) {
            // The handle goes through as is, so after close or a failed open nativeSeed receives
            // 0.
            return nativeSeed(query.handle);
        }

        static void close(PackageUidQuery query) {
            // fallback is cleared on the first close, so a repeated close returns here and
            // openCount falls only once per instance.
            if (query.fallback == null) {
                return;
            }
            if (query.handle != 0) {
                nativeClose(query.handle);
            }
            query.handle = 0;
            query.fallback = null;
            openCount--;
        }
    }
}
