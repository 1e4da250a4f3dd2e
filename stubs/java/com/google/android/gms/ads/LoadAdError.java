// Stand-in for the Google Mobile Ads load error (see AdView.java).
package com.google.android.gms.ads;

public final class LoadAdError {}
