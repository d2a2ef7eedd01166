/*
 * Hosts the Cocos2d-x game, whose native code comes from the "candies" library, and layers ads and
 * a rating prompt over it. onCreate registers this activity with AndroidNDKHelper, saves it in the
 * static field me, requests interstitials, adds a bottom banner and starts AppRate. The banner's
 * listener can only be attached after _initAdMob has created it. Pressing back opens a custom
 * rate, share or exit dialog instead of closing the game. onPause, onResume and onDestroy pass the
 * activity's lifecycle on to the banner.
 */
package com.renlador.CandiesLegend;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvemex.candylejend.R;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class CandiesLegend extends Cocos2dxActivity{

    // For Debug purpose
    public static final boolean AD_MOB_DEBUG = true;

    private static final String LOG_TAG = "Chartboost";
    private static final String LOG_ADMOB = "Google AdMob";
    /**
     * Set in onCreate and read by the dialog's share and exit handlers; it is null until onCreate
     * runs.
     */
    static CandiesLegend me;
    // Widgets
    private AdView adView = null;
    private FrameLayout adViewLayout = null;

    private FrameLayout rootView = null;

    /**
     * Looks up the window's content frame on the first call and caches it in rootView, so later
     * calls skip the search.
     */
    private FrameLayout GetRootView() {
        if(rootView == null) {
            rootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        }

        return  rootView;
    }

    // Ad Mobs IDs
    private static final String Ad_Mob_Banner = "ca-app-pub-0000000000000000/0000000000";
    private static final String Ad_Mob_Inter = "ca-app-pub-0000000000000000/1111111111";

    // Ad Mobs helpers

    private InterstitialAd interstitial;
    // AppRate keeps its listener only weakly, so the game holds it.
    private OnClickButtonListener rateListener;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hands this activity to the helper as the target for messages coming from native code.
        AndroidNDKHelper.SetNDKReciever(this);
        me = this;
        // Builds a first interstitial and starts its request; displayInterstitial below replaces
        // the field with a new instance, so this one is never shown.
        loadAd();


        // AdMobs
        this._initAdMob();
        // Sets the prompt thresholds: zero install days, three launches and a four-day remind
        // interval. monitor() records this launch so the check on the next statement sees the
        // updated count, which means the prompt can first appear on the third start.
        AppRate.with(this).setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(4)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(rateListener = new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // Logs the pressed dialog button's integer code, tagged with the class
                        // name.
                        Log.d(CandiesLegend.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
        // Shows the interstitial as soon as it finishes loading, which can cover the game right
        // after start.
        displayInterstitial();
        // Must come after _initAdMob, because adView is null before it; called earlier, this line
        // would throw a NullPointerException.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Re-enables the banner view once an ad arrives; load failures are ignored below.
                adView.setEnabled(true);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

        });
    }
    /**
     * Creates a fresh InterstitialAd in the shared field, requests an ad and attaches a listener
     * that shows it on load; each call discards the previous instance.
     */
    public void displayInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ad_Mob_Inter);
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded(){

                // Checked again before show() so that only a loaded ad is shown.
                if(interstitial.isLoaded()){

                    interstitial.show();

                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode){

            }

        });

    }
    /**
     * Creates and requests an interstitial without a listener, so nothing in this method shows it.
     */
    public void loadAd(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ad_Mob_Inter);
        interstitial.loadAd(new AdRequest.Builder().build());

    }
    // Init AdMob
    private void _initAdMob() {
        // The same full-width, wrap-height, bottom-centred params are used for the banner, its
        // wrapper and addContentView.
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Ad_Mob_Banner);
        adView.setLayoutParams(adViewLayoutParams);

        // The banner sits in its own FrameLayout so it can be added as a separate layer above the
        // GL game view.
        adViewLayout = new FrameLayout(this);
        adViewLayout.setLayoutParams(adViewLayoutParams);
        adViewLayout.addView(adView);
        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build());

        // addContentView adds the layer on top of the existing content instead of replacing the
        // game view.
        addContentView(adViewLayout, adViewLayoutParams);

        Log.d(LOG_ADMOB, "Init AdMob Android");
    }

    //Rate
    private void openDialog(){

        // Builds the back-button dialog from R.layout.rate_dialog; the three TextViews must exist
        // with these ids, or the setOnClickListener calls below throw.
        final Dialog dialog = new Dialog(this);

        // Must come before setContentView, because window features are fixed once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.rate_dialog);

        TextView rate = dialog.findViewById(R.id.rateTV);

        TextView share = dialog.findViewById(R.id.shareTV);

        TextView exit = dialog.findViewById(R.id.exitTV);

        dialog.show();

        // Listeners are attached after show(); this still works because clicks can only arrive
        // later on the UI thread.
        rate.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v) {

                dialog.dismiss();

                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("market://details?id="+"com.evvemex.candylejend"));

                startActivity(intent);

            }
        });

        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Candy Legend Deluxe");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "This is the best candy match-three game. https://play.google.com/store/apps/details?id=com.evvemex.candylejend");
                // Uses the static me rather than the outer this; both refer to the same activity
                // once onCreate has run.
                me.startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // finish() closes the activity, then System.exit(0) ends the whole process, native
                // game included.
                me.finish();

                System.exit(0);

            }
        });
    }



    static {
        // Loads libcandies.so when the class is first loaded, before any native method can be
        // called.
        System.loadLibrary("candies");
    }
    // Ndk callBacks
    public void showMoreGames(JSONObject prms) {
        // Ignores prms and opens a Play Store search for the publisher's apps.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:evvemex"));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back never closes the activity directly; leaving
        // goes through the dialog's exit button.
        openDialog();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before _initAdMob has set the field.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
            // Undoes the setEnabled(false) from onPause.
            adView.setEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused and disabled here, and resumed and enabled again in onResume.
        if (adView != null) {
            adView.pause();
            adView.setEnabled(false);
        }
        // The superclass is paused after the banner, the reverse of onResume, where super runs
        // first.
        super.onPause();
    }
}
