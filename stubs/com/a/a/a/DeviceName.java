// Stand-in for a device-names library: the name and manufacturer come from android.os.Build, as
// there is no model database here.
package com.a.a.a;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class DeviceName {
    /** Device information: its name and manufacturer. */
    public static class DeviceInfo {
        public final String manufacturer = Build.MANUFACTURER;

        public String getName() {
            return Build.MODEL;
        }
    }

    /** Called on the main thread with the device's information, or with the error. */
    public interface Callback {
        void onFinished(DeviceInfo info, Exception error);
    }

    /** A lookup of this device's information. */
    public static class Request {
        public void request(final Callback callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Always reports success with a null error, one main-looper turn after the
                    // request.
                    callback.onFinished(new DeviceInfo(), null);
                }
            });
        }
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static Request with(Context context) {
        return new Request();
    }
}
