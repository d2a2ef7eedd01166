/*
 * Launches the game under Robolectric against the stubbed ad, push, engine and NDK classes, then
 * checks its views, the intents it starts and its log lines. Tests start CandiesLegend through
 * launch(), reach views through layer() and search logs(), because most stubs report their calls
 * only as log lines.
 */
package com.evvemex.candylejend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easyndk.classes.AndroidNDKHelper;

import com.google.android.gms.ads.AdView;
import com.renlador.CandiesLegend.CandiesLegend;

import hotchemi.android.rate.AppRate;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static ActivityController<CandiesLegend> launch() {
        ActivityController<CandiesLegend> controller = Robolectric.buildActivity(CandiesLegend.class).setup();
        // Drains the main looper so that runnables the stub ads post, such as their onAdLoaded
        // callbacks, have run before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // Layer 0 holds the engine's view, layer 1 the banner.
    private static Object layer(CandiesLegend game, int index) {
        // Each layer is a container and only its first child is returned; a layer that is not a
        // ViewGroup throws ClassCastException.
        return ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(index)).getChildAt(0);
    }

    private static String logs() {
        return ShadowLog.getLogs().stream().map(log -> log.tag + ": " + log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void startUpInstallsMultiDexThenStartsPush() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof mApplication);
        String push = "OneSignal: push started for com.evvemex.candylejend";
        // (?s) lets . span newlines, so the pattern needs a MultiDex line somewhere before the
        // push line; the reverse order fails.
        assertTrue(logs().matches("(?s).*MultiDex: .*" + push + ".*"));
    }

    @Test
    public void gameScreenShowsEngineViewBannerAndInterstitial() {
        CandiesLegend game = launch().get();
        // This is GLSurfaceView's component-size chooser, whose fields hold the arguments the game
        // gave setEGLConfigChooser, expected here as (5, 6, 5, 0, 16, 8).
        Object chooser = ReflectionHelpers.getField(layer(game, 0), "mEGLConfigChooser");
        int[] egl = Stream.of("mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize")
                .mapToInt(field -> ReflectionHelpers.<Integer>getField(chooser, field)).toArray();
        assertArrayEquals(new int[] {5, 6, 5, 0, 16, 8}, egl);
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) ((AdView) layer(game, 1)).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, banner.gravity);
        // Whole lines are counted, so show() must have run exactly once during the launch.
        assertEquals(1, logs().lines().filter("Ads: interstitial shows"::equals).count());
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunch() {
        // AppRate is one per process: earlier tests' launches are cleared, as on a new install.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        // The first two launches each run a full create-to-destroy cycle and must leave no dialog;
        // the third launch, after the loop, must show the rate dialog.
        for (int launch = 1; launch <= 2; launch++) {
            launch().pause().stop().destroy();
            assertNull(ShadowDialog.getLatestDialog());
        }
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers a button click as a Handler message, so the looper must run before
        // the listener's log line appears.
        shadowOf(Looper.getMainLooper()).idle();
        // The game logs the clicked button under its class name, so the expected line is
        // "com.renlador.CandiesLegend.CandiesLegend: -1", since BUTTON_POSITIVE is -1.
        assertTrue(logs().contains(CandiesLegend.class.getName() + ": " + DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void bannerFollowsPauseResumeAndDestroy() {
        ActivityController<CandiesLegend> controller = launch();
        AdView banner = (AdView) layer(controller.get(), 1);
        controller.pause();
        // The stub's pause() and resume() only log, so isEnabled reflects what the game itself
        // sets on the banner view.
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
        controller.pause().stop().destroy();
        assertTrue(logs().contains("Ads: banner destroyed"));
    }

    @Test
    public void backKeyOpensDialogWhoseRateAndShareStartTheirIntents() {
        CandiesLegend game = launch().get();
        game.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate Share Exit", Stream.of(R.id.rateTV, R.id.shareTV, R.id.exitTV)
                .map(id -> ((TextView) dialog.findViewById(id)).getText()).collect(Collectors.joining(" ")));
        dialog.findViewById(R.id.rateTV).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.evvemex.candylejend", shadowOf(game).getNextStartedActivity().getDataString());
        // Rate dismissed the first dialog, so a second back press is needed, and getLatestDialog
        // then returns the new dialog.
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareTV).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual share intent in EXTRA_INTENT, and only the prefix of its
        // text is checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("This is the best candy match-three game."));
    }

    @Test
    public void nativeMoreGamesCallOpensThePublishersGames() throws Exception {
        CandiesLegend game = launch().get();
        // This reaches the game only if it registered itself with SetNDKReciever during launch;
        // the stub then calls the game's public showMoreGames(JSONObject) by reflection.
        AndroidNDKHelper.CallNDKReciever("showMoreGames", new JSONObject());
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://search?q=pub:evvemex", store.getAction() + " " + store.getDataString());
    }

    @Test
    public void mainActivityHasAnActionBarAndNoContent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
