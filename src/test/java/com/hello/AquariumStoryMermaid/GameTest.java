/*
 * Drives the game on Robolectric. Each test launches UnityPlayerActivity afresh and checks its
 * effects through the Android log, the views under the content frame, the activities it starts and
 * its dialogs. Most checks read messages by tag, such as "MobileAds", "Chartboost", "UnityPlayer"
 * and "UnitySendMessage", often after ShadowLog.clear() drops the entries written at launch. Tests
 * that change ADConfig's static ad ids call launch() again so the new activity loads with them,
 * and restoreConfig puts the ids back after each test.
 */
package com.hello.AquariumStoryMermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;
import com.zenbevio.androidplugin.ADConfig;
import com.zenbevio.androidplugin.ADManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The game, through UnityPlayerActivity as Android starts it and ADManager as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private static final String STORE_PAGE = "market://details?id=com.hello.AquariumStoryMermaid";
	/**
	 * Copies taken when the test instance is created, before any test changes the static ADConfig
	 * ids.
	 */
	private final String bannerId = ADConfig.ad_admob_bannerID;
	private final String rewardVideoId = ADConfig.ad_admob_rewardVideoID;
	private final String openId = ADConfig.ad_admob_openID;
	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;
	private ViewGroup content;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
		content = activity.findViewById(android.R.id.content);
	}

	@After
	public void restoreConfig() {
		ADConfig.ad_admob_bannerID = bannerId;
		ADConfig.ad_admob_rewardVideoID = rewardVideoId;
		ADConfig.ad_admob_openID = openId;
	}

	/**
	 * Messages logged under the tag, oldest first.
	 */
	private static List<String> said(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * Keeps only each message's first word, so ad ids and details after the first space do not
	 * matter.
	 */
	private static List<String> firstWords(String tag) {
		return said(tag).stream().map(message -> message.split(" ")[0]).collect(Collectors.toList());
	}

	/**
	 * Pops the next intent the activity started, or null when there is none.
	 */
	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsThePlayerAndSetsUpTheAds() {
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue(content.getChildAt(0).hasFocus());
		// The first words give the order in which the ads are set up at launch; "app" comes from
		// the app-open load message.
		assertEquals(List.of("initialize", "banner", "interstitial", "rewarded", "app", "native"), firstWords("MobileAds"));
		assertEquals(List.of("logEvent select_content Bundle[{content_type=game_client}]"), said("FirebaseAnalytics"));
	}

	@Test
	public void lifecycleReachesThePlayerAndChartboost() {
		controller.pause().stop().destroy();
		// No "stop" is expected from the player, though the activity is stopped.
		assertEquals(List.of("created", "resume", "pause", "destroy"), said("UnityPlayer"));
		// The first two entries match the calls ADInterstialView.setActivity makes.
		assertEquals(List.of("startWithAppId", "cacheInterstitial", "onStart", "onResume", "onPause", "onStop", "onDestroy"), firstWords("Chartboost"));
	}

	@Test
	public void systemCallbacksReachThePlayer() {
		ShadowLog.clear();
		Intent intent = new Intent("next");
		activity.onNewIntent(intent);
		assertSame(intent, activity.getIntent());
		activity.onLowMemory();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		activity.onConfigurationChanged(new Configuration());
		activity.onWindowFocusChanged(true);
		// Three memory calls yield two lowMemory entries, so only one of the two trim levels is
		// expected to be passed on.
		assertEquals(List.of("newIntent", "lowMemory", "lowMemory", "configurationChanged", "windowFocusChanged"), firstWords("UnityPlayer"));
	}

	@Test
	public void inputReachesThePlayer() {
		ShadowLog.clear();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		// This constructor makes an ACTION_MULTIPLE event carrying the characters, the third key
		// event counted below.
		activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
		MotionEvent motion = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		activity.onTouchEvent(motion);
		activity.onGenericMotionEvent(motion);
		// Three key events, one touch and one generic motion make five, each expected to be
		// injected once.
		assertEquals(5, said("UnityPlayer").stream().filter(message -> message.startsWith("injectEvent")).count());
	}

	@Test
	public void playerUnloadedMovesTheTaskBackAndQuittedEndsTheProcess() {
		activity.onUnityPlayerUnloaded();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		activity.onUnityPlayerQuitted();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	@Config(qualifiers = "w400dp-h800dp-xhdpi")
	public void bannerIsAnchoredAtTheBottomAndTellsUnityItsHeight() {
		View banner = content.getChildAt(1);
		assertTrue(banner instanceof AdView);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		ADManager.IsBannerReady();
		// A 400 dp width gives 400 * 50 / 320 = 62 dp in AdSize, and xhdpi's density of 2 makes
		// 124 px. The log is not cleared here, so the list also holds any height sent since
		// launch.
		assertEquals(List.of("MyADManager.getBannerHeight(124)", "MyADManager.getBannerHeight(124)"), said("UnitySendMessage"));
		ADManager.HideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		ADManager.ShowBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void failedLoadsTellUnityThatNothingIsReady() {
		// Ids are read when each load is asked for, so they are emptied before launch() runs
		// again. Every load with an empty id fails.
		ADConfig.ad_admob_bannerID = "";
		ADConfig.ad_admob_rewardVideoID = "";
		ShadowLog.clear();
		launch();
		ADManager.IsBannerReady();
		ADManager.IsRewardVideoReady();
		ADManager.ShowRewardVideo();
		ADManager.showOpen();
		assertEquals(List.of("MyADManager.getBannerHeight(0)", "MyADManager.getBannerHeight(0)",
				"MyADManager.getRewardVideoReady(0)", "MyADManager.getRewardVideoResult(0)"), said("UnitySendMessage"));
		assertFalse(said("MobileAds").contains("app open show"));
	}

	@Test
	public void admobInterstitialIsShownAndTheNextRequested() {
		ShadowLog.clear();
		ADManager.ShowAdmobInterstitial();
		ADManager.ShowAdmobInterstitial();
		// InterstitialAd.show reports dismissal at once, and ADInterstialView then loads the next
		// ad, so the second call finds one held.
		assertEquals(2, Collections.frequency(said("MobileAds"), "interstitial show"));
	}

	@Test
	public void chartboostInterstitialIsShownAndTheNextCached() {
		ShadowLog.clear();
		ADManager.ShowChartBoostInterstitial();
		ADManager.ShowChartBoostInterstitial();
		// hasInterstitial logs nothing. The show removes the cached location and the cache call
		// after it adds the location back, so both calls show.
		assertEquals(List.of("showInterstitial", "cacheInterstitial", "showInterstitial", "cacheInterstitial"), firstWords("Chartboost"));
	}

	@Test
	public void rewardVideoIsReadyAndRewardsTheGame() {
		ShadowLog.clear();
		ADManager.IsRewardVideoReady();
		ADManager.ShowRewardVideo();
		ADManager.IsRewardVideoReady();
		// The reward arrives during the show and the dismissal reloads, so the ad is ready again.
		assertEquals(List.of("MyADManager.getRewardVideoReady(1)", "MyADManager.getRewardVideoResult(1)",
				"MyADManager.getRewardVideoReady(1)"), said("UnitySendMessage"));
	}

	@Test
	public void openAdIsShownAtStartAndBack() {
		ADConfig.ad_admob_openID = "open";
		launch();
		ShadowLog.clear();
		ADManager.showOpen();
		ADManager.showOpenBack();
		// Each show's dismissal requests the next open ad, logged with the id "open".
		assertEquals(List.of("app open show", "app open load open", "app open show", "app open load open"), said("MobileAds"));
	}

	@Test
	public void nativeAdIsShownOverTheGameAndClosed() {
		// The third child, as the native view is added after the player and the banner.
		TextView nativeView = (TextView) content.getChildAt(2);
		ADManager.showNative();
		assertEquals(View.VISIBLE, nativeView.getVisibility());
		// The headline of every ad the native loader delivers.
		assertEquals("Test ad", nativeView.getText().toString());
		ADManager.closeNative();
		assertEquals(View.GONE, nativeView.getVisibility());
	}

	@Test
	public void exitDialogClosesOnNo() {
		ADManager.ShowExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click posted to the main looper, where the dialog's dismissal happens.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void ratingOpensTheStorePage() {
		ADManager.ShowCommon();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(STORE_PAGE, nextStarted().getDataString());
		ADManager.RateUs();
		assertEquals(STORE_PAGE, nextStarted().getDataString());
	}

	@Test
	public void addFirebaseLogsTheLevel() {
		ADManager.addFirebase(3);
		// Index 1, as entry 0 is the select_content event logged at launch.
		assertEquals("logEvent level_up Bundle[{level=3, character=character}]", said("FirebaseAnalytics").get(1));
	}

	@Test
	public void showReviewRunsTheReviewFlow() {
		ADManager.showReview();
		assertEquals(List.of("show Review Success", "show Review submit Success"), said("show_review"));
	}

	@Test
	public void getParaSendsThePackageName() {
		ShadowLog.clear();
		ADManager.GetPara();
		assertEquals(List.of("MyADManager.SetHuaWeiPara(Y000|com.hello.AquariumStoryMermaid)"), said("UnitySendMessage"));
	}

	@Test
	public void linksAreOpened() {
		ADManager.onApp("https://example.org/a");
		assertEquals("https://example.org/a", nextStarted().getDataString());
		ADManager.onDownApp("https://example.org/b");
		assertEquals("https://example.org/b", nextStarted().getDataString());
	}

	@Test
	public void nothingToOpenIsLogged() {
		// With this on, starting an activity that nothing can handle throws
		// ActivityNotFoundException, so each of the three calls is expected to log instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		ADManager.onCommon();
		ADManager.onApp("https://example.org/");
		ADManager.RateUs();
		assertEquals(List.of("store no found!", "store no found!", "store no found!"), said("common"));
	}
}
