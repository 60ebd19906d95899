package com.hello.AquariumStoryMermaid;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.zenbevio.androidplugin.ADManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Android starts UnityPlayerActivity, and Robolectric is Android here; the game's Unity
 * scripts then call ADManager's static methods by name. The steps come from -Dcalls, in order:
 * NAME calls ADManager.NAME(), NAME:ARG calls it with ARG, and press:WORD presses the button of the
 * dialog on screen whose text begins with WORD. The log is shown on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// With no -Dcalls the split gives one empty step, which is skipped. Example:
		// -Dcalls="ShowExit press:No addFirebase:3".
		for (String step : System.getProperty("calls", "").trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			System.out.println("> " + step);
			String[] nameAndArg = step.split(":", 2);
			if (nameAndArg[0].equals("press")) {
				press(nameAndArg[1]);
			} else {
				call(nameAndArg[0], nameAndArg.length > 1 ? nameAndArg[1] : null);
			}
			// Work posted to the main looper runs before the started activities are listed and
			// before the next step.
			shadowOf(Looper.getMainLooper()).idle();
			// Lists every activity the step started, not just the first.
			for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
				System.out.println("started activity: " + started.toUri(0));
			}
		}
		controller.pause().stop().destroy();
	}

	private static void call(String name, String arg) throws Exception {
		for (Method method : ADManager.class.getMethods()) {
			// The first static method of that name is called; among overloads, which one comes
			// first is not fixed.
			if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
				Class<?>[] types = method.getParameterTypes();
				if (types.length == 0) {
					method.invoke(null);
				} else {
					// Only the first parameter gets a value: int parameters parse the argument,
					// all others get the string, and a missing argument gives null.
					method.invoke(null, types[0] == int.class ? Integer.parseInt(arg) : arg);
				}
				return;
			}
		}
		throw new IllegalArgumentException("ADManager has no static method " + name);
	}

	private static void press(String word) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only the positive and negative buttons are tried.
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			Button button = dialog.getButton(which);
			if (button.getText().toString().startsWith(word)) {
				button.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("pressed " + button.getText() + "; dialog showing: " + dialog.isShowing());
				return;
			}
		}
		throw new IllegalArgumentException("the dialog has no button " + word);
	}
}
