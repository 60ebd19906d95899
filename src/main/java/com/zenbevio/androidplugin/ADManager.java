/*
 * Bridges calls from the Unity side to ads, analytics, dialogs and store pages. setActivity,
 * called from the activity's onCreate, stores the activity statically, starts Mobile Ads, logs a
 * Firebase event and builds five ad objects, each bound to the activity. The public static methods
 * then act on these shared statics. Most post their work to the UI thread with runOnUiThread,
 * often just delegating to one ad object, while the rest open view intents or start the Play
 * in-app review. Answers go back to Unity through UnitySendMessage to the MyADManager object, not
 * as return values.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

public class ADManager {
    /**
     * Set by each setActivity call. Every static method below reads it, so none of them may run
     * before setActivity.
     */
    private static Activity _activity;
    /**
     * These five ad objects stay null until loadAD runs, and each later setActivity call replaces
     * them.
     */
    public static ADBannerView _banner;
    public static ADInterstialView _interstial;
    public static ADRewardVideoView _rewardvideo;
    public static ADOpenView _open;
    public static ADNativeView _native;


    public void setActivity(Activity activity) {
        _activity = activity;
        // Mobile Ads is initialized with no completion listener before loadAD, so the banner's
        // first request is issued after initialization has started.
        MobileAds.initialize(activity, null);
        Log.i("Firebase", "Firebase init start");
        // Logs one select_content event, tagged game_client, on every setActivity call.
        FirebaseAnalytics _firebase = FirebaseAnalytics.getInstance(_activity);
        Bundle params = new Bundle();
        params.putString("content_type", "game_client");
        _firebase.logEvent("select_content", params);
        Log.i("Firebase", "Firebase init end");
        loadAD();


    }

    /**
     * Each ad object is given the activity right after construction; the banner starts loading
     * inside its own setActivity.
     */
    private void loadAD() {
        _banner = new ADBannerView();
        _banner.setActivity(_activity);
        _interstial = new ADInterstialView();
        _interstial.setActivity(_activity);
        _rewardvideo = new ADRewardVideoView();
        _rewardvideo.setActivity(_activity);
        _open = new ADOpenView();
        _open.setActivity(_activity);
        _native = new ADNativeView();
        _native.setActivity(_activity);
    }

    /**
     * Unity calls this off the UI thread, so banner work is posted to the UI thread.
     */
    public static void IsBannerReady() {
        Log.i("Ads_ad", "show IsBannerReady");
        // The banner's answer reaches Unity later through UnitySendMessage, and this method itself
        // returns nothing.
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _banner.IsReady();

            }
        });


    }

    public static void IsRewardVideoReady() {
        Log.i("Ads_ad", "show IsRewardVideoReady");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _rewardvideo.RewardVideoReady();
            }
        });


    }

    public static void ShowRewardVideo() {
        Log.i("Ads_ad", "show rewardvideo");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _rewardvideo.showRewardVideo();

            }
        });


    }
    public static void showOpen() {
        Log.i("Ads_ad", "showOpen unity调用android");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _open.showOpen();

            }
        });
    }

    public static void showOpenBack() {
        Log.i("Ads_ad", "showOpenBack unity调用android");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _open.showOpenBack();

            }
        });
    }

    /**
     * The interstitial network is chosen by method: this one calls showCBInterstial, while
     * ShowAdmobInterstitial calls showAdmob, both on the same _interstial object.
     */
    public static void ShowChartBoostInterstitial() {
        Log.i("Ads_ad", "show cb interstial");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _interstial.showCBInterstial();
            }
        });


    }

    /**
     * HideBanner and ShowBanner only switch the banner between GONE and VISIBLE. The loaded ad is
     * kept and no new request is made.
     */
    public static void HideBanner() {
        Log.i("Ads_ad", "hide banner");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _banner.setVisible(false);
            }
        });


    }

    public static void ShowBanner() {
        Log.i("Ads_ad", "show banner");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _banner.setVisible(true);
            }
        });


    }


    public static void ShowAdmobInterstitial() {
        Log.i("Ads_ad", "show admob intersitial");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _interstial.showAdmob();
            }
        });


    }

    public static void ShowExit() {
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new AlertDialog.Builder(_activity)
                        .setTitle("")
                        .setMessage("Are you sure to exit this game?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes ends the process with exit status 0. No has a null listener,
                                // so it only closes the dialog.
                                System.exit(0);

                            }
                        }).setNegativeButton("No", null).show();
            }
        });

    }

    public static void ShowCommon() {
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new AlertDialog.Builder(_activity)
                        .setTitle("Rate this APP")
                        .setMessage("Please rate our app if you like it !")
                        .setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rate it now reuses onCommon to open the store page; the negative
                                // button only dismisses the dialog.
                                onCommon();

                            }
                        }).setNegativeButton("No now", null).show();
            }
        });

    }

    public static void onCommon() {

        try {
            // The market URI targets this app's own package. If no installed app can handle it,
            // the exception is logged and nothing else happens; there is no fallback.
            Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            _activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("common", "store no found!");

        }
    }


    /**
     * level is final so the anonymous Runnable can capture it. It is stored as a long in a
     * level_up event, next to a fixed character value.
     */
    public static void addFirebase(final int level) {
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("firebase_level", "level:" + level);
                FirebaseAnalytics _firebase = FirebaseAnalytics.getInstance(_activity);
                Bundle params = new Bundle();
                params.putString("character", "character");
                params.putLong("level", level);
                _firebase.logEvent("level_up", params);
            }
        });
    }


    // google play评分
    public static void RateUs() {
        // Like onCommon, this runs on the calling thread.
        try {
            Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            _activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("common", "store no found!");
        }

    }

    public static void showNative() {

        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _native.showNative();
            }
        });

    }

    public static void closeNative() {
        Log.i("ADS_Test", "closeNative");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                _native.closeNative();
            }
        });

    }

    public static void showReview() {
        Log.i("ADS_Test", "show Review");
        // Both the request and launch steps are asynchronous Play Core tasks, and the review is
        // launched only when the request task succeeded.
        ReviewManager manager = ReviewManagerFactory.create(_activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.i("show_review", "show Review Success");
                        // We got the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(_activity, reviewInfo);
                        // This listener logs on completion without checking task2's result.
                        flow.addOnCompleteListener(task2 -> {
                            // The flow has finished.
                            Log.i("show_review", "show Review submit Success");
                        });

                    } else {
                        // There was some problem requesting the review flow.
                        Log.i("show_review", "show Review Fail");
                    }
                }
        );
    }


    public static void GetPara() {

        Log.i("ADS_Test", "GetPara");
        _activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Sends a fixed prefix, a '|' separator and the package name as one string to the
                // MyADManager object.
                UnityPlayer.UnitySendMessage("MyADManager", "SetHuaWeiPara", "Y000|" + _activity.getPackageName());
            }
        });

    }


    /**
     * Opens any URL string with ACTION_VIEW on the calling thread. Only ActivityNotFoundException
     * is caught, so other failures from parsing or starting reach the caller.
     */
    public static void onApp(String url) {
        Log.i("onOpenOther: ", url);

        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            _activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("common", "store no found!");

        }
    }

    /**
     * Behaves the same as onApp, including its log tags and the one exception it handles.
     */
    public static void onDownApp(String url) {
        Log.i("onOpenOther: ", url);

        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            _activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("common", "store no found!");

        }
    }


}
