// Stand-in for Google Mobile Ads' banner view, an outside ad service that is not rebuilt here:
// it is an empty View in the ad slot, serves no ad and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Frees nothing, while the library's destroy releases the ad.
	 */
	public void destroy() {
	}
}
