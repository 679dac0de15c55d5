// Stand-in for a device-names library: the name and manufacturer come from android.os.Build, as
// there is no model database here.
package com.a.a.a;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class a {
    /** Device information: a() is the name, a_4 the manufacturer. */
    public static class b {
        public final String a_4 = Build.MANUFACTURER;

        public String a() {
            return Build.MODEL;
        }
    }

    /** Called on the main thread with the device's information, or with the error. */
    public interface a_2 {
        void a(b info, Exception error);
    }

    /** A lookup of this device's information. */
    public static class c {
        public void a(final a_2 callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.a(new b(), null);
                }
            });
        }
    }

    public static String a() {
        return Build.MODEL;
    }

    public static c a(Context context) {
        return new c();
    }
}
