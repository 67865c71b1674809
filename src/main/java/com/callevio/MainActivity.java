/*
 * Builds the launcher screen: one text view holding the gateway's probe report, inside a scroll
 * view so that a long report stays readable.
 */
package com.callevio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callevio.detection.NativeProbeGateway;

/** The launcher activity: shows the environment report of the gateway's probes. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView report = new TextView(this);
        // buildReport runs here in onCreate, on the main thread, before the first frame is drawn.
        report.setText(new NativeProbeGateway(this).buildReport());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(report);
        setContentView(scroll);
    }
}
