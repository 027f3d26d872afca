/*
 * Runs each sound screen and More apps under Robolectric, tapping views found by their text as a
 * user would, then checks the media player, the next started intent, the tab drawables and the
 * logs. Before each test, knowTheSounds gives every sound a length and makes each player's data
 * source the start offset of its asset, so assertPlays can compare that with the offset of the
 * asset it expects. Screens are built by open, and their player is read from a public field named
 * mp.
 */
package com.draneza.dogsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

/** What the sound screens and More apps do, run through their layouts as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/** Each sound screen: its class, a sound button's word, its tab and that tab's drawables. */
	private static final Object[][] SCREENS = {
		{Barking.class, "Bark", R.id.tab1, R.drawable.barking_hover, R.drawable.barking_buton},
		{Howling.class, "Howl", R.id.tab2, R.drawable.howling_hover, R.drawable.howling_buton},
		{Whining.class, "Whine", R.id.tab3, R.drawable.whining_hover, R.drawable.whining_buton},
	};
	private static final String[] TABS = {"Barking", "Howling", "Whining", "More apps"};
	private static final List<Class<?>> TAB_SCREENS =
			List.of(Barking.class, Howling.class, Whining.class, MoreApps.class);
	private static FileDescriptor lastSound;

	@Before
	public void knowTheSounds() {
		// Robolectric knows no media: give every sound a length and key it by its place in the APK.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Two assets are told apart by where they start in the APK, and the descriptor is kept in
		// lastSound so a test can check it was closed afterwards.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			lastSound = fd;
			return String.valueOf(offset);
		});
	}

	/**
	 * The screen arrives as Object because SCREENS rows are Object arrays; setup runs it through
	 * create, start and resume so its views can be tapped.
	 */
	private static ActivityController<? extends Activity> open(Object screen) {
		return Robolectric.buildActivity(((Class<?>) screen).asSubclass(Activity.class)).setup();
	}

	/**
	 * Reflection is needed because open's result is typed only as Activity; a screen without a
	 * public mp field fails with NoSuchFieldException.
	 */
	private static MediaPlayer player(Activity screen) throws Exception {
		return (MediaPlayer) screen.getClass().getField("mp").get(screen);
	}

	/** Taps the view that shows this word, or the tab that holds it. */
	private static void tap(Activity screen, String word) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// The first match is tapped, and a word no view shows throws IndexOutOfBoundsException
		// here.
		View view = found.get(0);
		(view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
	}

	private static void assertPlays(MediaPlayer mp, String asset) throws Exception {
		assertTrue(asset, mp.isPlaying());
		// Example: if Barking3.mp3 starts at offset 4096, the expected source is the one for
		// "4096", the same string the transform handed the player.
		long offset = RuntimeEnvironment.getApplication().getAssets().openFd(asset).getStartOffset();
		assertEquals(DataSource.toDataSource(String.valueOf(offset)), shadowOf(mp).getDataSource());
	}

	/** Taps the nine sound buttons in turn, each replacing the sound before it, then Stop. */
	private static void playsNineThenStops(Object[] screen) throws Exception {
		Activity activity = open(screen[0]).get();
		// The screen's simple name is the assets' prefix, so Barking plays Barking1.mp3 through
		// Barking9.mp3.
		String assets = activity.getClass().getSimpleName();
		MediaPlayer mp = player(activity);
		for (int i = 1; i <= 9; i++) {
			tap(activity, screen[1] + " " + i);
			assertPlays(mp, assets + i + ".mp3");
			// An invalid descriptor shows the screen closed the asset's file once the player had
			// it.
			assertFalse("the sound's file is closed", lastSound.valid());
		}
		tap(activity, "Stop");
		assertFalse(mp.isPlaying());
	}

	@Test
	public void barkingButtonsPlayTheirSounds() throws Exception {
		playsNineThenStops(SCREENS[0]);
	}

	@Test
	public void howlingButtonsPlayTheirSounds() throws Exception {
		playsNineThenStops(SCREENS[1]);
	}

	@Test
	public void whiningButtonsPlayTheirSounds() throws Exception {
		playsNineThenStops(SCREENS[2]);
	}

	@Test
	public void eachTabOpensItsScreenAndLeavesThisOne() throws Exception {
		// Each of the three screens is tried with each of the four tabs, from a fresh screen that
		// is already playing its first sound.
		for (Object[] screen : SCREENS) {
			for (int t = 0; t < TABS.length; t++) {
				Activity activity = open(screen[0]).get();
				tap(activity, screen[1] + " 1");
				tap(activity, TABS[t]);
				Intent next = shadowOf(activity).getNextStartedActivity();
				assertEquals(TAB_SCREENS.get(t).getName(), next.getComponent().getClassName());
				assertTrue(activity.isFinishing());
				assertFalse(player(activity).isPlaying());
				// Restarting its own screen keeps the tab selected; leaving it unselects the tab.
				int tab = TAB_SCREENS.get(t) == screen[0] ? (int) screen[3] : (int) screen[4];
				View own = activity.findViewById((int) screen[2]);
				// getCreatedFromResId gives the drawable the tab's background came from; for
				// example, tapping Barking on Howling must leave tab2 showing howling_buton.
				assertEquals(tab, shadowOf(own.getBackground()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void hidingAScreenStopsItsSoundAndDestroyingReleasesIt() throws Exception {
		for (Object[] screen : SCREENS) {
			ActivityController<? extends Activity> controller = open(screen[0]);
			tap(controller.get(), screen[1] + " 1");
			// Pausing then stopping must silence the sound, and the last EasyTracker line must be
			// this screen's activityStop.
			controller.pause().stop();
			assertFalse(player(controller.get()).isPlaying());
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EasyTracker");
			assertEquals("activityStop " + ((Class<?>) screen[0]).getSimpleName(),
					logs.get(logs.size() - 1).msg);
			controller.destroy();
			// END is the state the player reaches once released, so destroy must have released it.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(controller.get())).getState());
		}
	}

	@Test
	public void eachScreenInflatesItsMenu() {
		for (Object[] screen : SCREENS) {
			Activity activity = open(screen[0]).get();
			// The action bar is a Toolbar that holds the options menu the window asked the screen for.
			Toolbar bar = activity.findViewById(
					activity.getResources().getIdentifier("action_bar", "id", "android"));
			// findItem gives null when no item has that id, so this fails if the screen did not
			// inflate its menu.
			assertNotNull(bar.getMenu().findItem(R.id.action_settings));
		}
	}

	@Test
	public void moreAppsLeadsBackAndToTheStore() {
		for (int t = 0; t < TABS.length; t++) {
			// A fresh screen is opened for each tab because every tap finishes the one before.
			Activity moreApps = open(MoreApps.class).get();
			tap(moreApps, TABS[t]);
			assertEquals(TAB_SCREENS.get(t).getName(),
					shadowOf(moreApps).getNextStartedActivity().getComponent().getClassName());
			assertTrue(moreApps.isFinishing());
		}
		Activity moreApps = open(MoreApps.class).get();
		tap(moreApps, "Our other apps");
		Intent store = shadowOf(moreApps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Draneza", store.getDataString());
	}

	@Test
	public void aMissingSoundIsOnlyLogged() throws Exception {
		Barking barking = (Barking) open(Barking.class).get();
		// A sound the APK lacks must leave the player silent without throwing, and the next tap
		// must still play normally.
		barking.playSound("Missing.mp3");
		assertFalse(barking.mp.isPlaying());
		tap(barking, "Bark 2");
		assertPlays(barking.mp, "Barking2.mp3");
	}
}
