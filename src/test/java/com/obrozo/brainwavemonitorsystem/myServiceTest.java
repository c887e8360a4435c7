/*
 * Plays the headset against myService. Main1 asks for the service, Host.startService links the
 * paired device, and readings then go straight into the service's handler. The test checks three
 * things: nothing is written to Users before a MSG_POOR_SIGNAL value arrives, the next start
 * command broadcasts every latest value on MyFilter, and one row follows within five seconds.
 */
package com.obrozo.brainwavemonitorsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.obrozo.thinkgear.TGDevice;
import com.obrozo.thinkgear.TGEegPower;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class myServiceTest {

	@Test
	public void broadcastsReadingsAndRecordsThemOnceTheSignalCame() throws Exception {
		Host.pairHeadset();
		Host.launch();
		Host.idle(1);
		ServiceController<myService> started = Host.startService();
		myService service = started.get();
		assertEquals(TGDevice.STATE_CONNECTED, myService.device.getState());

		Host.reading(service, TGDevice.MSG_ATTENTION, 40, null);
		Host.reading(service, TGDevice.MSG_MEDITATION, 60, null);
		Host.reading(service, TGDevice.MSG_BLINK, 7, null);
		TGEegPower power = new TGEegPower();
		power.delta = 1;
		power.theta = 2;
		power.lowAlpha = 3;
		power.highAlpha = 4;
		power.lowBeta = 5;
		power.highBeta = 6;
		power.lowGamma = 7;
		power.midGamma = 8;
		Host.reading(service, TGDevice.MSG_EEG_POWER, 0, power);
		Host.idle(5);
		DBConnection db = new DBConnection(Host.app(), "Users", null, 1);
		// Five seconds pass with readings but no signal value, and still no row exists, so
		// recording waits for the first MSG_POOR_SIGNAL.
		assertNull(db.SelectAllData());

		Host.reading(service, TGDevice.MSG_POOR_SIGNAL, 25, null);
		// Main1 and Main2 start the running service again and again.
		started.startCommand(0, 2);
		// The last broadcast holds the values left after every reading, with z carrying the signal
		// value 25.
		List<Intent> sent = shadowOf(Host.app()).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("MyFilter", last.getAction());
		String[] keys = { "z", "attention", "meditation", "blink", "delta", "theta", "lowAlpha",
				"highAlpha", "lowBeta", "highBeta", "lowGamma", "midGamma" };
		int[] values = { 25, 40, 60, 7, 1, 2, 3, 4, 5, 6, 7, 8 };
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], values[i], last.getIntExtra(keys[i], -1));
		}

		Host.idle(5);
		Cursor row = db.getReadableDatabase().rawQuery("SELECT * FROM Users", null);
		// Exactly one row exists after five more seconds. From index 3 on, its columns hold the
		// values in the same order as keys.
		assertEquals(1, row.getCount());
		row.moveToFirst();
		// The date column is compared with today's date in yyyy-MM-dd form, taken from the clock.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), row.getString(1));
		assertTrue(row.getString(2).matches("\\d\\d:\\d\\d:\\d\\d"));
		for (int i = 0; i < values.length; i++) {
			assertEquals(values[i], row.getInt(3 + i));
		}
		row.close();
	}
}
