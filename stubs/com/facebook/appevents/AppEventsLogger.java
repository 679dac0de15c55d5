// Stand-in for the Facebook SDK's app-event logger: the activation and deactivation are only logged.
package com.facebook.appevents;

import android.app.Activity;
import android.util.Log;

public final class AppEventsLogger {
    public static void activateApp(Activity activity) {
        Log.i("AppEventsLogger", "activate " + activity.getLocalClassName());
    }

    public static void deactivateApp(Activity activity) {
        Log.i("AppEventsLogger", "deactivate " + activity.getLocalClassName());
    }
}
