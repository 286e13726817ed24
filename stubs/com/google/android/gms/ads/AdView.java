// Stand-in for the mobile ads SDK's banner: an empty view that the layouts hold; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the SDK requests and displays a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
