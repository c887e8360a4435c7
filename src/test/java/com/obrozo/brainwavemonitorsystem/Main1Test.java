package com.obrozo.brainwavemonitorsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class Main1Test {
	/**
	 * The buttons run in the order traditional Chinese, simplified Chinese, English, as their
	 * images latw, lach, laen and the codes TW, CH, EN show.
	 */
	private static final int[] BUTTONS = { R.id.la1i3, R.id.la1i4, R.id.la1i5 };

	/** Opens Main1 and lets it ask for the service, which then links the headset. */
	private static Main1 openLinked() throws Exception {
		Main1 main1 = Host.launch();
		// Main1's request for the service is expected within one second of looper time, and
		// Host.startService reads that request.
		Host.idle(1);
		Host.startService();
		return main1;
	}

	@Test
	public void opensFromTheManifestWithItsViewsAndMenu() throws Exception {
		Main1 main1 = Host.launch();
		String[] images = { "latw", "lach", "laen" };
		for (int i = 0; i < 3; i++) {
			assertEquals(images[i], Host.imageName((ImageView) main1.findViewById(BUTTONS[i])));
		}
		assertNotNull((ImageView) main1.findViewById(R.id.la1t1));
		assertEquals("", ((TextView) main1.findViewById(R.id.la1t2)).getText().toString());
		RoboMenu menu = new RoboMenu(main1);
		main1.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));
	}

	@Test
	public void statusImageFollowsTheHeadsetLink() throws Exception {
		Main1 main1 = Host.launch();
		Host.idle(1);
		ServiceController<myService> service = Host.startService();
		ImageView status = (ImageView) main1.findViewById(R.id.la1t1);
		assertEquals("disconnect", Host.imageName(status));
		Host.pairHeadset();
		// A second start command, with start id 2, makes the running service link again, this time
		// to the paired headset.
		service.startCommand(0, 2);
		Host.idle(0);
		assertEquals("connect", Host.imageName(status));
	}

	@Test
	public void destroyUnregistersTheReceiver() throws Exception {
		ActivityController<Main1> screen = Robolectric.buildActivity(Main1.class).setup();
		Host.idle(1);
		Host.startService();
		// An empty list after destroy means that neither Main1 nor the service, which keeps
		// running, still holds a receiver.
		screen.pause().stop().destroy();
		assertTrue(shadowOf(Host.app()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void connectedLanguageButtonsOpenMain2() throws Exception {
		Host.pairHeadset();
		Main1 main1 = openLinked();
		String[] codes = { "TW", "CH", "EN" };
		for (int i = 0; i < 3; i++) {
			main1.findViewById(BUTTONS[i]).performClick();
			// Each click starts exactly one activity, so the next started Intent belongs to this
			// button.
			Intent next = shadowOf(Host.app()).getNextStartedActivity();
			assertEquals(Main2.class.getName(), next.getComponent().getClassName());
			assertEquals(codes[i], next.getStringExtra("name1"));
		}
	}

	@Test
	public void unlinkedLanguageButtonsShowTheMessageInTheirLanguage() throws Exception {
		Main1 main1 = openLinked();
		String[] messages = { "尚未連接成功", "尚未连接成功", "Not yet successful connection" };
		for (int i = 0; i < 3; i++) {
			main1.findViewById(BUTTONS[i]).performClick();
			assertEquals(messages[i], ((TextView) main1.findViewById(R.id.la1t2)).getText().toString());
			// While unlinked the buttons start nothing, and la1t2 takes on each button's language
			// in turn.
			assertNull(shadowOf(Host.app()).getNextStartedActivity());
		}
	}
}
