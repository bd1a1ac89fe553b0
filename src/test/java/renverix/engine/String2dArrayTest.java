/*
 * Checks how String2dArray grows: a default array holds 100 rows, doubles to 200 on the 101st add,
 * and trim cuts data down to size. It also checks that an array built with zero capacity can still
 * take a row.
 */
package renverix.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import quicksilver.logcatview.Constants;

public class String2dArrayTest {

	@Test
	public void capacityDoublesWhenFullAndTrimShrinksToTheRows() {
		String2dArray rows = new String2dArray();
		rows.verbosity = Constants.RAW_VERBOSITY;
		for (int i = 0; i < 100; i++) {
			rows.add(new String[] { "row " + i });
		}
		assertEquals(100, rows.data.length);
		rows.add(new String[] { "row 100" });
		assertEquals(200, rows.data.length);
		rows.trim();
		assertEquals(101, rows.size);
		assertEquals(101, rows.data.length);
		assertEquals("row 100", rows.data[100][0]);
	}

	@Test
	public void arrayBuiltWithNoRowsTakesItsFirstRow() {
		// Zero capacity must still grow on the first add instead of failing.
		String2dArray rows = new String2dArray(0, Constants.RAW_VERBOSITY);
		rows.add(new String[] { "row 0" });
		rows.trim();
		assertEquals(1, rows.size);
		assertEquals("row 0", rows.data[0][0]);
	}
}
