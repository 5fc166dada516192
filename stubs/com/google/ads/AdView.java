// Stand-in for the ad service's banner view (the ad service is not rebuilt here): the layout
// gives it its size and colour, and loadAd accepts the request and loads nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
