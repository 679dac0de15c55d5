// Stand-in for the ad service's listener: a() is called when an ad has loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }
}
