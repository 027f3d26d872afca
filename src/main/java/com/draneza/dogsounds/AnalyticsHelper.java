package com.draneza.dogsounds;

import android.app.Application;

import com.google.analytics.tracking.android.Tracker;

import java.util.HashMap;

/**
 * The app's Application; the screens cast getApplication() to it to reach their tracker.
 */
public class AnalyticsHelper extends Application {
	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	/** Gives one Tracker per name, made on first use and kept. */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		// Checking and putting under one lock gives every caller the same Tracker for a name. A
		// null name is kept like any other key.
		if (!trackers.containsKey(trackerId)) {
			trackers.put(trackerId, new Tracker());
		}
		return trackers.get(trackerId);
	}
}
