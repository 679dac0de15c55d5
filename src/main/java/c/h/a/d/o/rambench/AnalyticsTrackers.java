/*
 * Keeps one process-wide registry that creates analytics trackers on demand and caches them per
 * target. initialize must run before getInstance, which throws otherwise, and later initialize
 * calls keep the first instance. getTracker builds the APP tracker from the app_tracker XML on
 * first request and returns that same object afterwards; all three entry points are synchronized.
 */
package c.h.a.d.o.rambench;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {

	public enum Target {
		APP, }

	private static AnalyticsTrackers instance;

	public static synchronized void initialize(Context context) {
		if (instance != null) {
			return;
		}

		instance = new AnalyticsTrackers(context);
	}

	/**
	 * Throws until initialize has run.
	 */
	public static synchronized AnalyticsTrackers getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Call initialize() before getInstance()");
		}

		return instance;
	}

	private final Map<Target, Tracker> trackers = new HashMap<Target, Tracker>();
	/**
	 * The application context is kept rather than the caller's, so the singleton holds no
	 * reference to an activity.
	 */
	private final Context appContext;

	private AnalyticsTrackers(Context context) {
		appContext = context.getApplicationContext();
	}

	public synchronized Tracker getTracker(Target target) {
		if (!trackers.containsKey(target)) {

			Tracker tracker;
			switch (target) {
			case APP:
				tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);
				tracker.c(true);
				trackers.put(target, tracker);
				break;

			default:
				throw new IllegalArgumentException("Unhandled analytics target " + target);
			}
		}

		return trackers.get(target);
	}
}
