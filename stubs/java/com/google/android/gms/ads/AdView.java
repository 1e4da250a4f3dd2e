// Stand-in for the Google Mobile Ads banner view (the served play-services-ads-lite 19.0.1 has no
// LoadAdError listener): it shows nothing and answers every ad request with a failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize adSize) {}

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        post(() -> { if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError()); });
    }

    public void destroy() { adListener = null; }
}
