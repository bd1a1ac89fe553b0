/*
 * Feeds one line of each log layout to findVerbosity and parseLog and compares the cells of the
 * resulting row. parse writes any following lines to a file and hands parseLog a reader on it. It
 * does so because a long-format entry takes its message from the lines after its header.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.junit.Test;

import renverix.engine.String2dArray;

/**
 * findVerbosity and parseLog on one line of each layout.
 */
public class ParseLogTest extends ViewerTestCase {

	/** Detects the line's verbosity, then parses it with the following lines left in a file's reader. */
	private String[] parse(int verbosity, String line, String... following) throws IOException {
		String2dArray rows = new String2dArray();
		rows.verbosity = LogCatViewer.findVerbosity(line);
		assertEquals(verbosity, rows.verbosity);
		LogCatViewer.parseLog(line, rows, new BufferedReader(new FileReader(writeLog(following))));
		// Each call must add exactly one row.
		assertEquals(1, rows.size);
		return rows.data[0];
	}

	@Test
	public void longEntryKeepsItsMessageLinesToTheEndOfTheFile() throws IOException {
		// The long header gives time, level, PID and tag, and 5678 is not kept; the message joins
		// the following lines with a newline.
		assertArrayEquals(new String[] { "08-12 14:03:21.456", "D", "1234", "MyTag", "first\nsecond" },
				parse(Constants.LONG_VERBOSITY, "[ 08-12 14:03:21.456  1234: 5678 D/MyTag ]", "first", "second"));
	}

	@Test
	public void processLine() throws IOException {
		// The process layout keeps the space that follows the closing parenthesis in the message.
		assertArrayEquals(new String[] { "I", "1234", " Starting" },
				parse(Constants.PROCESS_VERBOSITY, "I( 1234) Starting"));
	}

	@Test
	public void briefLine() throws IOException {
		assertArrayEquals(new String[] { "D", "1234", "MyTag", "hello" },
				parse(Constants.BRIEF_VERBOSITY, "D/MyTag( 1234): hello"));
	}

	@Test
	public void tagLine() throws IOException {
		// The padding after the tag is not part of the tag cell.
		assertArrayEquals(new String[] { "W", "MyTag", "hello" },
				parse(Constants.TAG_VERBOSITY, "W/MyTag   : hello"));
	}

	@Test
	public void timeFirstLine() throws IOException {
		assertArrayEquals(new String[] { "08-12 14:03:21.456", "E", "1234", "MyTag", "hello" },
				parse(Constants.TIME_VERBOSITY, "08-12 14:03:21.456 E/MyTag( 1234): hello"));
	}

	@Test
	public void lineWithATrailingTime() throws IOException {
		// The trailing time moves into cell 0; PID and message are compared after trimming because
		// the split may leave spaces around them.
		String[] row = parse(Constants.TIME_VERBOSITY, "D/MyTag( 1234): hello 2012-08-12 02:03 pm");
		assertEquals("2012-08-12 02:03 pm", row[0]);
		assertEquals("D", row[1]);
		assertEquals("1234", row[2].trim());
		assertEquals("MyTag", row[3]);
		assertEquals("hello", row[4].trim());
	}
}
