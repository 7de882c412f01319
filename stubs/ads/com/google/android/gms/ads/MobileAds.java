// Stand-in for the ads service, which is not served here: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Starts nothing, unlike the real call.
     */
    public static void initialize(Context context, String appId) {
    }
}
