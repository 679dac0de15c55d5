// Stand-in for the analytics service's tracker: logs each hit it is sent, with the current screen.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Only logs; the real tracker dispatches the hit.
        Log.i("Analytics", screenName + " " + hit);
    }

    public void c(boolean enableExceptionReporting) {
    }
}
