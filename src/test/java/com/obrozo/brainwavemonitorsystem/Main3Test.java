/*
 * Tests the summary screen Main3 and the five band screens that it leads to. addRow writes a Users
 * row through DBConnection. summary builds the Intent that Main2 sends, with a language code, the
 * hour, minius and seconds as longs, and the start and end times s1 and s2. Main3 is expected to
 * average only the rows whose time lies from s1 to s2 and to show the results in la3t1 to la3t6 in
 * the chosen language.
 */
package com.obrozo.brainwavemonitorsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrozo.brainwavemonitorsystem.myService.UserSchema;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main3Test {

	/** Writes a row as myService does, with every band at the same power. */
	static void addRow(String time, int attention, int meditation, int power) {
		ContentValues values = new ContentValues();
		values.put(UserSchema.Date, "2026-12-16");
		values.put(UserSchema.Time, time);
		values.put(UserSchema.Si, 0);
		values.put(UserSchema.At, attention);
		values.put(UserSchema.Me, meditation);
		values.put(UserSchema.Bl, 1);
		for (String band : new String[] { UserSchema.Delta, UserSchema.Theta, UserSchema.LowAlpha,
				UserSchema.HighAlpha, UserSchema.LowBeta, UserSchema.HighBeta, UserSchema.LowGamma,
				UserSchema.MidGamma }) {
			values.put(band, power);
		}
		// Uses the same table name and version 1 as myServiceTest and DBConnectionTest, and closes
		// the database after its one insert.
		SQLiteDatabase db = new DBConnection(Host.app(), UserSchema.TABLE_NAME, null, 1).getWritableDatabase();
		db.insert(UserSchema.TABLE_NAME, null, values);
		db.close();
	}

	static Intent summary(int language, String s1, String s2) {
		// Hour 1, minius 2 and seconds 35 are expected to show as 01 : 02 : 35, with each field
		// padded to two digits.
		return new Intent(Host.app(), Main3.class).putExtra("language", language)
				.putExtra("hour", 1L).putExtra("minius", 2L).putExtra("seconds", 35L)
				.putExtra("s1", s1).putExtra("s2", s2);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void averagesTheRowsBetweenStartAndEnd() throws Exception {
		// The rows at 09:59:59 and 10:00:11 fall outside 10:00:00 to 10:00:10, and counting them
		// would raise every average.
		addRow("09:59:59", 100, 100, 99);
		addRow("10:00:00", 40, 60, 1000000);
		// Of the two rows inside the range, attention averages (40 + 61) / 2 = 50.5 and reads Low,
		// and meditation averages (60 + 44) / 2 = 52 and reads High.
		addRow("10:00:05", 61, 44, 1469134);
		addRow("10:00:11", 100, 100, 99);
		Main3 main3 = (Main3) Host.open(summary(3, "10:00:00", "10:00:10"));
		assertEquals("Monitoring time: 01 : 02 : 35\nAverage Attention: Low\nAverage Meditation: High",
				text(main3, R.id.la3t1));
		// Each band averages (1000000 + 1469134) / 2 = 1234567, shown with grouping commas.
		assertEquals("  Average Theta: 1,234,567", text(main3, R.id.la3t2));
		assertEquals("  Average Low Gamma: 1,234,567\n  Average Mid Gamma: 1,234,567",
				text(main3, R.id.la3t6));

		// No row falls from 12:00:00 to 12:00:10, so the averages are 0: Delta shows 0, and both
		// attention and meditation read 低.
		main3 = (Main3) Host.open(summary(1, "12:00:00", "12:00:10"));
		assertEquals("监控时间: 01 : 02 : 35\n平均专注力: 低\n平均放松度: 低", text(main3, R.id.la3t1));
		assertEquals("  平均 Delta: 0", text(main3, R.id.la3t3));
	}

	@Test
	public void summaryAndBandScreensStopTheServiceWhenLeft() throws Exception {
		Class<?>[] screens = { Main3.class, Theta.class, Delta.class, Alpha.class, Beta.class, Gamma.class };
		for (Class<?> screen : screens) {
			Intent intent = summary(2, "10:00:00", "10:00:10").setClass(Host.app(), screen);
			// Stopping each screen, without destroying it, is enough to stop the service whose
			// action is Main3.MY_SERVICE.
			Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().pause().stop();
			assertEquals(screen.getSimpleName(), Main3.MY_SERVICE,
					shadowOf(Host.app()).getNextStoppedService().getAction());
		}
	}

	@Test
	public void resumeOpensMain2AndBackOpensMain1() throws Exception {
		Main3 main3 = (Main3) Host.open(summary(1, "10:00:00", "10:00:10"));
		main3.findViewById(R.id.la3i2).performClick();
		Intent resume = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Main2.class.getName(), resume.getComponent().getClassName());
		// Language code 1 maps back to the code CH for Main2.
		assertEquals("CH", resume.getStringExtra("name1"));
		main3.findViewById(R.id.la3i3).performClick();
		assertEquals(Main1.class.getName(),
				shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bandTextsOpenTheirScreensWhichReturnToMain3() throws Exception {
		int[] texts = { R.id.la3t2, R.id.la3t3, R.id.la3t4, R.id.la3t5, R.id.la3t6 };
		// Delta and Gamma both use a back button with the id gammai1.
		int[] backs = { R.id.thetai1, R.id.gammai1, R.id.alphai1, R.id.betai1, R.id.gammai1 };
		// The background name is the band name, an underscore and the lower-case language, for
		// example delta_tw for Delta under code 2.
		String[] backgrounds = { "theat", "delta", "alpha", "beta", "gamma" };
		Class<?>[] screens = { Theta.class, Delta.class, Alpha.class, Beta.class, Gamma.class };
		String[] codes = { "ch", "tw", "en" };
		for (int language = 1; language <= 3; language++) {
			for (int b = 0; b < texts.length; b++) {
				// Each click comes from a fresh Main3, so the next started activity is the band
				// screen that this text leads to.
				Host.open(summary(language, "10:00:00", "10:00:10")).findViewById(texts[b]).performClick();
				Activity band = Host.next();
				assertEquals(screens[b], band.getClass());
				ViewGroup root = (ViewGroup) band.findViewById(android.R.id.content);
				// The first child of the content view carries the layout background, and its
				// shadow keeps the resource id that the background was made from.
				int background = shadowOf(root.getChildAt(0).getBackground()).getCreatedFromResId();
				assertEquals(backgrounds[b] + "_" + codes[language - 1],
						Host.app().getResources().getResourceEntryName(background));
				band.findViewById(backs[b]).performClick();
				Intent back = shadowOf(Host.app()).getNextStartedActivity();
				assertEquals(Main3.class.getName(), back.getComponent().getClassName());
				Bundle extras = back.getExtras();
				// Going back from a band screen passes the summary extras on, so Main3 reopens
				// with the same language, seconds and end time.
				assertEquals(language, extras.getInt("language"));
				assertEquals(35L, extras.getLong("seconds"));
				assertEquals("10:00:10", extras.getString("s2"));
			}
		}
	}
}
