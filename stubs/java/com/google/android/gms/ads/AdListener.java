// Stand-in for the Google Mobile Ads listener (see AdView.java).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}
}
