/*
 * Hosts a Unity player as the activity's whole content view and forwards lifecycle, memory,
 * configuration, focus, key and motion events to it, while also passing start, stop, pause, resume
 * and destroy on to Chartboost. onCreate builds the player first and then an ADManager bound to
 * this activity. The activity also serves as the player's listener for its unload and quit
 * callbacks.
 */
package com.hello.AquariumStoryMermaid;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.chartboost.sdk.Chartboost;
import com.zenbevio.androidplugin.ADManager;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	public ADManager _ad;
	protected UnityPlayer mUnityPlayer;

	// Setup activity layout
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// The command line, possibly rewritten by the hook, is stored back into the intent before
		// the player is constructed. When the extra is absent, getStringExtra yields null and null
		// is stored.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		// Passing this twice makes the activity both the player's context and the listener that
		// receives onUnityPlayerUnloaded and onUnityPlayerQuitted.
		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// ADManager is created after setContentView because the banner is attached with
		// addContentView, which layers it on top of the player view already set.
		_ad = new ADManager();
		_ad.setActivity(this);
	}

	// When Unity player unloaded move task to background
	@Override public void onUnityPlayerUnloaded() {
		moveTaskToBack(true);
	}

	// Kill the process when the Unity player quits
	@Override public void onUnityPlayerQuitted() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// Replace the stored intent so the latest one is available, then pass it to the player.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
	}

	@Override protected void onDestroy ()
	{
		mUnityPlayer.destroy();

		super.onDestroy();
		Chartboost.onDestroy(this);
	}

	// Forward pause/resume to UnityPlayer and Chartboost.
	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();

		Chartboost.onPause(this);
	}

	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();

		Chartboost.onResume(this);
	}

	@Override protected void onStart()
	{
		super.onStart();
		Log.i("Ads_ad", "cb onStart");

		Chartboost.onStart(this);
	}

	@Override protected void onStop()
	{
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level makes the player release memory; lesser trim levels are
		// just passed to super.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to the player. All others take the normal dispatch
		// path, which can end in onKeyDown or onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
        return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	/**
	 * Hook for subclasses to change the command line; this base version returns it unchanged,
	 * including null.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}
}
