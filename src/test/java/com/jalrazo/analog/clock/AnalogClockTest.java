/*
 * Robolectric tests drive the AnalogClock activity through its lifecycle and check the next-alarm
 * label, the alarm button and the ad banner. The helpers control what the activity reads: one
 * writes the formatted next-alarm system setting, and another registers clock activities with the
 * shadow package manager. Each test builds a fresh activity with setup(). A setting written before
 * setup shows at creation, while a later change shows only after updateAlarms() or a returned
 * activity result.
 */
package com.jalrazo.analog.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class AnalogClockTest {
    /**
     * Writes into Robolectric's settings store, so the activity reads this value. A null argument
     * stores no text, which the first test uses to check that the label is left untouched.
     */
    private static void setAlarm(String value) {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.NEXT_ALARM_FORMATTED, value);
    }

    /**
     * Makes the component resolvable for an ACTION_MAIN intent with CATEGORY_DEFAULT. The activity
     * is added before its filter so that the filter call can find it, which is why the method
     * declares Exception.
     */
    private static ComponentName install(String packageName, String className) throws Exception {
        ComponentName app = new ComponentName(packageName, className);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
        return app;
    }

    private static TextView label(Activity clock) {
        return (TextView) clock.findViewById(R.id.not_set);
    }

    @Test
    public void labelShowsNextAlarmNotSetOrLeavesLayoutText() {
        setAlarm("Sat 07:30");
        AnalogClock clock = Robolectric.buildActivity(AnalogClock.class).setup().get();
        assertEquals("Sat 07:30", label(clock).getText().toString());
        assertEquals("Alarm", ((TextView) clock.findViewById(R.id.alarm)).getText().toString());
        // An empty setting is expected to switch the label to the not-set string resource.
        setAlarm("");
        clock.updateAlarms();
        assertEquals(clock.getString(R.string.not_set_any_alarms), label(clock).getText().toString());
        label(clock).setText("kept");
        // A null setting is expected to leave whatever text the label already holds, here "kept".
        setAlarm(null);
        clock.updateAlarms();
        assertEquals("kept", label(clock).getText().toString());
    }

    @Test
    public void alarmOpensFirstInstalledClockAppOfTheList() throws Exception {
        AnalogClock clock = Robolectric.buildActivity(AnalogClock.class).setup().get();
        clock.findViewById(R.id.alarm).performClick();
        // With no clock activity installed, the click is expected to start nothing.
        assertNull(shadowOf(clock).getNextStartedActivity());
        install("com.android.deskclock", "com.android.deskclock.DeskClock");
        // DeskClock is installed first, yet AlarmClock is expected to start, so the pick follows
        // the activity's own order rather than install order.
        ComponentName first = install("com.android.deskclock", "com.android.deskclock.AlarmClock");
        clock.findViewById(R.id.alarm).performClick();
        assertEquals(first, shadowOf(clock).getNextStartedActivity().getComponent());
    }

    @Test
    public void comingBackFromClockAppRefreshesLabel() throws Exception {
        install("com.android.alarmclock", "com.android.alarmclock.AlarmClock");
        AnalogClock clock = Robolectric.buildActivity(AnalogClock.class).setup().get();
        clock.findViewById(R.id.alarm).performClick();
        IntentForResult started = shadowOf(clock).getNextStartedActivityForResult();
        // A non-negative request code means the launch went through startActivityForResult, so a
        // result will come back.
        assertTrue(started.requestCode >= 0);
        setAlarm("Mon 06:00");
        // Even a cancelled result is expected to refresh the label, so the refresh does not hinge
        // on the result code.
        shadowOf(clock).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Mon 06:00", label(clock).getText().toString());
    }

    @Test
    public void adBannerLoadsAndFollowsTheActivity() {
        ActivityController<AnalogClock> controller = Robolectric.buildActivity(AnalogClock.class).setup();
        AdView banner = (AdView) controller.get().findViewById(R.id._adView);
        // All the keywords arrive as one comma-joined string at index 0.
        assertEquals("game, free, race, car", banner.request.keywords.get(0));
        assertFalse(banner.paused);
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
