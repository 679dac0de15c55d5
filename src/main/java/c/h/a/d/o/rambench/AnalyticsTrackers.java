package c.h.a.d.o.rambench;

import android.content.Context;

import com.google.android.gms.analytics.c_2;
import com.google.android.gms.analytics.g;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton that holds at most one tracker per Target, each built lazily.
 */
public final class AnalyticsTrackers {

	public enum Target {
		APP, }

	private static AnalyticsTrackers instance;

	/**
	 * Later calls are ignored, so the context from the first call is the one kept.
	 */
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

	private final Map<Target, g> trackers = new HashMap<Target, g>();
	private final Context appContext;

	private AnalyticsTrackers(Context context) {
		// Only the application context is kept, so the singleton does not hold on to an activity.
		appContext = context.getApplicationContext();
	}

	public synchronized g getTracker(Target target) {
		// The tracker is built once per target and cached. Later calls return the same instance.
		if (!trackers.containsKey(target)) {

			g tracker;
			switch (target) {
			case APP:
				tracker = c_2.a(appContext).a(R.xml.app_tracker);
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
