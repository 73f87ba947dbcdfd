/*
 * Builds the activity once under Robolectric and prints the alarm label and button text. If the
 * JVM system property "alarm" is set, its value is first written as the next-alarm setting, so the
 * label shows it at creation.
 */
package com.jalrazo.analog.clock;

import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the phone does, with Robolectric as its host, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        if (System.getProperty("alarm") != null) {
            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.System.NEXT_ALARM_FORMATTED, System.getProperty("alarm"));
        }
        AnalogClock clock = Robolectric.buildActivity(AnalogClock.class).setup().get();
        System.out.println("Next alarm: " + ((TextView) clock.findViewById(R.id.not_set)).getText());
        System.out.println("Button: " + ((TextView) clock.findViewById(R.id.alarm)).getText());
    }
}
