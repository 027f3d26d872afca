package com.draneza.dogsounds;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * The More apps tab: the same tab bar as the sound screens and a button to the store's list of the
 * maker's apps.
 */
public class MoreApps extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_apps);
	}

	/**
	 * Every tab, this one included, starts a fresh screen and finishes the current one. The zero
	 * transition makes the switch look like one screen.
	 */
	private void goTo(Class<?> screen)
	{
		startActivity(new Intent(this, screen));
		overridePendingTransition(0, 0);
		finish();
	}

	public void goToBarking(View view)
	{
		goTo(Barking.class);
	}

	public void goToHowling(View view)
	{
		goTo(Howling.class);
	}

	public void goToWhining(View view)
	{
		goTo(Whining.class);
	}

	public void goToMoreApps(View view)
	{
		goTo(MoreApps.class);
	}

	public void showStore(View view)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Draneza")));
	}
}
