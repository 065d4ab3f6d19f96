// Stand-in for Google Mobile Ads' full-screen ad, an outside ad service that is not rebuilt here:
// it never loads, shows nothing and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Fixed false, while the library's turns true after loading.
		return false;
	}

	public void show() {
	}
}
