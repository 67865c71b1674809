/*
 * Provides an activity that calls finish as soon as super.onCreate returns, so it shows no content
 * and ends at once. The 33 nested subclasses, P00 through P31 and Normal, add no code of their
 * own. They differ only by class name, which makes 33 distinct activity classes with identical
 * behaviour.
 */
package com.callevio.detection.control;

import android.app.Activity;
import android.os.Bundle;

public class ResourceProbeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first; if it is skipped, Activity throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Calling finish within onCreate ends the activity before it becomes visible, and it goes
        // straight on to onDestroy.
        finish();
    }

    /**
     * Final and empty, so the base class supplies all behaviour, and a subclass differs from the
     * others only in its name.
     */
    public static final class P31 extends ResourceProbeActivity {}
    public static final class P30 extends ResourceProbeActivity {}
    public static final class P29 extends ResourceProbeActivity {}
    public static final class P28 extends ResourceProbeActivity {}
    public static final class P27 extends ResourceProbeActivity {}
    public static final class P26 extends ResourceProbeActivity {}
    public static final class P25 extends ResourceProbeActivity {}
    public static final class P24 extends ResourceProbeActivity {}
    public static final class P23 extends ResourceProbeActivity {}
    public static final class P22 extends ResourceProbeActivity {}
    public static final class P21 extends ResourceProbeActivity {}
    public static final class P20 extends ResourceProbeActivity {}
    public static final class P19 extends ResourceProbeActivity {}
    public static final class P18 extends ResourceProbeActivity {}
    public static final class P17 extends ResourceProbeActivity {}
    public static final class P16 extends ResourceProbeActivity {}
    public static final class P15 extends ResourceProbeActivity {}
    public static final class P14 extends ResourceProbeActivity {}
    public static final class P13 extends ResourceProbeActivity {}
    public static final class P12 extends ResourceProbeActivity {}
    public static final class P11 extends ResourceProbeActivity {}
    public static final class P10 extends ResourceProbeActivity {}
    public static final class P09 extends ResourceProbeActivity {}
    public static final class P08 extends ResourceProbeActivity {}
    public static final class P07 extends ResourceProbeActivity {}
    public static final class P06 extends ResourceProbeActivity {}
    public static final class P05 extends ResourceProbeActivity {}
    public static final class P04 extends ResourceProbeActivity {}
    public static final class P03 extends ResourceProbeActivity {}
    public static final class P02 extends ResourceProbeActivity {}
    public static final class P01 extends ResourceProbeActivity {}
    public static final class P00 extends ResourceProbeActivity {}
    /**
     * Normal behaves exactly like P00 through P31.
     */
    public static final class Normal extends ResourceProbeActivity {}

}
