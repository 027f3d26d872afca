/*
 * Starts the app from the launcher intent that the manifest declares, building the activity named
 * there with that intent. It then checks that Barking is shown with its tab highlighted, nine
 * sound buttons, a Stop button and a loaded ad. It also checks that a screen-view hit and an
 * activity start were logged.
 */
package com.draneza.dogsounds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher does, from the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensBarking() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if the named class is not an Activity, and the cast to Barking fails
		// if the launcher opens another screen.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Barking barking = (Barking) Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(R.drawable.barking_hover,
				shadowOf(barking.tb.getBackground()).getCreatedFromResId());
		// Child 0 of the content frame is the layout's root; the grid of sound buttons must be its
		// second child and Stop its third.
		ViewGroup screen = (ViewGroup) ((ViewGroup) barking.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(9, ((GridLayout) screen.getChildAt(1)).getChildCount());
		assertEquals("Stop", ((Button) screen.getChildAt(2)).getText().toString());
		assertEquals("Ad", barking.ad.getText().toString());
		assertEquals("send {&t=screenview}", ShadowLog.getLogsForTag("Tracker").get(0).msg);
		assertEquals("activityStart Barking", ShadowLog.getLogsForTag("EasyTracker").get(0).msg);
	}
}
