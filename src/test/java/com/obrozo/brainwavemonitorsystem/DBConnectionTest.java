/*
 * Checks that DBConnection.SelectAllData gives null while the Users table is empty, and otherwise
 * one String array per row in insertion order, where the second row written gets id 2.
 */
package com.obrozo.brainwavemonitorsystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBConnectionTest {

	@Test
	public void selectAllDataGivesEveryRowsFirstSevenColumnsOrNull() {
		DBConnection db = new DBConnection(Host.app(), "Users", null, 1);
		assertNull(db.SelectAllData());
		Main3Test.addRow("10:00:00", 40, 60, 5);
		Main3Test.addRow("10:00:05", 41, 61, 6);
		String[][] rows = db.SelectAllData();
		assertEquals(2, rows.length);
		assertArrayEquals(new String[] { "2", "2026-12-16", "10:00:05", "0", "41", "61", "1" },
				java.util.Arrays.copyOf(rows[1], 7));
		// Column eight held the Delta value 6 that addRow wrote, yet the array holds null there,
		// so only the first seven entries carry values.
		assertNull(rows[1][7]);
	}
}
