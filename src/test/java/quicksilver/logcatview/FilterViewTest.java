/*
 * Drives the Add Filter, Edit Filter and Delete Filter actions through their windows and checks
 * the per-filter view tabs and their rows. Windows are found by the start of their title, and
 * fields by their label text. Each test starts from a six-line brief log whose tags are MyTag,
 * Other and Third, so the expected row counts follow from those lines.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

public class FilterViewTest extends ViewerTestCase {

	private LogCatViewer frame;

	@Before
	public void openLog() throws Exception {
		frame = start(writeLog("D/MyTag( 1234): one", "D/Other( 1234): two", "I/MyTag( 1234): three",
				"W/Other( 1234): four", "E/MyTag( 1234): five", "D/Third( 1234): six"));
	}

	/**
	 * Returns the showing window whose title starts with the Add prefix, or null if none opened.
	 */
	private Window addFilterWindow() {
		click(frame, "Add Filter");
		return window("Add filters for: ");
	}

	private Window editFilterWindow() {
		click(frame, "Edit Filter");
		return window("Edit ");
	}

	/** Closes the window as its title bar's close control does. */
	private static void closeByTitleBar(Window window) {
		// Dispatching WINDOW_CLOSING runs the window's own close handling rather than calling
		// dispose directly.
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	public void editRenamesTheViewAndKeepsTheLevelItShows() throws Exception {
		Window add = addFilterWindow();
		field(add, "Name:").setText("mine");
		// The level chooser is the only combo box in the window, so it is found with null text.
		find(add, JComboBox.class, null).setSelectedItem("D");
		field(add, "Tag:").setText("MyTag");
		click(add, "Apply");
		assertEquals("mine", tab().filterList.getTitleAt(1));
		assertEquals(1, view().table.getRowCount());

		Window edit = editFilterWindow();
		assertEquals("mine", field(edit, "Name:").getText());
		assertEquals("D", find(edit, JComboBox.class, null).getSelectedItem());
		assertEquals("MyTag", field(edit, "Tag:").getText());
		field(edit, "Name:").setText("renamed");
		// The tag is a regular expression, so "Other|MyTag" at level D keeps "one" and "two",
		// which gives 2 rows below.
		field(edit, "Tag:").setText("Other|MyTag");
		click(edit, "Apply");

		assertFalse(edit.isDisplayable());
		assertEquals("renamed", tab().filterList.getTitleAt(1));
		assertEquals("D", view().filters.LEVEL_FILTER);
		assertEquals(2, view().table.getRowCount());
		// Column 3 holds the message, and row 1 is the Other line, "two".
		assertEquals("two", view().table.getValueAt(1, 3));
	}

	@Test
	public void cancelledOrClosedEditWindowCanBeOpenedAgain() throws Exception {
		click(addFilterWindow(), "Apply");
		Window edit = editFilterWindow();
		assertNotNull(edit);
		click(edit, "Cancel");
		assertFalse(edit.isDisplayable());
		// After Cancel, no window titled "Edit " may still be showing, so a fresh one must open
		// next.
		assertNull(window("Edit "));
		edit = editFilterWindow();
		assertNotNull(edit);
		closeByTitleBar(edit);
		assertFalse(edit.isDisplayable());
		// Closing from the title bar must also leave Edit Filter able to open a new window.
		assertNotNull(editFilterWindow());
	}

	@Test
	public void addFilterShowsANewViewOfMatchingRows() throws Exception {
		Window add = addFilterWindow();
		// A new filter is named "filter1" by default, and this time-less log gives the window no
		// Time field.
		assertEquals("filter1", field(add, "Name:").getText());
		assertNull(find(add, JLabel.class, "Time:"));
		field(add, "PID:").setText("1234");
		// PID 1234 matches every line, and "^t" keeps only messages that start with t: "two" and
		// "three".
		field(add, "Message:").setText("^t");
		click(add, "Apply");

		assertFalse(add.isDisplayable());
		// The new view is added at index 1 and selected, while Main at index 0 keeps all six rows.
		assertEquals(2, tab().filterList.getTabCount());
		assertEquals(1, tab().filterList.getSelectedIndex());
		assertEquals("filter1", tab().filterList.getTitleAt(1));
		assertEquals(2, view().table.getRowCount());
		assertEquals("three", view().table.getValueAt(1, 3));
		assertEquals(6, ((ScrollTable) tab().filterList.getComponentAt(0)).table.getRowCount());
	}

	@Test
	public void cancelledOrClosedAddLeavesNothingStaged() throws Exception {
		Window add = addFilterWindow();
		// The E and MyTag values, and later PID 9999, are entered and then dropped by Cancel or by
		// the close box.
		find(add, JComboBox.class, null).setSelectedItem("E");
		field(add, "Tag:").setText("MyTag");
		click(add, "Cancel");
		assertFalse(add.isDisplayable());
		assertEquals(1, tab().filterList.getTabCount());
		add = addFilterWindow();
		field(add, "PID:").setText("9999");
		closeByTitleBar(add);
		assertFalse(add.isDisplayable());

		// Applying with defaults gives "filter1" and all six rows, so neither dropped window
		// created a tab, left its values behind or used up the name.
		click(addFilterWindow(), "Apply");
		assertEquals("filter1", tab().filterList.getTitleAt(1));
		assertEquals(6, view().table.getRowCount());
	}

	@Test
	public void deleteRemovesTheSelectedViewButNeverMain() throws Exception {
		click(addFilterWindow(), "Apply");
		// The first delete removes filter1, and the second, with only Main left, must change
		// nothing.
		click(frame, "Delete Filter");
		assertEquals(1, tab().filterList.getTabCount());
		click(frame, "Delete Filter");
		assertEquals(1, tab().filterList.getTabCount());
		assertEquals("Main", tab().filterList.getTitleAt(0));
	}
}
