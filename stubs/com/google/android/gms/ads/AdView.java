// Stand-in for Google Mobile Ads' banner, which is not served here: a blank view that fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Only the XML constructor exists here; the real AdView also has one that takes just a
     * Context.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
