/*
 * Walks every nested class of ResourceProbeActivity, expecting 33. Each one must be declared in
 * the manifest under its own class name, and must already be finishing once started.
 */
package com.callevio.detection.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceProbeActivityTest {
    @Test
    public void everyProbeResolvesFromTheManifestAndFinishesAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Class<?>[] probes = ResourceProbeActivity.class.getDeclaredClasses();
        // Adding or removing a probe means changing this count. A new probe also needs a manifest
        // entry, or getActivityInfo throws NameNotFoundException.
        assertEquals(33, probes.length);
        for (Class<?> probe : probes) {
            ActivityInfo info = context.getPackageManager()
                    .getActivityInfo(new ComponentName(context, probe), 0);
            assertEquals(probe.getName(), info.name);
            Activity activity = Robolectric.buildActivity(probe.asSubclass(Activity.class)).setup().get();
            assertTrue(probe.getName(), activity.isFinishing());
        }
    }
}
