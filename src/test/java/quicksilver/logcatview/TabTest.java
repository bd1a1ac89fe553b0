/*
 * Covers the tabs of open logs: opening a file through the chooser, Close, Refresh, the tab popup
 * and which menu items are enabled. FinalTabList.getInstance is shared by all tests.
 * ViewerTestCase.closeAll empties it after each test, so tab counts start from zero.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TabTest extends ViewerTestCase {

	/**
	 * Three brief lines: two MyTag lines, D and E, and one Other line.
	 */
	private static final String[] BRIEF = { "D/MyTag( 1234): one", "I/Other( 1234): two", "E/MyTag( 1234): three" };

	private static boolean enabled(JMenu menu, String item) {
		return find(menu, JMenuItem.class, item).isEnabled();
	}

	@Test
	public void openFileAddsASelectedTab() throws Exception {
		LogCatViewer frame = start(writeLog(BRIEF));
		File second = writeLog("W/Tag( 1234): four");
		// A one-element array lets the polling thread hand back the folder the chooser showed.
		File[] folderShown = new File[1];
		// The test runs on the event thread and the click below waits for the chooser, so another
		// thread looks for a showing dialog that holds a JFileChooser. It polls every 100 ms for
		// at most 100 tries.
		new Thread(() -> {
			for (int tries = 0; tries < 100 && folderShown[0] == null; tries++) {
				for (Window w : Window.getWindows()) {
					JFileChooser chooser = w instanceof JDialog && w.isShowing() ? find(w, JFileChooser.class, null) : null;
					if (chooser != null) {
						folderShown[0] = chooser.getCurrentDirectory();
						// The chooser is changed on the event thread; approving closes it and lets
						// the click return.
						SwingUtilities.invokeLater(() -> {
							chooser.setSelectedFile(second);
							chooser.approveSelection();
						});
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
		click(frame.getJMenuBar().getMenu(0), "Open File...");

		// The chooser must open in the working directory; canonical files make equal paths compare
		// equal.
		assertEquals(new File(System.getProperty("user.dir")).getCanonicalFile(), folderShown[0].getCanonicalFile());
		FinalTabList list = FinalTabList.getInstance();
		assertEquals(2, list.getTabCount());
		assertEquals(1, list.getSelectedIndex());
		assertEquals(second.getName(), list.getTitleAt(1));
		assertEquals("four", view().table.getValueAt(0, 3));
	}

	@Test
	public void closeRemovesTheSelectedTabAndDoesNothingWithNone() throws Exception {
		LogCatViewer frame = start(writeLog(BRIEF));
		// The frame's Close removes the only tab, and the File menu's Close with no tab must
		// change nothing.
		click(frame, "Close");
		assertEquals(0, FinalTabList.getInstance().getTabCount());
		click(frame.getJMenuBar().getMenu(0), "Close");
		assertEquals(0, FinalTabList.getInstance().getTabCount());
	}

	@Test
	public void refreshRereadsTheFileAndRestoresTheViews() throws Exception {
		File log = writeLog(BRIEF);
		LogCatViewer frame = start(log);
		// The filter "mine" (PID 1234, tag MyTag, message containing "r") plus the E button leaves
		// only "three" before the refresh.
		click(frame, "Add Filter");
		Window add = window("Add filters for: ");
		field(add, "Name:").setText("mine");
		field(add, "PID:").setText("1234");
		field(add, "Tag:").setText("MyTag");
		field(add, "Message:").setText("r");
		click(add, "Apply");
		click(frame, "E");
		// The true flag appends "four", a line that also passes the filter.
		try (FileWriter out = new FileWriter(log, true)) {
			out.write("E/MyTag( 1234): four\n");
		}

		click(frame, "Refresh");
		// Refresh must reread the file into the same tab rather than add another, giving Main 4
		// rows.
		assertEquals(1, FinalTabList.getInstance().getTabCount());
		assertEquals(4, ((ScrollTable) tab().filterList.getComponentAt(0)).table.getRowCount());
		assertEquals("mine", tab().filterList.getTitleAt(1));
		assertEquals(1, tab().filterList.getSelectedIndex());
		// The restored view keeps every filter field and the selected level, so it shows "three"
		// and the new "four".
		TableFilter filters = view().filters;
		assertEquals("E", filters.LEVEL_FILTER);
		assertEquals("1234", filters.PID_FILTER);
		assertEquals("MyTag", filters.TAG_FILTER);
		assertEquals("r", filters.MESSAGE_FILTER);
		assertEquals(2, view().table.getRowCount());
		assertEquals("four", view().table.getValueAt(1, 3));
	}

	@Test
	public void rightClickOnATabOffersCloseAndRefreshForIt() throws Exception {
		File first = writeLog(BRIEF);
		LogCatViewer frame = start(first);
		// A second tab of the same file is added directly and renamed "second" so it can be told
		// apart.
		LogCatViewer.createTab(first, LogCatViewer.readInLog(first), frame);
		FinalTabList list = FinalTabList.getInstance();
		list.setTitleAt(1, "second");
		Rectangle title = list.getBoundsAt(0);
		// A synthetic right click, with the popup-trigger flag set, on the first tab's title must
		// select that tab and show its popup.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				title.x + 5, title.y + 5, 1, true, MouseEvent.BUTTON3));

		assertEquals(0, list.getSelectedIndex());
		JPopupMenu popup = find(frame, JPopupMenu.class, null);
		assertTrue(popup.isVisible());
		assertNotNull(find(popup, JMenuItem.class, "Refresh"));
		// The popup's Close closes the clicked tab, leaving "second" as the only tab.
		click(popup, "Close");
		assertEquals(1, list.getTabCount());
		assertEquals("second", list.getTitleAt(0));
	}

	@Test
	public void menusFollowTheOpenTabs() throws Exception {
		LogCatViewer frame = start(null);
		JMenuBar bar = frame.getJMenuBar();
		JMenu file = bar.getMenu(0), view = bar.getMenu(1), filter = bar.getMenu(2);
		// openMenu runs the listeners that set which items are enabled before any of them is read.
		openMenu(file);
		openMenu(view);
		openMenu(filter);
		assertTrue(enabled(file, "Open File..."));
		assertFalse(enabled(file, "Close"));
		assertFalse(enabled(file, "Refresh"));
		assertFalse(enabled(view, "Hide/Show Columns"));
		// With no tab open, only Open File... is enabled among the checked items.
		assertFalse(enabled(filter, "Add New Filter"));
		assertFalse(enabled(filter, "Edit Filter"));
		assertFalse(enabled(filter, "Clear Filter"));

		File log = writeLog(BRIEF);
		LogCatViewer.createTab(log, LogCatViewer.readInLog(log), frame);
		openMenu(file);
		openMenu(view);
		openMenu(filter);
		assertTrue(enabled(file, "Close"));
		assertTrue(enabled(file, "Refresh"));
		assertTrue(enabled(view, "Hide/Show Columns"));
		assertTrue(enabled(filter, "Add New Filter"));
		// With a tab open and Main selected, Edit Filter and Clear Filter must stay disabled.
		assertFalse(enabled(filter, "Edit Filter"));
		assertFalse(enabled(filter, "Clear Filter"));
	}
}
