/*
 * Tests the live screen Main2, which is opened with its language code in the extra name1.
 * ExitDialogTest also uses open, and field reads Main2's private chart series and renderer by
 * reflection. In the reading tests the headset is paired, five seconds of looper time let Main2
 * ask for the service, and Host.reading feeds values into the service's handler. Main2 is expected
 * to show them in timet2 and in the four charts inside linear4 to linear7.
 */
package com.obrozo.brainwavemonitorsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrozo.thinkgear.TGDevice;
import com.obrozo.thinkgear.TGEegPower;

import java.lang.reflect.Field;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Main2Test {

	static Main2 open(String language) throws Exception {
		Intent intent = new Intent(Host.app(), Main2.class).putExtra("name1", language);
		return (Main2) Host.open(intent);
	}

	/**
	 * getDeclaredField finds only fields that Main2 itself declares, not inherited ones.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = Main2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void attentionAndMeditationReadInTheChosenLanguage() throws Exception {
		String[][] cases = {
				{ "EN", "Attention : N/A; Meditation : N/A", "Attention : Low; Meditation : High" },
				{ "CH", "专注力 : N/A; 放松度 : N/A", "专注力 : 低; 放松度 : 高" },
				{ "TW", "專注力 : N/A; 放鬆度 : N/A", "專注力 : 低; 放鬆度 : 高" } };
		for (String[] c : cases) {
			Host.pairHeadset();
			Main2 main2 = open(c[0]);
			// Five seconds of looper time let Main2 make its service request before
			// Host.startService takes it.
			Host.idle(5);
			myService service = Host.startService().get();
			TextView line = (TextView) main2.findViewById(R.id.timet2);
			assertEquals(c[1], line.getText().toString());
			Host.reading(service, TGDevice.MSG_ATTENTION, 30, null);
			Host.reading(service, TGDevice.MSG_MEDITATION, 70, null);
			// Attention 30 is expected to read Low and meditation 70 to read High.
			assertEquals(c[2], line.getText().toString());
			// An attention of 0 reads N/A again, the same as before any reading arrived.
			Host.reading(service, TGDevice.MSG_ATTENTION, 0, null);
			assertTrue(line.getText().toString().contains(": N/A;"));
		}
	}

	@Test
	public void chartsTakeAPointASecondAndMoveOnAfterAHundred() throws Exception {
		Host.pairHeadset();
		Main2 main2 = open("EN");
		Host.idle(5);
		myService service = Host.startService().get();
		for (int id : new int[] { R.id.linear4, R.id.linear5, R.id.linear6, R.id.linear7 }) {
			assertTrue(((LinearLayout) main2.findViewById(id)).getChildAt(0) instanceof GraphicalView);
		}
		// Delta 250000 is expected to plot as 50 and theta 9000000 as 200, so the charts hold
		// scaled values, not raw powers.
		TGEegPower power = new TGEegPower();
		power.delta = 250000;
		power.theta = 9000000;
		Host.reading(service, TGDevice.MSG_EEG_POWER, 0, power);
		Host.idle(1);
		XYSeries delta = (XYSeries) field(main2, "series1");
		XYSeries theta = (XYSeries) field(main2, "series2");
		assertEquals(50, delta.getY(0), 0);
		assertEquals(200, theta.getY(0), 0);
		// The newest point sits at index 0 with a larger x than index 1, so the series is kept
		// newest first.
		assertTrue(delta.getX(0) > delta.getX(1));
		XYMultipleSeriesRenderer renderer = (XYMultipleSeriesRenderer) field(main2, "renderer1");
		assertEquals(0, renderer.getXAxisMin(), 0);
		// After about a hundred more one-second points, the x window that began at 0 is expected
		// to read 100 to 200.
		Host.idle(100);
		assertEquals(100, renderer.getXAxisMin(), 0);
		assertEquals(200, renderer.getXAxisMax(), 0);
	}

	@Test
	public void chartsKeepOnePointASecondAcrossPauseAndLetGoAtDestroy() throws Exception {
		ActivityController<Main2> screen = Robolectric.buildActivity(Main2.class,
				new Intent(Host.app(), Main2.class).putExtra("name1", "EN")).setup();
		XYSeries delta = (XYSeries) field(screen.get(), "series1");
		// Pausing and resuming must leave one timer running: one second later the series holds two
		// points, and a second timer would add more.
		screen.pause().resume();
		Host.idle(1);
		assertEquals(2, delta.getItemCount());
		screen.pause().stop().destroy();
		Host.idle(1);
		// After destroy the timer adds no point, and every receiver has been unregistered.
		assertEquals(2, delta.getItemCount());
		assertTrue(shadowOf(Host.app()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void analysisOpensMain3AndBackStopsTheServiceForMain1() throws Exception {
		Main2 main2 = open("TW");
		Host.idle(1);
		main2.findViewById(R.id.la2i2).performClick();
		Intent analysis = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Main3.class.getName(), analysis.getComponent().getClassName());
		Bundle extras = analysis.getExtras();
		// TW becomes language code 2 in the extras for Main3, the same code that ExitDialogTest
		// uses for TW.
		assertEquals(2, extras.getInt("language"));
		// The hour, minius and seconds extras must be longs, and Main3Test.summary sends them the
		// same way.
		for (String key : new String[] { "hour", "minius", "seconds" }) {
			assertTrue(key, extras.get(key) instanceof Long);
		}
		assertTrue(extras.getString("s1").matches("\\d\\d:\\d\\d:\\d\\d"));
		// s1 and s2 are the HH:mm:ss start and end times. With two-digit fields, string order
		// equals time order within one day, so the end is not before the start.
		assertTrue(extras.getString("s2").compareTo(extras.getString("s1")) >= 0);

		// A fresh Main2 for the back button, so its stop and start are the next ones that
		// Robolectric records.
		main2 = open("TW");
		main2.findViewById(R.id.la2i3).performClick();
		assertEquals(Main1.MY_SERVICE, shadowOf(Host.app()).getNextStoppedService().getAction());
		assertEquals(Main1.class.getName(),
				shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}
}
