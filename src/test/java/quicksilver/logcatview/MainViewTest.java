/*
 * Checks the Main table of a log of eight brief lines, one for each of V, D, I, W, E, F and S plus
 * an unknown X. Tags repeat in pairs so that sorting can be checked. The tests cover row colours,
 * sorting by a header click, the Filter Text field and the level buttons.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.table.JTableHeader;

import org.junit.Before;
import org.junit.Test;

import renverix.platform.DebugManager;

public class MainViewTest extends ViewerTestCase {

	private LogCatViewer frame;
	private ColorLogCatTable table;

	@Before
	public void openLog() throws Exception {
		frame = start(writeLog("V/Zeta( 1234): one", "D/Alpha( 1234): two", "I/Mid( 1234): three",
				"W/Beta( 1234): four", "E/Zeta( 1234): five", "F/Alpha( 1234): six", "S/Mid( 1234): seven",
				"X/Beta( 1234): eight"));
		table = view().table;
	}

	private void applyText(String text) {
		field(frame, "Filter Text:").setText(text);
		click(frame, "Apply");
	}

	@Test
	public void rowsAreColouredByLevel() {
		// Colours follow the file's row order, and the unknown X level expects DEFAULT_COLOR.
		Color[] colors = { Constants.VERBOSE_COLOR, Constants.DEBUG_COLOR, Constants.INFO_COLOR,
				Constants.WARNING_COLOR, Constants.ERROR_COLOR, Constants.FATAL_COLOR,
				Constants.SILENT_COLOR, Constants.DEFAULT_COLOR };
		for (int row = 0; row < colors.length; row++) {
			// The foreground is reset to magenta first so that a colour left from the previous row
			// cannot pass; getCellRenderer must set the colour for the given row.
			table.setForeground(Color.MAGENTA);
			table.getCellRenderer(row, 3);
			assertEquals("row " + row, colors[row], table.getForeground());
		}
	}

	@Test
	public void clickOnAHeaderSortsByThatColumn() {
		JTableHeader header = table.getTableHeader();
		Rectangle tag = header.getHeaderRect(2);
		// A synthetic left click five pixels inside the Tag header, which is column 2.
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, tag.x + 5, tag.y + 5, 1, false, MouseEvent.BUTTON1));
		String[] tags = { "Alpha", "Alpha", "Beta", "Beta", "Mid", "Mid", "Zeta", "Zeta" };
		for (int row = 0; row < tags.length; row++) {
			assertEquals(tags[row], table.getValueAt(row, 2));
		}
		// Among the equal Alpha tags, the earlier line "two" must come first.
		assertEquals("two", table.getValueAt(0, 3));
	}

	@Test
	public void textFilterKeepsRowsWithAMatchingColumn() {
		// "Zeta" matches the tag of "one" and "five", and "^six$" matches only the message "six",
		// which gives 3 rows with "six" last.
		applyText("Zeta|^six$");
		assertEquals(3, table.getRowCount());
		assertEquals("six", table.getValueAt(2, 3));
	}

	@Test
	public void invalidRegexLeavesTheRowsAsTheyWere() {
		// "^t" leaves "two" and "three"; the log is cleared afterwards so that the later check
		// sees only the failing filter.
		applyText("^t");
		DebugManager.clear();
		// "[" is not a valid regular expression, so the two rows must stay and "Filter failed."
		// must be logged.
		applyText("[");
		assertEquals(2, table.getRowCount());
		assertTrue(DebugManager.logs.contains("Filter failed."));
	}

	@Test
	public void levelButtonKeepsItsLevelAndIsDrawnPressed() {
		// The E button keeps only the E line, "five", and must be drawn lowered while W stays
		// raised.
		click(frame, "E");
		assertEquals(1, table.getRowCount());
		assertEquals("five", table.getValueAt(0, 3));
		assertEquals(BevelBorder.LOWERED, bevel("E"));
		assertEquals(BevelBorder.RAISED, bevel("W"));

		click(frame, "Clear");
		assertEquals(8, table.getRowCount());
		assertEquals(BevelBorder.RAISED, bevel("E"));
	}

	/**
	 * Reads the bevel type of the outer part of the button's compound border.
	 */
	private int bevel(String button) {
		CompoundBorder border = (CompoundBorder) find(frame, JButton.class, button).getBorder();
		return ((BevelBorder) border.getOutsideBorder()).getBevelType();
	}
}
