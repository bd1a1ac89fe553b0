/*
 * Captures System.out while toggling DebugManager logging. Enabled calls must print and keep their
 * messages, a disabled call must do neither, and clear must empty the kept log.
 */
package renverix.platform;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DebugManagerTest {

	@Test
	public void enabledCallsPrintAndKeepTheirMessages() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			DebugManager.setDebugLogging(true);
			DebugManager.clear();
			DebugManager.d("TAG", "one");
			DebugManager.e("TAG", "two", new IllegalStateException());
			DebugManager.setDebugLogging(false);
			DebugManager.w("TAG", "three");
		} finally {
			System.setOut(console);
		}
		// Each kept message is preceded by a newline; "three", logged while disabled, is absent.
		assertEquals("\none\ntwo", DebugManager.logs);
		// Only the first printed line is compared, which is the tag and message joined by a tab.
		assertEquals("TAG\tone", printed.toString().split("\\R")[0]);
		DebugManager.clear();
		assertEquals("", DebugManager.logs);
	}
}
