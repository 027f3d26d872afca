/*
 * Runs the barking screen of a dog-sound board. Each sound button plays one bundled MP3 asset
 * through a single MediaPlayer that belongs to this screen. The tab buttons open the howling,
 * whining or more-apps screen and finish this one. onCreate highlights this tab, loads a banner ad
 * and sends an analytics app-view hit, while onStart and onStop bracket EasyTracker tracking. The
 * player is reset before each clip, stopped on leaving or stopping, and released in onDestroy.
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

public class Barking extends Activity  implements View.OnClickListener{
	GoogleAnalytics tracker;
	AdView ad;
	/**
	 * Created along with the activity and reused for every clip, since playSound resets it instead
	 * of building a new player.
	 */
	public MediaPlayer mp = new MediaPlayer();
	public TabWidget tb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barking);
		// tab1 is this screen's own tab, and barking_hover marks it as the current one.
		tb=findViewById(R.id.tab1);
		tb.setBackgroundResource(R.drawable.barking_hover);
		ad = findViewById(R.id.adview);
	    AdRequest adR = new AdRequest.Builder().build();
	    ad.loadAd(adR);
        // The cast requires the application class to be AnalyticsHelper. Tab switches recreate
        // screens, so each switch sends a new view hit.
        Tracker t = ((AnalyticsHelper) getApplication()).getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
	    t.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.barking, menu);
		return true;
	}
	public void goToBarking(View view)
	{  
		Intent in = new Intent(this, Barking.class);
		startActivity(in);
		// Passing zero for both animations makes the switch look like an in-place tab change, and
		// this call must follow startActivity to affect that transition.
		overridePendingTransition(0, 0);
		finish();
		// finish only schedules teardown, so the player still exists here and is stopped before
		// onDestroy releases it.
		if (mp.isPlaying()){mp.stop();}
	}

	public void goToHowling(View view)
	{  
		Intent in = new Intent(this, Howling.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		tb.setBackgroundResource(R.drawable.barking_buton);
	}

	public void goToWhining(View view)
	{  
		Intent in = new Intent(this, Whining.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		tb.setBackgroundResource(R.drawable.barking_buton);
	}
	public void goToMoreApps(View view)
	{  
		Intent in = new Intent(this, MoreApps.class);
		startActivity(in);
		overridePendingTransition(0, 0);
		finish();
		if (mp.isPlaying()){mp.stop();}
		tb.setBackgroundResource(R.drawable.barking_buton);
	}
	public void playSound(String sound)
	{
		// Both branches reset, returning the player to idle so that setDataSource is accepted. For
		// example, tapping Barking3 while Barking1 plays stops it, resets, then loads Barking3.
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
			// The descriptor points into the packaged app file, so the offset and length select
			// only this asset's bytes.
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare is synchronous, so start runs only once the clip is loaded, and it runs on
			// the calling click thread.
			mp.prepare();
			mp.start();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}					
	}

	public void forBStop(View view)
	{
		if (mp.isPlaying(  )){mp.stop();}
	}

	/**
	 * bark1 through bark9 each map one button to BarkingN.mp3, using the single View parameter
	 * that a layout onClick handler takes.
	 */
	public void bark1(View view)
	{
		String s = "Barking1.mp3";
		playSound(s); 
	}

	public void bark2(View view)
	{
		String s = "Barking2.mp3";
		playSound(s);
	}

	public void bark3(View view)
	{
		String s = "Barking3.mp3";
		playSound(s);
	}

	public void bark4(View view)
	{
		String s = "Barking4.mp3";
		playSound(s);
	}

	public void bark5(View view)
	{
		String s = "Barking5.mp3";
		playSound(s);
	}

	public void bark6(View view)
	{
		String s = "Barking6.mp3";
		playSound(s);
	}

	public void bark7(View view)
	{
		String s = "Barking7.mp3";
		playSound(s);
	}

	public void bark8(View view)
	{
		String s = "Barking8.mp3";
		playSound(s);
	}

	public void bark9(View view)
	{
		String s = "Barking9.mp3";
		playSound(s);
	}




	public void onClick(View view) {

	}
	
	 @Override
	  public void onStop() {
	    super.onStop();
	    // Sound stops whenever the screen leaves view, but the player keeps its resources until
	    // onDestroy.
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
