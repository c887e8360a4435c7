/*
 * Presses back on every screen of the app and checks the exit dialog that it shows. pressBack
 * sends a KEYCODE_BACK down event and takes Robolectric's latest dialog. The first test does this
 * for each language code from 1 to 3, on Main2 and on Main3 and the five band screens opened with
 * the same summary extras. The second test does it on Main1. The confirm word sits on the negative
 * button and the cancel word on the positive one.
 */
package com.obrozo.brainwavemonitorsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
	/**
	 * Rows hold the title, confirm word and cancel word for language codes 1, 2 and 3, so row
	 * language - 1 lines up with the codes CH, TW and EN.
	 */
	private static final String[][] WORDS = { { "你确定离开吗?", "确定", "取消" },
			{ "你確定離開嗎?", "確定", "取消" }, { "Are your sure EXIT?", "Definite", "Cancel" } };

	private static AlertDialog pressBack(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backKeyAsksInTheChosenLanguageAndCancelOnlyCloses() throws Exception {
		Class<?>[] screens = { Main3.class, Theta.class, Delta.class, Alpha.class, Beta.class, Gamma.class };
		String[] codes = { "CH", "TW", "EN" };
		for (int language = 1; language <= 3; language++) {
			Intent extras = Main3Test.summary(language, "10:00:00", "10:00:10");
			// Slot 0 holds Main2, opened by its language code, and the other slots hold the six
			// screens opened with the summary extras.
			Activity[] opened = new Activity[screens.length + 1];
			opened[0] = Main2Test.open(codes[language - 1]);
			for (int s = 0; s < screens.length; s++) {
				opened[s + 1] = Host.open(new Intent(extras).setClass(Host.app(), screens[s]));
			}
			for (Activity screen : opened) {
				AlertDialog dialog = pressBack(screen);
				String[] words = WORDS[language - 1];
				// The simple class name labels a failed assertion with the screen that showed the
				// wrong title.
				assertEquals(screen.getClass().getSimpleName(), words[0], shadowOf(dialog).getTitle().toString());
				assertEquals(words[1], dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				// Runs queued main-looper work so the dismissal and any exit step happen before
				// the checks.
				Host.idle(0);
				assertFalse(dialog.isShowing());
				assertFalse(ShadowProcess.wasKilled(Process.myPid()));
			}
		}
	}

	@Test
	public void confirmStopsTheServiceAndEndsTheProcess() throws Exception {
		// Main1 gets no language extra, yet it is expected to ask in the words of row 1.
		Main1 main1 = Host.launch();
		AlertDialog dialog = pressBack(main1);
		assertEquals(WORDS[1][0], shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle(0);
		// Confirm is expected to stop the service whose action is Main1.MY_SERVICE and then kill
		// the app's own process.
		assertEquals(Main1.MY_SERVICE, shadowOf(Host.app()).getNextStoppedService().getAction());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
