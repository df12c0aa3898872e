/*
 * Checks the plugin activity's four static show and hide calls against the ad views it sets up at
 * launch. launch starts whatever activity the manifest's launcher intent names, runMainLooper runs
 * what the calls queued for the main thread, and assertAd compares a view's visibility,
 * clickability and refresh time. The views sit in static fields, so each test launches first and
 * then reads what that launch put there.
 */
package com.unity3d.MobclixPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mobclix.android.sdk.MobclixAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MobclixPluginActivityTest {
    /** Starts the activity that the manifest's launcher intent resolves to, as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no MAIN/LAUNCHER
        // activity, and that would fail with a NullPointerException on the next line.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertAd(MobclixAdView ad, int visibility, boolean clickable, long refreshTime) {
        assertEquals(visibility, ad.getVisibility());
        assertEquals(clickable, ad.isClickable());
        assertEquals(refreshTime, ad.refreshTime);
    }

    @Test
    public void launcherStartsActivityWithBannerShownAndRectangleHiddenOverTheGame() throws Exception {
        Activity activity = launch();
        assertEquals(MobclixPluginActivity.class, activity.getClass());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the stub Unity activity's plain content view; the banner's and the
        // rectangle's layouts are added after it, in that order, so they draw over the game.
        assertEquals(3, content.getChildCount());
        assertSame(content.getChildAt(1), MobclixPluginActivity.adview_banner.getParent());
        assertSame(content.getChildAt(2), MobclixPluginActivity.adview_rectangle.getParent());
        assertAd(MobclixPluginActivity.adview_banner, View.VISIBLE, true, 0L);
        // Hidden means gone, not clickable and refresh time Long.MAX_VALUE; a shown ad has refresh
        // time 30, except the banner shown at launch, which keeps 0.
        assertAd(MobclixPluginActivity.adview_rectangle, View.GONE, false, Long.MAX_VALUE);
    }

    @Test
    public void hideAndShowBanner() throws Exception {
        launch();
        MobclixPluginActivity.HideBannerAd();
        runMainLooper();
        assertAd(MobclixPluginActivity.adview_banner, View.GONE, false, Long.MAX_VALUE);
        MobclixPluginActivity.ShowBannerAd();
        runMainLooper();
        assertAd(MobclixPluginActivity.adview_banner, View.VISIBLE, true, 30L);
    }

    @Test
    public void showAndHideRectangle() throws Exception {
        launch();
        MobclixPluginActivity.ShowRectangleAd();
        runMainLooper();
        assertAd(MobclixPluginActivity.adview_rectangle, View.VISIBLE, true, 30L);
        MobclixPluginActivity.HideRectangleAd();
        runMainLooper();
        assertAd(MobclixPluginActivity.adview_rectangle, View.GONE, false, Long.MAX_VALUE);
    }

    @Test
    public void repeatedShowOrHideChangesNothing() throws Exception {
        launch();
        // Showing the already shown banner and hiding the already hidden rectangle must leave both
        // as they were. The banner keeps its launch refresh time 0 instead of 30, and the
        // rectangle keeps the 5 set just before instead of Long.MAX_VALUE.
        MobclixPluginActivity.ShowBannerAd();
        MobclixPluginActivity.adview_rectangle.setRefreshTime(5L);
        MobclixPluginActivity.HideRectangleAd();
        runMainLooper();
        assertAd(MobclixPluginActivity.adview_banner, View.VISIBLE, true, 0L);
        assertAd(MobclixPluginActivity.adview_rectangle, View.GONE, false, 5L);
    }

    @Test
    public void callFromAnotherThreadChangesViewsOnlyOnceMainLooperRuns() throws Exception {
        launch();
        Thread gameScript = new Thread(MobclixPluginActivity::HideBannerAd);
        gameScript.start();
        gameScript.join();
        // Right after the thread ends, the banner is still visible, because the hide is queued on
        // the main looper and not applied on the calling thread.
        assertEquals(View.VISIBLE, MobclixPluginActivity.adview_banner.getVisibility());
        runMainLooper();
        assertEquals(View.GONE, MobclixPluginActivity.adview_banner.getVisibility());
    }

    @Test
    public void showAndHideStillWorkAfterActivityIsRecreated() {
        ActivityController<MobclixPluginActivity> controller =
                Robolectric.buildActivity(MobclixPluginActivity.class).setup();
        MobclixPluginActivity.HideBannerAd();
        MobclixPluginActivity.ShowRectangleAd();
        runMainLooper();
        // recreate destroys the activity and builds a new one that runs onCreate again; the calls
        // are then repeated, and the asserts check the views the statics hold afterwards.
        controller.recreate();
        MobclixPluginActivity.HideBannerAd();
        MobclixPluginActivity.ShowRectangleAd();
        runMainLooper();
        assertAd(MobclixPluginActivity.adview_banner, View.GONE, false, Long.MAX_VALUE);
        assertAd(MobclixPluginActivity.adview_rectangle, View.VISIBLE, true, 30L);
    }
}
