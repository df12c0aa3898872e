// Stand-in for the ad SDK's 300x250 medium rectangle: a blue box, see MobclixAdView.
package com.mobclix.android.sdk;

import android.content.Context;

public class MobclixIABRectangleMAdView extends MobclixAdView {
    public MobclixIABRectangleMAdView(Context context) {
        super(context, 0xFF1565C0, 300, 250);
    }
}
