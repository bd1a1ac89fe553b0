/*
 * Checks that the View menu's column check boxes hide a table column and later put it back where
 * it was. The check box state must match the table each time the menu opens. Each run starts the
 * viewer on a two-line brief log, and the test reads the header names as one string.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JMenu;

import org.junit.Test;

public class ColumnMenuTest extends ViewerTestCase {

	/**
	 * Joins the current column names with single spaces, e.g. "Level PID Tag Message", so a hidden
	 * column shows up as a missing word.
	 */
	private static String headers(ColorLogCatTable table) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < table.getColumnCount(); i++) {
			names.append(table.getColumnName(i)).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void hiddenColumnStaysHiddenAndReturnsToItsPlace() throws Exception {
		LogCatViewer frame = start(writeLog("D/MyTag   ( 1234): hello one", "I/Other   ( 1234): hello two"));
		ColorLogCatTable table = view().table;
		JMenu columns = find(frame.getJMenuBar().getMenu(1), JMenu.class, "Hide/Show Columns");
		openMenu(columns);
		JCheckBox pid = find(columns, JCheckBox.class, "PID");
		assertTrue(pid.isSelected());
		// Lines in this log carry no time, and the test expects the Time box to be disabled.
		assertFalse(find(columns, JCheckBox.class, "Time").isEnabled());

		pid.doClick();
		assertEquals("Level Tag Message", headers(table));
		// The menu is opened twice to check that its refresh on opening neither shows the hidden
		// column again nor ticks its box.
		openMenu(columns);
		openMenu(columns);
		assertFalse(pid.isSelected());
		assertEquals("Level Tag Message", headers(table));

		// The second click must put PID back between Level and Tag, not at the end.
		pid.doClick();
		assertEquals("Level PID Tag Message", headers(table));
		openMenu(columns);
		assertTrue(pid.isSelected());
	}
}
