/*
 * Starts the viewer through main on seven brief lines followed by an empty line. Checks that the
 * frame is showing with four menus, a single tab titled with the file name, and the parsed rows.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JMenuBar;
import javax.swing.JTable;

import org.junit.Test;

public class StartTest extends ViewerTestCase {

	@Test
	public void startShowsTheGivenFileInATab() throws Exception {
		// The final "" makes the file end with an empty line, which must give no row, so 7 rows
		// are expected.
		File log = writeLog("D/MyTag   ( 1234): hello one", "I/MyTag   ( 1234): hello two",
				"W/Other   (   99): hello three", "E/Other   (   99): hello four",
				"V/MyTag   ( 1234): hello five", "F/Other   (   99): hello six",
				"S/MyTag   ( 1234): hello seven", "");
		LogCatViewer frame = start(log);

		assertTrue(frame.isShowing());
		JMenuBar bar = frame.getJMenuBar();
		assertEquals(4, bar.getMenuCount());
		String[] menus = { "File", "View", "Filter", "Help" };
		for (int i = 0; i < menus.length; i++) {
			assertEquals(menus[i], bar.getMenu(i).getText());
		}
		FinalTabList list = FinalTabList.getInstance();
		assertEquals(1, list.getTabCount());
		assertEquals(log.getName(), list.getTitleAt(list.getSelectedIndex()));
		JTable table = view().table;
		assertEquals(7, table.getRowCount());
		// Row 2 has the columns level, PID, tag and message, and the padded "(   99)" must give
		// just "99".
		assertEquals("W", table.getValueAt(2, 0));
		assertEquals("99", table.getValueAt(2, 1));
		assertEquals("Other", table.getValueAt(2, 2));
		assertEquals("hello three", table.getValueAt(2, 3));
		assertEquals("hello seven", table.getValueAt(6, 3));
	}
}
