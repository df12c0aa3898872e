// Stand-in for the ad SDK's 320x50 banner: a green box, see MobclixAdView.
package com.mobclix.android.sdk;

import android.content.Context;

public class MobclixMMABannerXLAdView extends MobclixAdView {
    public MobclixMMABannerXLAdView(Context context) {
        super(context, 0xFF2E7D32, 320, 50);
    }
}
