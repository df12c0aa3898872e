// Stand-in for the ad SDK's views, which are not rebuilt here: a plain solid box in the colour
// and size (in dp) of its ad format, clickable as an ad is, which fetches no ad and keeps the
// refresh time last given.
package com.mobclix.android.sdk;

import android.content.Context;
import android.view.View;

public class MobclixAdView extends View {
    public long refreshTime;
    private final int widthDp;
    private final int heightDp;

    MobclixAdView(Context context, int color, int widthDp, int heightDp) {
        super(context);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        setBackgroundColor(color);
        setClickable(true);
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void getAd() {
    }

    public void cancelAd() {
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (widthDp * density), widthMeasureSpec),
                resolveSize((int) (heightDp * density), heightMeasureSpec));
    }
}
