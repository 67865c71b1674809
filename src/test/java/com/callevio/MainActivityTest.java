/*
 * Starts MainActivity under Robolectric and reads its report text. It checks the first two probe
 * lines, a ptrace line in the middle, and the spoof-signal list at the end, which is empty here.
 */
package com.callevio;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheReportOfEveryProbeAndTheSpoofSignals() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast chain follows the view tree MainActivity builds: content view, then scroll
        // view, then text view. Changing that tree breaks this line.
        String report = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
        assertTrue(report, report.contains("\ndetectPtrace: 0\n"));
        assertTrue(report, report.startsWith("detectAnonExec: 0\ndetectApatch: 0\n"));
        assertTrue(report, report.endsWith("\ndetectSpoofSignals: []"));
    }
}
