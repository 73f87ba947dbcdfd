/*
 * Shows the device's next alarm text, and its button opens the first installed clock app from a
 * fixed list of components. When that app returns, onActivityResult re-reads the alarm text. It
 * also loads a banner ad in onCreate and forwards pause, resume and destroy to it.
 */
package com.jalrazo.analog.clock;

import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AnalogClock extends Activity {
    Bitmap background = null;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before updateAlarms and the button lookup, because both call
        // findViewById on it.
        setContentView(R.layout.main);
        
        //show the next alarm
        updateAlarms();
        
        Button alarm = findViewById(R.id.alarm);
        alarm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// try the known clock apps in turn and open the first one installed
				Intent clockIntent = new Intent(Intent.ACTION_MAIN);
				// One Intent object is reused down the whole chain; each setClassName replaces the
				// previous target, so only the last component set before startActivityForResult is
				// launched. If none of the listed components resolves, the click does nothing.
				clockIntent.setClassName("com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl");
				if(isIntentAvailable(clockIntent))
				{
					// Request code 0 is not checked; any return from the launched app reaches
					// onActivityResult, which refreshes the alarm text.
					AnalogClock.this.startActivityForResult(clockIntent, 0);		
				}
				else
				{

					clockIntent.setClassName("com.android.deskclock", "com.android.deskclock.AlarmClock");
					if(isIntentAvailable(clockIntent))
					{
						AnalogClock.this.startActivityForResult(clockIntent, 0);		
					}
					else
					{
						clockIntent.setClassName("com.google.android.deskclock", "com.android.deskclock.AlarmClock");
						if(isIntentAvailable(clockIntent))
						{
							AnalogClock.this.startActivityForResult(clockIntent, 0);		
						}
						else
						{
							clockIntent.setClassName("com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock");
							if(isIntentAvailable(clockIntent))
							{
								AnalogClock.this.startActivityForResult(clockIntent, 0);		
							}
							else
							{
								clockIntent.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
								if(isIntentAvailable(clockIntent))
								{
									AnalogClock.this.startActivityForResult(clockIntent, 0);		
								}
								else
								{
									clockIntent.setClassName("com.android.alarmclock", "com.android.alarmclock.AlarmClock");
									if(isIntentAvailable(clockIntent))
									{
										AnalogClock.this.startActivityForResult(clockIntent, 0);		
									}
									else
									{
										clockIntent.setClassName("com.android.alarmclock", "com.android.alarmclock.alarms.AlarmActivity");
										if(isIntentAvailable(clockIntent))
										{
											AnalogClock.this.startActivityForResult(clockIntent, 0);		
										}
										else
										{
											clockIntent.setClassName("com.android.deskclock", "com.android.deskclock.DeskClock");
											if(isIntentAvailable(clockIntent))
											{
												AnalogClock.this.startActivityForResult(clockIntent, 0);		
											}
										}
									}
								}
							}
						}
					}
				}
			}
        });
        
        // admob
        admob = findViewById(R.id._adView);
      	// The keywords are passed as one comma-separated string. The ad view is stored in the
      	// field so the lifecycle methods below can reach it.
      	AdRequest adRequest = new AdRequest.Builder().addKeyword("game, free, race, car").build();
      	admob.loadAd(adRequest);
        
    }
    
    /**
     * Returns true when at least one activity matches with MATCH_DEFAULT_ONLY. For example, a
     * component that is not installed yields an empty list and false. The caller then skips
     * startActivityForResult, which would otherwise throw for an unresolvable intent.
     */
    public boolean isIntentAvailable(Intent intent)
    {
    	  final PackageManager packageManager = getPackageManager();

    	  List<ResolveInfo> list =
    	  packageManager.queryIntentActivities(intent,
    	  PackageManager.MATCH_DEFAULT_ONLY);
    	  if (list.size() > 0) {
    		  return true;
    	  } else {   
    		  return false;
    	  }  
    }
	@Override
	public void onPause() {
		// The null check covers the case where the field was never assigned.
		if(null != admob){
			admob.pause();
		}
		// The ad is paused before super.onPause, while onResume calls super first and resumes the
		// ad after, so the two calls run in mirror order.
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(null != admob){
			admob.resume();
		}
	}
	
	@Override
	public void onDestroy() {
		if(null != admob){
			admob.destroy();
		}
		super.onDestroy();
	}	
	
    void updateAlarms() {
        // A null result leaves the view with its layout text. An empty string shows the "not set"
        // resource, and any other value, such as a formatted day and time, is shown as given.
        String nextAlarm = Settings.System.getString(getContentResolver(),
                                                     Settings.System.NEXT_ALARM_FORMATTED);
        if (nextAlarm != null) {
            TextView nextAlarmView = findViewById(R.id.not_set);
            if (nextAlarm.length() != 0) {
                 nextAlarmView.setText(nextAlarm);
            } else {
                nextAlarmView.setText(R.string.not_set_any_alarms);
            }
        }
    }
    
    @Override public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // Runs for every request code and result, including a cancelled one, so the label matches
        // the current setting after the clock app closes.
        updateAlarms();
    }
    
    /**
     * Assigned in onCreate and read by the lifecycle hooks above.
     */
    AdView admob;
}
