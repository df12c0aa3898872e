/*
 * Extends the Unity player activity so that two ad views, a banner and a rectangle, sit over the
 * game content, and game code can show or hide them through static calls. onCreate runs setupAds,
 * which puts each view in its own full-screen LinearLayout, centred horizontally, and stores the
 * views and their visibility flags in static fields. The four static Show/Hide methods only post a
 * message code to a Handler. Its handleMessage then changes the view, its refresh time and its
 * flag on the Handler's thread. onDestroy clears the static view references.
 */
package com.unity3d.MobclixPlugin;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.unity3d.player.UnityPlayerActivity;

public class MobclixPluginActivity extends UnityPlayerActivity {
    /**
     * Null until onCreate runs setupAds and again after onDestroy; a show or hide message handled
     * then throws a NullPointerException.
     */
    public static MobclixMMABannerXLAdView adview_banner;
    public static MobclixIABRectangleMAdView adview_rectangle;
    /**
     * These start values match setupAds, which leaves the banner shown and the rectangle hidden
     * and sets them again for each new activity; if a flag disagrees with its view, the guards
     * below skip real changes.
     */
    static boolean banner_adVisible = true;
    static boolean rectangle_adVisible = false;
    // Message codes: 0 hide banner, 1 show banner, 2 hide rectangle, 3 show rectangle.
    private static Handler handler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (MobclixPluginActivity.banner_adVisible) {
                        MobclixPluginActivity.adview_banner.setClickable(false);
                        MobclixPluginActivity.adview_banner.setVisibility(View.GONE);
                        // Hiding uses View.GONE, so the view gives up its layout space, and sets
                        // the refresh time to Long.MAX_VALUE while hidden.
                        MobclixPluginActivity.adview_banner.setRefreshTime(Long.MAX_VALUE);
                        MobclixPluginActivity.banner_adVisible = false;
                        return;
                    }
                    return;
                case 1:
                    if (!MobclixPluginActivity.banner_adVisible) {
                        MobclixPluginActivity.adview_banner.setClickable(true);
                        MobclixPluginActivity.adview_banner.setVisibility(View.VISIBLE);
                        // Showing restores a refresh time of 30, the value both show cases use.
                        MobclixPluginActivity.adview_banner.setRefreshTime(30L);
                        MobclixPluginActivity.banner_adVisible = true;
                        return;
                    }
                    return;
                case 2:
                    if (MobclixPluginActivity.rectangle_adVisible) {
                        MobclixPluginActivity.adview_rectangle.setClickable(false);
                        MobclixPluginActivity.adview_rectangle.setVisibility(View.GONE);
                        MobclixPluginActivity.adview_rectangle.setRefreshTime(Long.MAX_VALUE);
                        MobclixPluginActivity.rectangle_adVisible = false;
                        return;
                    }
                    return;
                case 3:
                    if (!MobclixPluginActivity.rectangle_adVisible) {
                        MobclixPluginActivity.adview_rectangle.setClickable(true);
                        MobclixPluginActivity.adview_rectangle.setVisibility(View.VISIBLE);
                        MobclixPluginActivity.adview_rectangle.setRefreshTime(30L);
                        // Only the rectangle show requests a redraw, and postInvalidate may be
                        // called off the UI thread.
                        MobclixPluginActivity.adview_rectangle.postInvalidate();
                        MobclixPluginActivity.rectangle_adVisible = true;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    @Override // com.unity3d.player.UnityPlayerActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("MobclixPlugin", "onCreate");
        super.onCreate(savedInstanceState);
        setupAds();
    }

    private void setupAds() {
        LinearLayout bannerLayout = new LinearLayout(this);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Both layouts fill the whole content area over Unity's view. The banner layout is added
        // first, so the later rectangle layout is drawn above it.
        addContentView(bannerLayout, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        adview_banner = new MobclixMMABannerXLAdView(this);
        // A WRAP_CONTENT height in a vertical layout puts the banner at the top, centred
        // horizontally.
        bannerLayout.addView(adview_banner, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        LinearLayout rectangleLayout = new LinearLayout(this);
        rectangleLayout.setOrientation(LinearLayout.VERTICAL);
        rectangleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        adview_rectangle = new MobclixIABRectangleMAdView(this);
        rectangleLayout.addView(
                adview_rectangle, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        addContentView(rectangleLayout, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // The rectangle starts hidden, not clickable and with the same refresh time hide uses,
        // matching rectangle_adVisible = false below. The banner keeps its SDK defaults and counts
        // as shown.
        adview_rectangle.setRefreshTime(Long.MAX_VALUE);
        adview_rectangle.setClickable(false);
        adview_rectangle.setVisibility(View.GONE);
        banner_adVisible = true;
        rectangle_adVisible = false;
    }

    public static void HideBannerAd() {
        Log.i("MobclixPlugin", "HideBannerAd");
        // Returns at once, and the banner changes later when the Handler handles code 0. Several
        // calls in a row lead to one change because of the flag guards.
        handler.sendEmptyMessage(0);
    }

    public static void ShowBannerAd() {
        Log.i("MobclixPlugin", "ShowBannerAd");
        handler.sendEmptyMessage(1);
    }

    public static void HideRectangleAd() {
        Log.i("MobclixPlugin", "HideRectangleAd");
        handler.sendEmptyMessage(2);
    }

    public static void ShowRectangleAd() {
        Log.i("MobclixPlugin", "ShowRectangleAd");
        handler.sendEmptyMessage(3);
    }

    @Override // android.app.Activity
    protected void onRestart() {
        Log.i("MobclixPlugin", "onRestart");
        super.onRestart();
    }

    @Override // android.app.Activity
    protected void onStart() {
        Log.i("MobclixPlugin", "onStart");
        super.onStart();
    }

    @Override // android.app.Activity
    protected void onResume() {
        Log.i("MobclixPlugin", "onResume");
        super.onResume();
    }

    @Override // android.app.Activity
    protected void onPause() {
        Log.i("MobclixPlugin", "onPause");
        super.onPause();
    }

    @Override // android.app.Activity
    protected void onStop() {
        Log.i("MobclixPlugin", "onStop");
        super.onStop();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        Log.i("MobclixPlugin", "onDestroy");
        // Clearing the static references lets the destroyed activity's views be garbage-collected.
        // Otherwise the static fields would keep them, and the Context they were built with,
        // alive.
        adview_banner = null;
        adview_rectangle = null;
        super.onDestroy();
    }
}
