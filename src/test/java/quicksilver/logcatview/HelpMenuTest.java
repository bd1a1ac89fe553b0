/*
 * Opens the About and Help windows from the fourth menu, with no log loaded, and checks their
 * labels. It also checks the 150 by 150 image that each window shows through ImagePainter.
 */
package quicksilver.logcatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.Test;

import renverix.engine.ImagePainter;

public class HelpMenuTest extends ViewerTestCase {

	private Window openFromHelp(String item, String title) {
		// start(null) runs main with no arguments, and menu index 3 is Help.
		JMenu help = start(null).getJMenuBar().getMenu(3);
		click(help, item);
		Window window = window(title);
		// ImagePainter takes its preferred size from the loaded image, so this confirms that a 150
		// by 150 image was loaded.
		assertEquals(new Dimension(150, 150), find(window, ImagePainter.class, null).getPreferredSize());
		return window;
	}

	@Test
	public void aboutShowsTheImageVersionCreditsAndFeedback() {
		Window about = openFromHelp("About", "LogCat Viewer - About");
		assertNotNull(find(about, JLabel.class, "About LogCat Viewer"));
		assertNotNull(find(about, JLabel.class, "Version: 1.0"));
		assertNotNull(find(about, JLabel.class, "Developed by:"));
		assertNotNull(find(about, JLabel.class, "Please forward all feedback to: "));
	}

	@Test
	public void helpShowsTheImageAndTips() {
		Window help = openFromHelp("Help", "LogCat Viewer - Help");
		assertNotNull(find(help, JLabel.class, "Tips"));
	}
}
