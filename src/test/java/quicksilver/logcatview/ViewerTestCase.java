package quicksilver.logcatview;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * Starts the viewer as its users do and finds its windows and components by their text. Each test
 * runs on the event dispatch thread, as the program's own actions do.
 */
public abstract class ViewerTestCase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Rule
	public TestRule onEventThread = (base, description) -> new Statement() {
		@Override
		public void evaluate() throws Throwable {
			Throwable[] failure = new Throwable[1];
			SwingUtilities.invokeAndWait(() -> {
				try {
					base.evaluate();
				} catch (Throwable t) {
					failure[0] = t;
				}
			});
			if (failure[0] != null) {
				throw failure[0];
			}
		}
	};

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

	protected LogCatViewer start(File log) {
		LogCatViewer.main(log == null ? new String[0] : new String[] { log.getPath() });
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

	protected static void click(Container root, String text) {
		find(root, AbstractButton.class, text).doClick();
	}

	/** The text field that the label with the given text is for. */
	protected static JTextField field(Container root, String label) {
		return (JTextField) find(root, JLabel.class, label).getLabelFor();
	}

	@After
	public void closeAll() {
		FinalTabList list = FinalTabList.getInstance();
		list.removeAll();
		for (MouseListener listener : list.getMouseListeners()) {
			if (listener instanceof LogCatViewer) {
				list.removeMouseListener(listener);
			}
		}
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}
}
