/*
 * Launches the app as Android does, then makes the four static ad calls one after another, each
 * from a new thread standing for a game script. After each call it prints the banner's and
 * rectangle's visibility, clickability and refresh time, and the views keep their state from one
 * call to the next.
 */
package com.unity3d.MobclixPlugin;

import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start's example, not run by mvn test: Android launches the activity from the manifest's
 * launcher intent, then a game script calls the four statics from a thread of its own, and the
 * ad views are printed after each call. Run it with: mvn -B -q test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void run() throws Exception {
        MobclixPluginActivityTest.launch();
        // The banner is already visible after launch, so this first line should print it
        // unchanged, with refresh time 0 rather than 30.
        call("ShowBannerAd (already shown)", MobclixPluginActivity::ShowBannerAd);
        call("ShowRectangleAd", MobclixPluginActivity::ShowRectangleAd);
        call("HideBannerAd", MobclixPluginActivity::HideBannerAd);
        call("HideRectangleAd", MobclixPluginActivity::HideRectangleAd);
        call("ShowBannerAd", MobclixPluginActivity::ShowBannerAd);
    }

    private static void call(String name, Runnable staticCall) throws InterruptedException {
        Thread gameScript = new Thread(staticCall, "game script");
        gameScript.start();
        gameScript.join();
        // Without draining the main looper, the printout would still show the state from before
        // the call, because the call's view changes are waiting in that looper's queue.
        MobclixPluginActivityTest.runMainLooper();
        System.out.println(name + ":\n  banner    " + describe(MobclixPluginActivity.adview_banner)
                + "\n  rectangle " + describe(MobclixPluginActivity.adview_rectangle));
    }

    private static String describe(MobclixAdView ad) {
        String visibility = ad.getVisibility() == View.VISIBLE ? "VISIBLE"
                : ad.getVisibility() == View.GONE ? "GONE" : "INVISIBLE";
        return visibility + ", clickable " + ad.isClickable() + ", refresh time " + ad.refreshTime;
    }
}
