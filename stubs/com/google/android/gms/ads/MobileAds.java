// Stand-in (stubs/) for the ad service's entry point: it only keeps the request configuration.
package com.google.android.gms.ads;

import g1.n_2;

public final class MobileAds {
    public static n_2 configuration;

    private MobileAds() {
    }

    public static void a(n_2 requestConfiguration) {
        configuration = requestConfiguration;
    }
}
