// Stand-in for the analytics service's tracker: logs each hit it is sent, with the current screen.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class g {
    private String screenName;

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Log.i("Analytics", screenName + " " + hit);
    }

    public void c(boolean enableExceptionReporting) {
    }
}
