// Stand-in for Google Analytics' Tracker: logs each hit it is given; nothing is sent.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
	public void send(Map<String, String> hit) {
		Log.i("Tracker", "send " + hit);
	}
}
