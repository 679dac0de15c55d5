// Stand-in for the Facebook SDK's start-up (sign-in and share service): nothing to connect to.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Empty, whereas the SDK's sets itself up here.
     */
    public static void sdkInitialize(Context context) {
    }
}
