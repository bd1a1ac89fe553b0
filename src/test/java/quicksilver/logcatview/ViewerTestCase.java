package quicksilver.logcatview;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the viewer as its users do and finds its windows and components by their text.
 */
public abstract class ViewerTestCase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Writes each line followed by a newline into a new file. */
	protected File writeLog(String... lines) throws IOException {
		File file = folder.newFile();
		StringBuilder text = new StringBuilder();
		for (String line : lines) {
			text.append(line).append('\n');
		}
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		return file;
	}

	protected LogCatViewer start(File log) throws Exception {
		LogCatViewer.main(log == null ? new String[0] : new String[] { log.getPath() });
		SwingUtilities.invokeAndWait(() -> {});
		return (LogCatViewer) FinalTabList.getInstance().getTopLevelAncestor();
	}

	protected FinalTabPane tab() {
		return (FinalTabPane) FinalTabList.getInstance().getSelectedComponent();
	}

	protected ScrollTable view() {
		return (ScrollTable) tab().filterList.getSelectedComponent();
	}

	/** Tells the menu's listeners that it opens, as a click on it does. */
	protected static void openMenu(JMenu menu) {
		for (MenuListener listener : menu.getMenuListeners()) {
			listener.menuSelected(new MenuEvent(menu));
		}
	}

	/** The first visible window whose title starts with the given text, or null. */
	protected static Window window(String title) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().startsWith(title)) {
				return w;
			}
		}
		return null;
	}

	/** The first component of the type below root whose text is the given text (any text when null). */
	protected static <T extends Component> T find(Container root, Class<T> type, String text) {
		Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
		for (Component c : children) {
			String own = c instanceof AbstractButton ? ((AbstractButton) c).getText()
					: c instanceof JLabel ? ((JLabel) c).getText() : null;
			if (type.isInstance(c) && (text == null || text.equals(own))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@After
	public void closeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			FinalTabList.getInstance().removeAll();
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}
}
