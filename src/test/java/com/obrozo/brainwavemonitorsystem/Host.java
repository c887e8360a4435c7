package com.obrozo.brainwavemonitorsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Does the host's part that Android does and Robolectric leaves to its caller. */
final class Host {
	private Host() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void pairHeadset() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setBondedDevices(
				Collections.singleton(adapter.getRemoteDevice("00:11:22:33:44:55")));
	}

	/** Opens the manifest's launcher activity. */
	static Main1 launch() throws Exception {
		return (Main1) open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	/** Opens the activity that the app started last. */
	static Activity next() throws Exception {
		return open(shadowOf(app()).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Creates and starts the service that the app asked for, found through the manifest. */
	static ServiceController<myService> startService() {
		Intent intent = shadowOf(app()).getNextStartedService();
		assertEquals(myService.class.getName(),
				app().getPackageManager().resolveService(intent, 0).serviceInfo.name);
		ServiceController<myService> service = Robolectric.buildService(myService.class, intent)
				.create().startCommand(0, 1);
		idle(0);
		return service;
	}

	/** Sends a reading to the service as the headset does. */
	static void reading(myService service, int what, int value, Object obj) {
		service.handler.obtainMessage(what, value, 0, obj).sendToTarget();
		idle(0);
	}

	/** The drawable resource that an image view's bitmap was decoded from. */
	static String imageName(ImageView view) {
		BitmapDrawable shown = (BitmapDrawable) view.getDrawable();
		int id = shadowOf(shadowOf(shown.getBitmap()).getCreatedFromBitmap()).getCreatedFromResId();
		return app().getResources().getResourceEntryName(id);
	}
}
