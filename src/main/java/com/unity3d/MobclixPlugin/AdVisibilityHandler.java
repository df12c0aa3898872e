/*
 * Turns message codes 0 to 3 into hide or show steps on the two ad views held in
 * MobclixPluginActivity's static fields. It flips that class's shared visibility flags, so a
 * repeated request does nothing. Those views must exist before a message arrives. Hiding sets
 * View.INVISIBLE (4), which keeps the view's layout space.
 */
package com.unity3d.MobclixPlugin;

import android.os.Handler;
import android.os.Message;

final class AdVisibilityHandler extends Handler {
    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Each guard skips a request that matches the flag, so sending 0 twice hides the
                // banner once.
                if (MobclixPluginActivity.banner_adVisible) {
                    MobclixPluginActivity.adview_banner.setClickable(false);
                    MobclixPluginActivity.adview_banner.setVisibility(4);
                    MobclixPluginActivity.banner_adVisible = false;
                    return;
                }
                return;
            case 1:
                if (!MobclixPluginActivity.banner_adVisible) {
                    MobclixPluginActivity.adview_banner.setClickable(true);
                    MobclixPluginActivity.adview_banner.setVisibility(0);
                    MobclixPluginActivity.banner_adVisible = true;
                    return;
                }
                return;
            case 2:
                if (MobclixPluginActivity.rectangle_adVisible) {
                    MobclixPluginActivity.adview_rectangle.setClickable(false);
                    MobclixPluginActivity.adview_rectangle.setVisibility(4);
                    // Only the rectangle cases tie ad loading to visibility: hiding calls cancelAd
                    // and showing (case 3) calls getAd.
                    MobclixPluginActivity.adview_rectangle.cancelAd();
                    MobclixPluginActivity.rectangle_adVisible = false;
                    return;
                }
                return;
            case 3:
                if (!MobclixPluginActivity.rectangle_adVisible) {
                    MobclixPluginActivity.adview_rectangle.setClickable(true);
                    MobclixPluginActivity.adview_rectangle.setVisibility(0);
                    MobclixPluginActivity.adview_rectangle.getAd();
                    MobclixPluginActivity.rectangle_adVisible = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
