// Stand-in for the analytics service's entry point: gives trackers that log their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public final class c_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public g a(int configResId) {
        return new g();
    }
}
