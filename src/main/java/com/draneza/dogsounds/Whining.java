/*
 * Runs the whining screen, one of three parallel sound tabs. Buttons send Whining1.mp3 to
 * Whining9.mp3 through playSound to one activity-owned MediaPlayer, which is reset before every
 * clip. Tab buttons start another screen with no transition and finish this one, marking this tab
 * unselected. onCreate loads an ad and logs a view, onStart and onStop wrap EasyTracker tracking,
 * and onDestroy releases the player.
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

public class Whining extends Activity implements View.OnClickListener{
	GoogleAnalytics tracker;
	AdView ad;
	/**
	 * Lives exactly as long as this activity and is released in onDestroy, so any call after that
	 * point is invalid.
	 */
	public MediaPlayer mp = new MediaPlayer();
	public TabWidget tb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whining);
		// tab3 is the whining tab, and it gets the whining_hover background while this screen is
		// shown.
		tb=findViewById(R.id.tab3);
		tb.setBackgroundResource(R.drawable.whining_hover);
		ad = findViewById(R.id.adview);
	    AdRequest adR = new AdRequest.Builder().build();
	    ad.loadAd(adR);
        // Relies on the application being an AnalyticsHelper, and each new instance of this screen
        // sends one view hit.
        Tracker t = ((AnalyticsHelper) getApplication()).getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
	    t.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.whining, menu);
		return true;
	}
	public void goToBarking(View view)
	{  
		Intent in = new Intent(this, Barking.class);
		startActivity(in);
		// Zero-zero transition suppresses the switch animation, and it must run right after
		// startActivity.
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		// Puts the tab back to whining_buton as this screen gives up the selection.
		tb.setBackgroundResource(R.drawable.whining_buton);
	}

	public void goToHowling(View view)
	{  
		Intent in = new Intent(this, Howling.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		tb.setBackgroundResource(R.drawable.whining_buton);
	}

	public void goToWhining(View view)
	{  
		Intent in = new Intent(this, Whining.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
	}

	public void goToMoreApps(View view)
	{  
		Intent in = new Intent(this, MoreApps.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		tb.setBackgroundResource(R.drawable.whining_buton);
	}

	public void playSound(String sound)
	{
		// Resetting in both cases returns the player to idle, which is the only state that accepts
		// a new data source. For example, tapping whin2 during Whining7 stops Whining7, then loads
		// and plays Whining2.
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
			// The offset and length pick this asset's region out of the packaged app file that the
			// descriptor refers to.
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare blocks until the clip is ready, so start follows immediately on the same
			// thread.
			mp.prepare();
			mp.start();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}					
	}


	/**
	 * A plain stop with no reset, since playSound resets before the next clip anyway.
	 */
	public void forWStop(View view)
	{
		if (mp.isPlaying(  )){mp.stop();}
	}


	/**
	 * whin1 through whin9 bind a button to one asset each, taking the View argument that an
	 * onClick handler receives.
	 */
	public void whin1(View view)
	{
		String s = "Whining1.mp3";
		playSound(s); 
	}

	public void whin2(View view)
	{
		String s = "Whining2.mp3";
		playSound(s);
	}

	public void whin3(View view)
	{
		String s = "Whining3.mp3";
		playSound(s);
	}

	public void whin4(View view)
	{
		String s = "Whining4.mp3";
		playSound(s);
	}

	public void whin5(View view)
	{
		String s = "Whining5.mp3";
		playSound(s);
	}

	public void whin6(View view)
	{
		String s = "Whining6.mp3";
		playSound(s);
	}

	public void whin7(View view)
	{
		String s = "Whining7.mp3";
		playSound(s);
	}

	public void whin8(View view)
	{
		String s = "Whining8.mp3";
		playSound(s);
	}

	public void whin9(View view)
	{
		String s = "Whining9.mp3";
		playSound(s);
	}


	public void onClick(View view) 
	{

	}

	

	  @Override
	  public void onStop() {
	    super.onStop();
	    // Silences the clip once the screen is hidden, while release waits for onDestroy.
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

}
