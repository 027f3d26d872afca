/*
 * Runs the howling screen, with the same structure as the other sound tabs. Nine handlers feed
 * asset names to playSound, which drives one MediaPlayer owned by this activity. Navigation starts
 * the chosen screen without animation and finishes this one, so every tab switch builds a fresh
 * activity. Lifecycle callbacks stop playback in onStop, end EasyTracker tracking there, and
 * release the player in onDestroy.
 */
package com.draneza.dogsounds;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TabWidget;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;

import java.io.IOException;

public class Howling extends Activity implements View.OnClickListener{
	GoogleAnalytics tracker;
	AdView ad;
	/**
	 * A single player is shared by all nine clips, so starting one clip always cuts off the
	 * previous one.
	 */
	public MediaPlayer mp = new MediaPlayer();
	public TabWidget tb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_howling);
		// tab2 is the howling tab in this layout, and howling_hover marks it as selected.
		tb=findViewById(R.id.tab2);
		tb.setBackgroundResource(R.drawable.howling_hover);
		ad = findViewById(R.id.adview);
	    AdRequest adR = new AdRequest.Builder().build();
	    ad.loadAd(adR);
	    
	    //track app using google analytics
           Tracker t = ((AnalyticsHelper) getApplication()).getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
	    // One app-view hit is sent per creation, so returning to this tab by switching counts
	    // again.
	    t.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.howling, menu);
		return true;
	}
	public void goToBarking(View view)
	{  
		Intent in = new Intent(this, Barking.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		// Restores this tab's normal howling_buton background as the screen is left.
		tb.setBackgroundResource(R.drawable.howling_buton);
	}

	public void goToHowling(View view)
	{  
		// Reopening the same screen still creates a new instance, because finish closes the
		// current one.
		Intent in = new Intent(this, Howling.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
	}

	public void goToWhining(View view)
	{  
		Intent in = new Intent(this, Whining.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		tb.setBackgroundResource(R.drawable.howling_buton);

	}
	public void goToMoreApps(View view)
	{  
		Intent in = new Intent(this, MoreApps.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		tb.setBackgroundResource(R.drawable.howling_buton);
	}
	public void playSound(String sound)
	{
		// The reset in either branch is what allows a new data source. Without it, setDataSource
		// on a player that has already played would throw IllegalStateException, which is caught
		// below and only printed.
		if(mp.isPlaying())
		{
			mp.stop();
			mp.reset();
		}
		else if(!mp.isPlaying())
		{
			mp.reset();
		}

		try {
			AssetFileDescriptor afd = getAssets().openFd(sound);
			// Assets live inside the app package, so the descriptor's start offset and length are
			// needed to read just Howling N's bytes.
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The player holds its own reference once setDataSource returns, so closing the asset
			// descriptor here does not cut off playback.
			afd.close();
			mp.prepare();
			mp.start();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}					
	}

	/**
	 * Stops playback but does not reset, and the next playSound call resets before loading.
	 */
	public void forHStop(View view)
	{
		if (mp.isPlaying(  )){mp.stop();}
	}

	/**
	 * howl1 through howl9 each pass Howling1.mp3 to Howling9.mp3, with the View parameter that a
	 * layout onClick binding requires.
	 */
	public void howl1(View view)
	{
		String s = "Howling1.mp3";
		playSound(s); 
	}

	public void howl2(View view)
	{
		String s = "Howling2.mp3";
		playSound(s);
	}

	public void howl3(View view)
	{
		String s = "Howling3.mp3";
		playSound(s);
	}

	public void howl4(View view)
	{
		String s = "Howling4.mp3";
		playSound(s);
	}

	public void howl5(View view)
	{
		String s = "Howling5.mp3";
		playSound(s);
	}

	public void howl6(View view)
	{
		String s = "Howling6.mp3";
		playSound(s);
	}

	public void howl7(View view)
	{
		String s = "Howling7.mp3";
		playSound(s);
	}

	public void howl8(View view)
	{
		String s = "Howling8.mp3";
		playSound(s);
	}

	public void howl9(View view)
	{
		String s = "Howling9.mp3";
		playSound(s);
	}

	  @Override
	  public void onStop() {
	    super.onStop();
	    // Leaving the screen silences it, and the player is freed later in onDestroy.
	    if (mp.isPlaying()) {
			mp.stop();
		}
	    // Stop the analytics tracking
	    EasyTracker.getInstance(null).activityStop(this);
	  }

	  @Override
	  public void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(null).activityStart(this);
	  }

	  @Override
	  public void onDestroy() {
	    super.onDestroy();
	    // A new screen is made on each tab switch, so this one's player is released with it.
	    mp.release();
	  }
	@Override
	public void onClick(View view) {

	}
}
