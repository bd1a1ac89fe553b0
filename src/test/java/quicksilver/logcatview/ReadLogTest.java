/*
 * Writes logs of each layout, reads them back with readInLog and checks the detected verbosity and
 * every row. Lines are numbered so that assertMessages can expect "hello n" as the last cell of
 * row n-1.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import renverix.engine.String2dArray;

/**
 * readInLog on files written without a blank line at their end.
 */
public class ReadLogTest extends ViewerTestCase {

	/**
	 * Formats each line with its 1-based number, e.g. ("hello %d", 3) gives "hello 1", "hello 2"
	 * and "hello 3".
	 */
	private static String[] lines(String format, int count) {
		String[] lines = new String[count];
		for (int i = 0; i < count; i++) {
			lines[i] = String.format(format, i + 1);
		}
		return lines;
	}

	private String2dArray read(String... lines) throws Exception {
		return LogCatViewer.readInLog(writeLog(lines));
	}

	/** Checks the row count and that the last cell of each row holds its entry's message. */
	private static void assertMessages(String2dArray rows, int count) {
		assertEquals(count, rows.size);
		// data.length equal to count shows that the array was trimmed to its rows.
		assertEquals(count, rows.data.length);
		for (int i = 0; i < count; i++) {
			String[] row = rows.data[i];
			assertEquals("hello " + (i + 1), row[row.length - 1]);
		}
	}

	@Test
	public void lastLineOfAFileIsRead() throws Exception {
		String2dArray rows = read(lines("D/MyTag   ( 1234): hello %d", 8));
		assertEquals(Constants.BRIEF_VERBOSITY, rows.verbosity);
		assertMessages(rows, 8);
	}

	@Test
	public void timeFileKeepsItsLastEntry() throws Exception {
		String2dArray rows = read(lines("08-12 14:03:21.456 D/MyTag   ( 1234): hello %d", 3));
		assertEquals(Constants.TIME_VERBOSITY, rows.verbosity);
		assertMessages(rows, 3);
	}

	@Test
	public void tagProcessAndRawFilesKeepTheirLastLine() throws Exception {
		// The tag layout is checked by its rows only.
		assertMessages(read(lines("D/MyTag   : hello %d", 7)), 7);
		// In this process layout the message follows the closing parenthesis directly.
		String2dArray process = read(lines("D( 1234)hello %d", 7));
		assertEquals(Constants.PROCESS_VERBOSITY, process.verbosity);
		assertMessages(process, 7);
		String2dArray raw = read(lines("hello %d", 7));
		assertEquals(Constants.RAW_VERBOSITY, raw.verbosity);
		assertMessages(raw, 7);
	}

	@Test
	public void fileEndingWhileLinesAreHeldGivesThoseLines() throws Exception {
		assertMessages(read(lines("D/MyTag   ( 1234): hello %d", 4)), 4);
	}

	@Test
	public void longFileOfManyEntriesIsReadWhole() throws Exception {
		// Each element holds a header and its message; %1$d repeats the number, and the trailing
		// %n plus writeLog's newline leave an empty line after each message, which must not end up
		// in it.
		String2dArray rows = read(lines("[ 08-12 14:03:21.456  1234: 5678 D/MyTag ]%nhello %1$d%n", 50000));
		assertEquals(Constants.LONG_VERBOSITY, rows.verbosity);
		assertMessages(rows, 50000);
	}

	@Test
	public void emptyAndMissingFilesGiveNoRows() throws Exception {
		// read() with no lines writes an empty file; both that file and a missing one must give
		// zero rows rather than an exception.
		assertEquals(0, read().data.length);
		assertEquals(0, LogCatViewer.readInLog(new File(folder.getRoot(), "missing.txt")).data.length);
	}

	@Test
	public void unrecognisedLayoutGivesOneCellRows() throws Exception {
		// No layout recognises this line, so each copy must come back whole as a single cell.
		String line = "12-17 10:00:00.123  1234  5678 D MyTag: hello";
		String2dArray rows = read(line, line, line, line, line, line, line);
		assertEquals(Constants.TRASH_VERBOSITY, rows.verbosity);
		assertEquals(7, rows.data.length);
		for (String[] row : rows.data) {
			assertArrayEquals(new String[] { line }, row);
		}
	}

	@Test
	public void rawLineWithSlashAndParenthesesStaysWhole() throws Exception {
		// Although this first line holds a slash and parentheses, the log is still read as raw,
		// and the line stays one cell.
		String first = "GC freed 12K/24K (50%) paused 2ms";
		String[] lines = lines("hello %d", 7);
		lines[0] = first;
		String2dArray rows = read(lines);
		assertArrayEquals(new String[] { first }, rows.data[0]);
		assertEquals("hello 7", rows.data[6][0]);
	}
}
