package quicksilver.logcatview;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import renverix.engine.ImagePainter;
import renverix.engine.String2dArray;
import renverix.platform.DebugManager;

public class LogCatViewer extends JFrame implements ActionListener,
		MenuListener, ItemListener, MouseListener, ChangeListener
{
	private static final long serialVersionUID = 1L;
	private static final String PATH_ICON = "/images/icon.png";
	private static final String ABOUT_IMAGE = "/images/about.png";

	public LogCatViewer(String txt)
	{
		super(txt);
	}

	/**
	 * This is the main function for the executable jar file of Logcat Viewer
	 * opens up the program and loads the file passed in as an argument if there
	 * is one
	 * 
	 * @param args
	 */
	public static void main(String args[])
	{
		// set debug logging on
		DebugManager.setDebugLogging(true);

		LogCatViewer frame = new LogCatViewer(
				"Northgate Studio - Log Viewer");
		Image image_icon = Toolkit.getDefaultToolkit().getImage(
				LogCatViewer.class.getResource(PATH_ICON));
		frame.setIconImage(image_icon);
		// A file given as the first argument is loaded before the frame is shown.
		if (args.length != 0)
		{
			File file = new File(args[0]);

			JFrame loadingWindow = createLoadingPopup();
			createTab(file, readInLog(file), frame);
			loadingWindow.dispose();
		}

		JMenuBar menuBar = new JMenuBar();
		setupMenuBar(frame, menuBar);
		frame.setJMenuBar(menuBar);

		frame.add(FinalTabList.getInstance(), BorderLayout.CENTER);
		// The frame listens on the shared tab list for right clicks on tab titles.
		FinalTabList.getInstance().addMouseListener(frame);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 600);
		frame.setVisible(true);
	}

	/**
	 * Sets up the menu bar for the frame. Localized here for better
	 * organization.
	 * 
	 * @param listener
	 *            - the ActionListener that controls the buttons
	 * 
	 * @param menuBar
	 *            - the JMenuBar to be added to
	 */
	public static void setupMenuBar(LogCatViewer listener, JMenuBar menuBar) {

		// file menu
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		fileMenu.getAccessibleContext().setAccessibleDescription("File options");
		fileMenu.addMenuListener(new MenuListener()
		{
			public void menuDeselected(MenuEvent e)
			{
			}

			public void menuSelected(MenuEvent e)
			{
				// The exact class comparison means only plain JMenuItems are affected. With no tab
				// open, Close and Refresh are disabled by their text.
				if (FinalTabList.getInstance().getSelectedIndex() == -1)
				{
					Component[] items = ((JMenu) (e.getSource()))
							.getMenuComponents();
					for (int i = 0; i < items.length; i++)
					{
						if (items[i].getClass() == JMenuItem.class)
						{
							if (((JMenuItem) items[i]).getText()
									.equalsIgnoreCase("Close")
									|| ((JMenuItem) items[i]).getText()
											.equalsIgnoreCase("Refresh"))
							{
								items[i].setEnabled(false);
							}
						}
					}
				} else
				{
					Component[] items = ((JMenu) (e.getSource()))
							.getMenuComponents();
					for (int i = 0; i < items.length; i++)
					{
						if (items[i].getClass() == JMenuItem.class)
						{
							items[i].setEnabled(true);
						}
					}
				}

			}

			public void menuCanceled(MenuEvent e)
			{
			}
		});
		menuBar.add(fileMenu);

		// open file item
		JMenuItem openMenuItem = new JMenuItem("Open File...", KeyEvent.VK_O);
		openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				ActionEvent.CTRL_MASK));
		openMenuItem.getAccessibleContext().setAccessibleDescription(
				"Opens a file to be viewed in this program");
		openMenuItem.setActionCommand("loadfile");
		openMenuItem.addActionListener(listener);
		fileMenu.add(openMenuItem);

		// close tab item
		JMenuItem closeMenuItem = new JMenuItem("Close", KeyEvent.VK_C);
		closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
				ActionEvent.CTRL_MASK));
		closeMenuItem.getAccessibleContext().setAccessibleDescription(
				"Close the current tab");
		closeMenuItem.setActionCommand("closecurrenttab");
		closeMenuItem.addActionListener(listener);
		fileMenu.add(closeMenuItem);

		// refresh tab item
		JMenuItem refreshMenuItem = new JMenuItem("Refresh", KeyEvent.VK_R);
		refreshMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,
				ActionEvent.CTRL_MASK));
		refreshMenuItem.getAccessibleContext().setAccessibleDescription(
				"Reload the current tab");
		refreshMenuItem.setActionCommand("refreshcurrenttab");
		refreshMenuItem.addActionListener(listener);
		fileMenu.add(refreshMenuItem);

		// close program
		JMenuItem exitMenuItem = new JMenuItem("Exit", KeyEvent.VK_X);
		exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
				ActionEvent.CTRL_MASK));
		exitMenuItem.getAccessibleContext().setAccessibleDescription(
				"Close the program");
		exitMenuItem.setActionCommand("closeprogram");
		exitMenuItem.addActionListener(listener);
		fileMenu.add(exitMenuItem);

		// view menu
		JMenu viewMenu = new JMenu("View");
		viewMenu.setMnemonic(KeyEvent.VK_V);
		viewMenu.getAccessibleContext().setAccessibleDescription("View options");
		viewMenu.addMenuListener(new MenuListener()
		{
			public void menuDeselected(MenuEvent e)
			{
			}

			public void menuSelected(MenuEvent e)
			{
				if (FinalTabList.getInstance().getSelectedIndex() == -1)
				{
					Component[] items = ((JMenu) (e.getSource()))
							.getMenuComponents();
					for (int i = 0; i < items.length; i++)
					{
						if (items[i].getClass() == JMenu.class)
						{
							items[i].setEnabled(false);
						}
					}
				} else
				{
					Component[] items = ((JMenu) (e.getSource()))
							.getMenuComponents();
					for (int i = 0; i < items.length; i++)
					{
						if (items[i].getClass() == JMenu.class)
						{
							items[i].setEnabled(true);
						}
					}
				}

			}

			public void menuCanceled(MenuEvent e)
			{
			}
		});
		menuBar.add(viewMenu);

		// hide/show columns
		JMenu columnViewMenu = new JMenu("Hide/Show Columns");
		columnViewMenu.getAccessibleContext().setAccessibleDescription(
				"Hide/Show columns in the current tab.");
		columnViewMenu.addMenuListener(listener);
		viewMenu.add(columnViewMenu);

		// instantiates the different checkBoxes
		JCheckBox columnCheckBox;
		// The checkboxes are built from the format 0 headers and matched to each tab's columns by
		// text when the menu opens.
		for (int i = 0; i < Constants.COLUMN_HEADERS[Constants.LONG_VERBOSITY].length; i++)
		{
			columnCheckBox = new JCheckBox(Constants.COLUMN_HEADERS[Constants.LONG_VERBOSITY][i]);
			columnCheckBox.getAccessibleContext().setAccessibleDescription(
					"Hide/Show column ".concat(Integer.toString(i + 1)));
			columnCheckBox.addItemListener(listener);
			columnViewMenu.add(columnCheckBox);
		}

		// filter menu
		JMenu filterMenu = new JMenu("Filter");
		filterMenu.getAccessibleContext()
				.setAccessibleDescription("Filter options");
		filterMenu.addMenuListener(new MenuListener()
		{
			public void menuDeselected(MenuEvent e)
			{
			}

			public void menuSelected(MenuEvent e)
			{
				if (FinalTabList.getInstance().getSelectedIndex() == -1)
				{
					Component[] items = ((JMenu) (e.getSource()))
							.getMenuComponents();
					for (int i = 0; i < items.length; i++)
					{
						if (items[i].getClass() == JMenuItem.class)
						{
							items[i].setEnabled(false);
						}
					}
				} else
				{
					FinalTabPane currentTab = (FinalTabPane) FinalTabList.getInstance()
							.getSelectedComponent();
					// When the Main view is selected, only Add New Filter stays enabled, since
					// Main cannot be edited or cleared.
					if (currentTab.filterList.getSelectedIndex() == 0)
					{
						Component[] items = ((JMenu) (e.getSource()))
								.getMenuComponents();
						for (int i = 0; i < items.length; i++)
						{
							if (items[i].getClass() == JMenuItem.class)
							{
								if (((JMenuItem) items[i]).getText()
										.equalsIgnoreCase("Add New Filter"))
								{
									items[i].setEnabled(true);
								} else
								{
									items[i].setEnabled(false);
								}
							}
						}
					} else
					{
						Component[] items = ((JMenu) (e.getSource()))
								.getMenuComponents();
						for (int i = 0; i < items.length; i++)
						{
							if (items[i].getClass() == JMenuItem.class)
							{
								items[i].setEnabled(true);
							}
						}
					}
				}

			}

			public void menuCanceled(MenuEvent e)
			{
			}
		});
		menuBar.add(filterMenu);

		// add filter item
		JMenuItem addFilterMenuItem = new JMenuItem("Add New Filter",
				KeyEvent.VK_A);
		addFilterMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
				ActionEvent.CTRL_MASK));
		addFilterMenuItem.getAccessibleContext().setAccessibleDescription(
				"Add a new filters to the current tab");
		addFilterMenuItem.setActionCommand("addfilter");
		addFilterMenuItem.addActionListener(listener);
		filterMenu.add(addFilterMenuItem);

		// edit filter item
		JMenuItem editFilterMenuItem = new JMenuItem("Edit Filter");
		editFilterMenuItem.getAccessibleContext().setAccessibleDescription(
				"Edit the current tab's filters");
		editFilterMenuItem.setActionCommand("editfilter");
		editFilterMenuItem.addActionListener(listener);
		filterMenu.add(editFilterMenuItem);

		// delete filter item
		JMenuItem clearFilterMenuItem = new JMenuItem("Clear Filter");
		clearFilterMenuItem.getAccessibleContext().setAccessibleDescription(
				"Clear the current tab's filters");
		clearFilterMenuItem.setActionCommand("deletefilter");
		clearFilterMenuItem.addActionListener(listener);
		filterMenu.add(clearFilterMenuItem);

		// help menu
		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);
		helpMenu.getAccessibleContext().setAccessibleDescription("Help options");
		menuBar.add(helpMenu);

		// about item
		JMenuItem aboutMenuItem = new JMenuItem("About");
		aboutMenuItem.getAccessibleContext().setAccessibleDescription(
				"Information about the program");
		aboutMenuItem.setActionCommand("aboutpopup");
		aboutMenuItem.addActionListener(listener);
		helpMenu.add(aboutMenuItem);

		// help popup item
		JMenuItem helpMenuItem = new JMenuItem("Help");
		helpMenuItem.getAccessibleContext().setAccessibleDescription(
				"Help information");
		helpMenuItem.setActionCommand("helppopup");
		helpMenuItem.addActionListener(listener);
		helpMenu.add(helpMenuItem);
	}

	/**
	 * Adds a new tab with the given string2dArray
	 * 
	 * @param file
	 *            - the file to use as the name for the tab
	 * 
	 * @param rowList
	 *            - the data to display, a string2dArray
	 * 
	 * @param parentView
	 *            - the LogCatViewer class since it is usually already created
	 *            then it would be a waste
	 */
	public static void createTab(File file, String2dArray rowList,
			LogCatViewer parentView)
	{
		// creates a new tableModel for sorting and loads the tab and table
		ListTableModel tModel = new ListTableModel(rowList);

		// creates new sorter, but first creates a new loading window then
		// closes it
		TableRowSorter<ListTableModel> sorter = new TableRowSorter<ListTableModel>(
				tModel)
		{
			/**
			 * Toggles the sorting and opens the loading window first
			 * 
			 * @param column
			 *            - column to be sorted by
			 */
			public void toggleSortOrder(int column)
			{
				// The popup stays up for the length of the sort and is disposed as soon as the
				// sort returns.
				JFrame loading = createLoadingPopup();
				super.toggleSortOrder(column);
				loading.dispose();
			}
		};

		// instantiate a JTabbedPane
		JTabbedPane filterWrap = new JTabbedPane(JTabbedPane.BOTTOM);
		// hook up the tab panes to the parent for the level buttons
		filterWrap.addChangeListener(parentView);

		// create the table with the tModel
		ColorLogCatTable table = new ColorLogCatTable(tModel);

		// set the sorter
		table.setRowSorter(sorter);

		//sets the default widths for the columns
		table.setupColumnWidths();

		// wraps the table in an object for different filters
		ScrollTable scroller = new ScrollTable(new TableFilter(), table);

		// adds the first table view with everything
		filterWrap.addTab("Main", scroller);

		// maikes the tab pane for the actual tab
		FinalTabPane finalTab = new FinalTabPane(tModel.verbosity, file,
				filterWrap);

		// create the general filter form
		JPanel filterForm = new JPanel();
		filterForm.setLayout(new BoxLayout(filterForm, BoxLayout.X_AXIS));

		// creates the label
		JLabel label = new JLabel("Filter Text:", SwingConstants.TRAILING);
		filterForm.add(label);

		// creates the text box and sets the text listener to it
		JTextField filterText = new JTextField();
		filterText.getDocument().addDocumentListener(
				new TextListener(filterText, "allfilter", finalTab));
		label.setLabelFor(filterText);
		filterForm.add(filterText);

		// adds a button to apply the filter
		JButton applyAllButton = new JButton("Apply");
		applyAllButton.setActionCommand("applyallfilter");
		applyAllButton.addActionListener(parentView);
		applyAllButton.setToolTipText("Apply this filters");
		filterForm.add(applyAllButton);

		// resizes the form for prettiness
		filterForm.setMaximumSize(new Dimension(filterForm.getMaximumSize().width, filterForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));

		// makes a pannel to hold all of the filter interaction buttons
		JPanel buttonsLine = new JPanel();
		buttonsLine.setLayout(new BorderLayout());

		// creates a pannel to hold filter interactions buttons
		JPanel filterButtons = new JPanel();
		filterButtons.setLayout(new BoxLayout(filterButtons, BoxLayout.X_AXIS));

		// add a button to add a filter
		JButton addFilterButton = new JButton("Add Filter");
		addFilterButton.setActionCommand("addfilter");
		addFilterButton.addActionListener(parentView);
		addFilterButton.setToolTipText("Add a filters");
		filterButtons.add(addFilterButton);

		// add a button to edit a filter
		JButton editFilterButton = new JButton("Edit Filter");
		editFilterButton.setActionCommand("editfilter");
		editFilterButton.addActionListener(parentView);
		editFilterButton.setToolTipText("Edit the filters");
		filterButtons.add(editFilterButton);

		// add a button to delete a filter
		JButton deleteFilterButton = new JButton("Delete Filter");
		deleteFilterButton.setActionCommand("deletefilter");
		deleteFilterButton.addActionListener(parentView);
		deleteFilterButton.setToolTipText("Delete the filters");
		filterButtons.add(deleteFilterButton);

		// create a pannel to hold buttons for the level
		JPanel levelButtons = new JPanel();
		levelButtons.setLayout(new BoxLayout(levelButtons, BoxLayout.X_AXIS));

		// create a reuseable border
		Border unSelectedBorder = BorderFactory.createCompoundBorder(
				BorderFactory.createRaisedBevelBorder(),
				BorderFactory.createEmptyBorder(2, 7, 2, 7));

		// create an clear button
		JButton levelFilterButtonC = new JButton("Clear");
		levelFilterButtonC.setForeground(Color.BLACK);
		levelFilterButtonC.setBackground(Color.WHITE);
		levelFilterButtonC.setBorder(unSelectedBorder);
		levelFilterButtonC.setActionCommand("applycurrentlevelfilterClear");
		levelFilterButtonC.addActionListener(parentView);
		levelFilterButtonC.setToolTipText("Clear Level Filter");
		levelButtons.add(levelFilterButtonC);

		// create a verbose button
		JButton levelFilterButtonV = new JButton("V");
		levelFilterButtonV.setForeground(Color.WHITE);
		levelFilterButtonV.setBackground(Constants.VERBOSE_COLOR);
		levelFilterButtonV.setBorder(unSelectedBorder);
		levelFilterButtonV.setActionCommand("applycurrentlevelfilterV");
		levelFilterButtonV.addActionListener(parentView);
		levelFilterButtonV.setToolTipText("Verbose");
		levelButtons.add(levelFilterButtonV);

		// create a debug button
		JButton levelFilterButtonD = new JButton("D");
		levelFilterButtonD.setForeground(Color.WHITE);
		levelFilterButtonD.setBackground(Constants.DEBUG_COLOR);
		levelFilterButtonD.setBorder(unSelectedBorder);
		levelFilterButtonD.setActionCommand("applycurrentlevelfilterD");
		levelFilterButtonD.addActionListener(parentView);
		levelFilterButtonD.setToolTipText("Debug");
		levelButtons.add(levelFilterButtonD);

		// create an info button
		JButton levelFilterButtonI = new JButton("I");
		levelFilterButtonI.setForeground(Color.WHITE);
		levelFilterButtonI.setBackground(Constants.INFO_COLOR);
		levelFilterButtonI.setBorder(unSelectedBorder);
		levelFilterButtonI.setActionCommand("applycurrentlevelfilterI");
		levelFilterButtonI.addActionListener(parentView);
		levelFilterButtonI.setToolTipText("Info");
		levelButtons.add(levelFilterButtonI);

		// create a warning button
		JButton levelFilterButtonW = new JButton("W");
		levelFilterButtonW.setForeground(Color.WHITE);
		levelFilterButtonW.setBackground(Constants.WARNING_COLOR);
		levelFilterButtonW.setBorder(unSelectedBorder);
		levelFilterButtonW.setActionCommand("applycurrentlevelfilterW");
		levelFilterButtonW.addActionListener(parentView);
		levelFilterButtonW.setToolTipText("Warning");
		levelButtons.add(levelFilterButtonW);

		// create an error button
		JButton levelFilterButtonE = new JButton("E");
		levelFilterButtonE.setForeground(Color.WHITE);
		levelFilterButtonE.setBackground(Constants.ERROR_COLOR);
		levelFilterButtonE.setBorder(unSelectedBorder);
		levelFilterButtonE.setActionCommand("applycurrentlevelfilterE");
		levelFilterButtonE.addActionListener(parentView);
		levelFilterButtonE.setToolTipText("Error");
		levelButtons.add(levelFilterButtonE);

		// create a fatal button
		JButton levelFilterButtonF = new JButton("F");
		levelFilterButtonF.setForeground(Color.WHITE);
		levelFilterButtonF.setBackground(Constants.FATAL_COLOR);
		levelFilterButtonF.setBorder(unSelectedBorder);
		levelFilterButtonF.setActionCommand("applycurrentlevelfilterF");
		levelFilterButtonF.addActionListener(parentView);
		levelFilterButtonF.setToolTipText("Fatal");
		levelButtons.add(levelFilterButtonF);

		// create a silent button
		JButton levelFilterButtonS = new JButton("S");
		levelFilterButtonS.setForeground(Color.WHITE);
		levelFilterButtonS.setBackground(Constants.SILENT_COLOR);
		levelFilterButtonS.setBorder(unSelectedBorder);
		levelFilterButtonS.setActionCommand("applycurrentlevelfilterS");
		levelFilterButtonS.addActionListener(parentView);
		levelFilterButtonS.setToolTipText("Silent");
		levelButtons.add(levelFilterButtonS);

		// hooks up the level buttons to the final tab JT
		finalTab.levelButtons = new JButton[] {  levelFilterButtonC, levelFilterButtonV,
				levelFilterButtonD, levelFilterButtonI,
				levelFilterButtonW, levelFilterButtonE,
				levelFilterButtonF, levelFilterButtonS
				};

		// create a pannel to hold the misce actions
		JPanel tabOptions = new JPanel();
		tabOptions.setLayout(new BoxLayout(tabOptions, BoxLayout.X_AXIS));

		// create a button for closing a tab
		JButton closeButton = new JButton("Close");
		closeButton.setActionCommand("closecurrenttab");
		closeButton.addActionListener(parentView);
		closeButton.setToolTipText("Close the current tab");
		tabOptions.add(closeButton);

		// create a button for refreshing a tab
		JButton refreshButton = new JButton("Refresh");
		refreshButton.setActionCommand("refreshcurrenttab");
		refreshButton.addActionListener(parentView);
		refreshButton.setToolTipText("Refresh the current tab");
		tabOptions.add(refreshButton);

		// create a pannel to hold the levelButtons
		JPanel levelPane = new JPanel();
		levelPane.setLayout(new BorderLayout());
		levelPane.add(levelButtons, BorderLayout.EAST);
		levelPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));

		// adds the filter, option, and level pannel
		buttonsLine.add(filterButtons, BorderLayout.EAST);
		buttonsLine.add(levelPane, BorderLayout.CENTER);
		buttonsLine.add(tabOptions, BorderLayout.WEST);

		// resizes the form for prettiness
		buttonsLine.setMaximumSize(new Dimension(buttonsLine.getMaximumSize().width, buttonsLine.getPreferredSize().height + Constants.FORM_ALLOWANCE));

		// sets the finaltab Pane for the final JTab
		finalTab.setLayout(new BoxLayout(finalTab, BoxLayout.Y_AXIS));
		// Adding order sets the vertical order: the filter tables, then the button row, then the
		// text filter form.
		finalTab.add(filterWrap);
		finalTab.add(buttonsLine);
		finalTab.add(filterForm);

		// adds the tab to the tablist
		FinalTabList.getInstance().addTab(file.getName(), finalTab);

		// sets the new tab to be the show tab
		FinalTabList.getInstance().setSelectedComponent(finalTab);
	}

	/**
	 * Updates the filter for the specified table
	 * 
	 * @param sorter
	 *            - the table to be sorted
	 * 
	 * @param filter
	 *            - the filters to be applied
	 */
	static void updateFilter(TableRowSorter<ListTableModel> sorter,
			TableFilter filter)
	{
		// creates a loading popup while the filter is applied
		JFrame loadingWindow = createLoadingPopup();
		// rf is left null only when building the filters fails, and that path returns before the
		// sorter is touched.
		RowFilter<ListTableModel, Integer> rf = null;
		// If current expression doesn't parse, don't update.
		try
		{

			// get the number of columns
			int columnCount = sorter.getModel().getColumnCount();
			// get the verbosity level
			int verbosity = sorter.getModel().verbosity;

			// create a list for the filter
			List<RowFilter<Object, Object>> filters = new ArrayList<RowFilter<Object, Object>>(
					Constants.COLUMN_HEADERS[verbosity].length + 1);

			// if the all filter isnt empty, then add it
			if (!(filter.ALL_FILTER.isEmpty()))
			{
				// With no column index, regexFilter accepts a row if any of its columns matches,
				// so this text searches every column.
				filters.add(RowFilter.regexFilter(filter.ALL_FILTER));
			}

			// adds in the filters to the filters collector
			for (int counter = 0; counter < columnCount; counter++)
			{
				// Columns are matched by header name for the model's verbosity, so each filter
				// lands on the right index whatever the column order. A format that lacks a column
				// ignores that filter. All collected filters must match. With an empty list,
				// andFilter accepts every row, so clearing all filters shows the whole table.
				if (Constants.COLUMN_HEADERS[verbosity][counter]
						.equalsIgnoreCase("Level")
						&& !(filter.LEVEL_FILTER.isEmpty()))
				{
					filters.add(RowFilter.regexFilter(
							filter.LEVEL_FILTER, counter));
				} else if (Constants.COLUMN_HEADERS[verbosity][counter]
						.equalsIgnoreCase("PID")
						&& !(filter.PID_FILTER.isEmpty()))
				{
					filters.add(RowFilter.regexFilter(
							filter.PID_FILTER, counter));
				} else if (Constants.COLUMN_HEADERS[verbosity][counter]
						.equalsIgnoreCase("Tag")
						&& !(filter.TAG_FILTER.isEmpty()))
				{
					filters.add(RowFilter.regexFilter(
							filter.TAG_FILTER, counter));
				} else if (Constants.COLUMN_HEADERS[verbosity][counter]
						.equalsIgnoreCase("Message")
						&& !(filter.MESSAGE_FILTER.isEmpty()))
				{
					filters.add(RowFilter.regexFilter(
							filter.MESSAGE_FILTER, counter));
				}

			}
			// the master filter is a and filter that will be applied to the
			// table
			rf = RowFilter.andFilter(filters);
		} catch (PatternSyntaxException e)
		{
			// An invalid regex leaves the current row filter in place. The popup must be disposed
			// here too, because this path returns early.
			DebugManager.w("Java LogCat Viewer", "Filter failed.");
			loadingWindow.dispose();
			return;
		}

		// sets the filters
		sorter.setRowFilter(rf);

		// update the level button colors
		((FinalTabPane) FinalTabList.getInstance().getSelectedComponent())
				.updateLevelButtons();

		// hide the loading bar
		loadingWindow.dispose();
	}

	/**
	 * Creates the loading popup with the default size and icon
	 * 
	 * @return the JFrame that is the loading bar pop up
	 * @throws HeadlessException
	 */
	public static JFrame createLoadingPopup() throws HeadlessException
	{
		// create a window
		JFrame loadingWindow = new JFrame("Loading");
		// set default close operation
		loadingWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// set the icon image
		Image image_icon = Toolkit.getDefaultToolkit().getImage(LogCatViewer.class.getResource(PATH_ICON));
		loadingWindow.setIconImage(image_icon);
		// create a pannel
		JPanel topPane = new JPanel();
		topPane.setLayout(new BoxLayout(topPane, BoxLayout.Y_AXIS));
		Label label = new Label("Loading, please wait...");
		topPane.add(label);
		label = new Label("Larger files may take longer.");
		topPane.add(label);
		// add the panel to the screen
		loadingWindow.add(topPane);
		// resize
		loadingWindow.pack();
		// set visible
		loadingWindow.setVisible(true);
		// The caller owns the returned frame and must dispose it on every path once its work is
		// done.
		return loadingWindow;
	}

	/**
	 * Reads a whole log file into rows whose column layout follows the verbosity detected from the
	 * file's first lines. A missing or unreadable file gives an empty, trimmed array. A read error
	 * is logged, and whatever was parsed up to that point is returned.
	 */
	public static String2dArray readInLog(File file)
	{
		String2dArray returnList = new String2dArray();

		// if the file does not exist or cannot be read then return an empty array
		if (!(file.exists()) || !(file.canRead())) {
			returnList.trim();
			return returnList;
		}

		// create buffered reader
		BufferedReader inputStuff = null;
		try
		{
			inputStuff = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		try
		{
			//create the input string
			String inputString;
			//startingLine in files will be kept in a list
			int headerChecker = 0;
			// Up to five lines are held back until one of them reveals the format, because rows
			// can only be split once the verbosity is known. The array size must match the limit
			// of 5 used below.
			String[] startingLines = new String[5];
			//loop though the file and create the row list
			while (inputStuff.ready()) {

				//gets the next input
				inputString = inputStuff.readLine();
				//ignore blank lines or subsequent blank lines
				while (inputString.isEmpty() && inputStuff.ready()) {
					// Blank lines are never parsed; runs of consecutive blank lines are skipped
					// here.
					inputString = inputStuff.readLine();
				}
				//skip a blank line at the end of the file
				if (!(inputString.isEmpty()))
				{
					//keep the first 5 lines of the file until verbosity can be determined for custom filters
					if (headerChecker < 5 && returnList.verbosity != Constants.LONG_VERBOSITY && returnList.verbosity != Constants.TIME_VERBOSITY) {
						// Detection runs only for the first five non-blank lines, and only while
						// the verbosity is neither 0 nor 4.
						returnList.verbosity = findVerbosity(inputString);
						// For format 0 the held lines are replayed first, so rows stay in file
						// order, and then the detecting line itself. Setting headerChecker to 5
						// ends detection.
						if (returnList.verbosity == Constants.LONG_VERBOSITY) {
							//parse all of the saved lines including the startingLines since they now have the correct verbosity
							if (startingLines != null)
							{
								for (int counter = 0; counter < headerChecker; counter++) {
									// The reader is passed along because format 0 entries read
									// their message lines directly from it.
									parseLog(startingLines[counter], returnList, inputStuff);
								}
							}
							//parse the line that had verbosity
							parseLog(inputString, returnList, inputStuff);
							startingLines = null;
							//change this so that we can skip the header checker
							headerChecker = 5;
						} else
						{
							// Any other result only stores the line. The next line is checked
							// again and overwrites the verbosity.
							startingLines[headerChecker] = inputString;
						}
						headerChecker++;
					} else 	{
						//if its the first time after discovering the verbosity, then parse all of the starting lines
						if (startingLines != null) {
							// The first line after detection ends replays the held lines ahead of
							// itself to keep file order. startingLines is then nulled, so this
							// happens only once.
							for (int counter = 0; counter < headerChecker; counter++) {
								parseLog(startingLines[counter], returnList, inputStuff);
							}
							startingLines = null;
							parseLog(inputString, returnList, inputStuff);
						}
						//if its messed up, then just put that line in as a string
						else if (returnList.verbosity == Constants.RAW_VERBOSITY || returnList.verbosity == Constants.TRASH_VERBOSITY)
						{
							// Formats 5 and -1 have no parser, so each line becomes a one-cell row
							// holding the raw text.
							String[] newRow = { inputString };
							returnList.add(newRow);
						} else 
						{
							//parse the line as per usual
							parseLog(inputString, returnList, inputStuff);
						}
					}
				}
			}
			//a file that ends while the verbosity is still being found parses the lines it kept
			if (startingLines != null) {
				for (int counter = 0; counter < headerChecker; counter++) {
					parseLog(startingLines[counter], returnList, inputStuff);
				}
			}
			//close the file once it has been read
			inputStuff.close();
		} catch (IOException e)
		{
			DebugManager.e("Java LogCat Viewer", "Could not read the file.", e);
		}

		returnList.trim();
		return returnList;
	}

	/**
	 * Action Event driver. All string action events come here.
	 * 
	 * @param e
	 *            - action event
	 */
	public void actionPerformed(ActionEvent e)
	{
		// get the action command
		String command = e.getActionCommand();

		// close the current tab
		if ("closecurrenttab".equalsIgnoreCase(command))
		{
			// With no tab selected the index is -1 and remove throws. The exception is ignored, so
			// Close does nothing.
			try
			{
				FinalTabList.getInstance().remove(
						FinalTabList.getInstance().getSelectedIndex());
			} catch (IndexOutOfBoundsException exception)
			{
			}
		}// close the program
		else if ("closeprogram".equalsIgnoreCase(command))
		{
			System.exit(0);
		}// refresh the selected tab with a loading message
		else if ("refreshcurrenttab".equalsIgnoreCase(command))
		{
			JFrame loadingWindow = createLoadingPopup();

			FinalTabList list = FinalTabList.getInstance();
			FinalTabPane currentPane = (FinalTabPane) (list
					.getSelectedComponent());
			int curIndex = list.getSelectedIndex();
			// createTab appends the reloaded tab at the end and selects it. curIndex therefore
			// still points at the old tab until that tab is removed below.
			createTab(currentPane.origFile,
					readInLog(currentPane.origFile), this);
			FinalTabPane newPane = (FinalTabPane) list.getSelectedComponent();
			TableFilter filters;
			ScrollTable newTable;
			TableRowSorter<ListTableModel> sorter;
			// Index 0 is the Main view built by createTab. Each further filter tab is rebuilt on a
			// new table over the reloaded model, gets its own sorter, and has its level, PID, tag
			// and message filters copied over and applied.
			for (int i = 1; i < currentPane.filterList.getTabCount(); i++)
			{
				filters = ((ScrollTable) (currentPane.filterList
						.getComponentAt(i))).filters;
				newPane.filterList.addTab(
						currentPane.filterList.getTitleAt(i),
						new ScrollTable(new TableFilter(),
								new ColorLogCatTable(
										(ListTableModel) ((ScrollTable) (newPane.filterList
												.getComponentAt(0))).table
												.getModel())));
				// Selecting the added tab makes getSelectedComponent below return the table just
				// created.
				newPane.filterList.setSelectedIndex(newPane.filterList
						.getTabCount() - 1);

				sorter = new TableRowSorter<ListTableModel>(
						(ListTableModel) ((ScrollTable) (newPane.filterList
								.getComponentAt(i))).table.getModel())
				{
					/**
					 * Toggles the sorting and opens the loading window first
					 * 
					 * @param column
					 *            - column to be sorted by
					 */
					public void toggleSortOrder(int column)
					{
						JFrame loading = createLoadingPopup();
						super.toggleSortOrder(column);
						loading.dispose();
					}
				};

				newTable = (ScrollTable) (newPane.filterList
						.getSelectedComponent());

				newTable.table.setRowSorter(sorter);

				//sets the default widths for the columns
				newTable.table.setupColumnWidths();

				newTable.filters.LEVEL_FILTER = filters.LEVEL_FILTER;
				newTable.filters.PID_FILTER = filters.PID_FILTER;
				newTable.filters.TAG_FILTER = filters.TAG_FILTER;
				newTable.filters.MESSAGE_FILTER = filters.MESSAGE_FILTER;

				updateFilter(sorter, newTable.filters);
			}
			// Restores whichever filter tab was selected in the old pane.
			newPane.filterList.setSelectedIndex(currentPane.filterList
					.getSelectedIndex());
			// The old tab is removed only after everything has been copied from it.
			list.remove(curIndex);

			loadingWindow.dispose();
		}// apply a filter to the entire table
			// with a loading message
		else if ("applyallfilter".equalsIgnoreCase(command))
		{
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getSelectedComponent());
			ScrollTable currentPane = (ScrollTable) (currentTab.filterList
					.getSelectedComponent());
			// do not create a loading popup, thats handled by update filter
			currentPane.filters.ALL_FILTER = currentTab.NEW_ALL_FILTER;
			// The staged text is consumed here and reset so the next apply starts empty.
			currentTab.NEW_ALL_FILTER = "";
			updateFilter(
					(TableRowSorter<ListTableModel>) currentPane.table
							.getRowSorter(), currentPane.filters);
		}// loads a new file and opens a new tab with the correct info
			// with a loading message
		else if ("loadfile".equalsIgnoreCase(command))
		{
			// create a fileChooser a open a open dialogue
			JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
			int result = fc.showOpenDialog(null);

			if (result == JFileChooser.APPROVE_OPTION)
			{
				File file = fc.getSelectedFile();

				JFrame loadingWindow = createLoadingPopup();
				createTab(file, readInLog(file), this);
				loadingWindow.dispose();
			}
		}// adds a filter with the ability to change the name and filter the
			// columns
		else if ("addfilter".equalsIgnoreCase(command))
		{
			// get the current tab
			if (FinalTabList.getInstance().getSelectedIndex() == -1) { return; }
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getSelectedComponent());
			// create a new window
			String windowName = "Add filters for: ";

			JFrame addPopUp = new JFrame(windowName
					.concat(FinalTabList.getInstance().getTitleAt(
							FinalTabList.getInstance().getSelectedIndex())));
			addPopUp.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			Image image_icon = Toolkit.getDefaultToolkit().getImage(LogCatViewer.class.getResource(PATH_ICON));
			addPopUp.setIconImage(image_icon);

			JPanel topContainer = new JPanel();
			topContainer.setLayout(new BoxLayout(topContainer,
					BoxLayout.Y_AXIS));

			// creates the new panel and adds the label
			JPanel nameForm = new JPanel();
			nameForm.setLayout(new BoxLayout(nameForm, BoxLayout.X_AXIS));
			JLabel label = new JLabel("Name:", SwingConstants.TRAILING);
			nameForm.add(label);

			// add the textfield
			JTextField filterText = new JTextField();
			filterText.getDocument().addDocumentListener(
					new TextListener(filterText, "filtername", currentTab));
			label.setLabelFor(filterText);
			// Default name is "filter" plus the number of filter tabs, for example "filter1" when
			// only Main exists.
			filterText.setText("filter"
					+ Integer.toString(currentTab.filterList
							.getComponentCount()));
			nameForm.add(filterText);

			nameForm.setMaximumSize(new Dimension(nameForm.getMaximumSize().width, nameForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));

			topContainer.add(nameForm);

			// find the verbosity level
			int verbosityChecker = currentTab.verbosity;

			// make the boxes for the different fields depending on the column
			int columnMax = Constants.COLUMN_HEADERS[verbosityChecker].length;
			for (int counter = 0; counter < columnMax; counter++)
			{
				String headerName = Constants.COLUMN_HEADERS[verbosityChecker][counter];
				if (headerName.equalsIgnoreCase("Level"))
				{
					JPanel levelForm = new JPanel();
					levelForm.setLayout(new BoxLayout(levelForm,
							BoxLayout.X_AXIS));
					label = new JLabel("Level:", SwingConstants.TRAILING);
					levelForm.add(label);
					// The empty first entry means no level filter. The chosen value is staged on
					// the tab through the "newlevelfilter" command.
					String[] levelID = { "", "V", "D", "I", "W", "E",
							"S", "F" };
					JComboBox levelBox = new JComboBox(levelID);
					levelBox.setSelectedIndex(0);
					levelBox.addActionListener(this);
					// The command carries the tab's position at the moment the popup opened, and
					// the handler parses that number back out.
					levelBox.setActionCommand("newlevelfilter"
							.concat(Integer.toString(FinalTabList
									.getInstance().getSelectedIndex())));
					levelForm.add(levelBox);
					levelForm.setMaximumSize(new Dimension(levelForm.getMaximumSize().width, levelForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
					topContainer.add(levelForm);
				} else if (headerName.equalsIgnoreCase("PID"))
				{
					JPanel pidForm = new JPanel();
					pidForm.setLayout(new BoxLayout(pidForm,
							BoxLayout.X_AXIS));
					label = new JLabel("PID:", SwingConstants.TRAILING);
					pidForm.add(label);
					filterText = new JTextField();
					filterText.getDocument()
							.addDocumentListener(
									new TextListener(
											filterText, headerName, currentTab));
					label.setLabelFor(filterText);
					pidForm.add(filterText);
					pidForm.setMaximumSize(new Dimension(pidForm.getMaximumSize().width, pidForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
					topContainer.add(pidForm);
				} else if (headerName.equalsIgnoreCase("Tag"))
				{
					JPanel tagForm = new JPanel();
					tagForm.setLayout(new BoxLayout(tagForm,
							BoxLayout.X_AXIS));
					label = new JLabel("Tag:", SwingConstants.TRAILING);
					tagForm.add(label);
					filterText = new JTextField();
					filterText.getDocument()
							.addDocumentListener(
									new TextListener(
											filterText, headerName, currentTab));
					label.setLabelFor(filterText);
					tagForm.add(filterText);
					tagForm.setMaximumSize(new Dimension(tagForm.getMaximumSize().width, tagForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
					topContainer.add(tagForm);
				} else if (headerName.equalsIgnoreCase("Message"))
				{
					JPanel messageForm = new JPanel();
					messageForm.setLayout(new BoxLayout(messageForm,
							BoxLayout.X_AXIS));
					label = new JLabel("Message:", SwingConstants.TRAILING);
					messageForm.add(label);
					filterText = new JTextField();
					filterText.getDocument().addDocumentListener(
							new TextListener(filterText, headerName, currentTab));
					label.setLabelFor(filterText);
					messageForm.add(filterText);
					messageForm.setMaximumSize(new Dimension(nameForm.getMaximumSize().width, messageForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
					topContainer.add(messageForm);
				}
			}

			JPanel buttonsForm = new JPanel();
			buttonsForm.setLayout(new BoxLayout(buttonsForm, BoxLayout.X_AXIS));

			JButton applyButton = new JButton("Apply");
			// Same scheme as the level box: "applyfilter2" targets the tab at position 2.
			applyButton.setActionCommand("applyfilter"
					.concat(Integer.toString(FinalTabList.getInstance()
							.getSelectedIndex())));
			applyButton.addActionListener(this);
			buttonsForm.add(applyButton);

			JButton cancelButton = new JButton("Cancel");
			cancelButton.setActionCommand("cancelfilter"
					.concat(Integer.toString(FinalTabList.getInstance()
							.getSelectedIndex())));
			cancelButton.addActionListener(this);
			buttonsForm.add(cancelButton);
			// Closing the window by its title bar cancels it as the Cancel button does.
			addPopUp.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent event)
				{
					cancelButton.doClick();
				}
			});

			buttonsForm.setMaximumSize(new Dimension(buttonsForm.getMaximumSize().width, buttonsForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
			topContainer.add(buttonsForm);

			addPopUp.add(topContainer);
			addPopUp.setSize(400, 300);
			addPopUp.setVisible(true);
		}// edit the current filter if its not raw
		else if ("editfilter".equalsIgnoreCase(command))
		{
			if (FinalTabList.getInstance().getSelectedIndex() == -1) { return; }
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getSelectedComponent());
			// Index 0 is the Main view, which has no editable filter.
			if (currentTab.filterList.getSelectedIndex() != 0)
			{
				// Only one edit window per tab. The flag is cleared by the edit window's Apply or
				// Cancel, and by closing it.
				if (!(currentTab.hasEditWindow))
				{
					currentTab.hasEditWindow = true;
					TableFilter filters = ((ScrollTable) (currentTab.filterList
							.getSelectedComponent())).filters;
					// create a new window
					String windowName = "Edit ";
					windowName = windowName.concat(FinalTabList.getInstance()
							.getTitleAt(
									FinalTabList.getInstance()
											.getSelectedIndex()));
					windowName = windowName.concat("'s filter: ");
					windowName = windowName
							.concat(currentTab.filterList
									.getTitleAt(currentTab.filterList
											.getSelectedIndex()));

					JFrame editPopUp = new JFrame(windowName);
					editPopUp
							.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					Image image_icon = Toolkit.getDefaultToolkit().getImage(LogCatViewer.class.getResource(PATH_ICON));
					editPopUp.setIconImage(image_icon);

					JPanel topContainer = new JPanel();
					topContainer
							.setLayout(new BoxLayout(topContainer, BoxLayout.Y_AXIS));

					// creates the new panel and adds the label
					JPanel nameForm = new JPanel();
					nameForm.setLayout(new BoxLayout(nameForm,
							BoxLayout.X_AXIS));
					JLabel label = new JLabel("Name:", SwingConstants.TRAILING);
					nameForm.add(label);

					// add the textfield
					JTextField filterText = new JTextField();
					filterText.getDocument().addDocumentListener(
							new TextListener(filterText, "filtername",
									currentTab));
					label.setLabelFor(filterText);
					filterText
							.setText(currentTab.filterList
									.getTitleAt(currentTab.filterList
											.getSelectedIndex()));
					nameForm.add(filterText);
					nameForm.setMaximumSize(new Dimension(nameForm.getMaximumSize().width, nameForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));

					topContainer.add(nameForm);

					String locationString = Integer.toString(FinalTabList
							.getInstance().getSelectedIndex());
					String tabString = locationString;
					locationString = locationString.concat(":");
					// Builds "tab:filter", for example "2:3". Cancel only needs the tab part.
					locationString = locationString
							.concat(Integer.toString(currentTab.filterList
									.getSelectedIndex()));

					// get the verbosity level
					int verbosityChecker = currentTab.verbosity;

					// make the boxes for the different fields depending on the
					// column
					int columnMax = Constants.COLUMN_HEADERS[verbosityChecker].length;
					for (int counter = 0; counter < columnMax; counter++)
					{
						String headerName = Constants.COLUMN_HEADERS[verbosityChecker][counter];
						if (headerName.equalsIgnoreCase("Level"))
						{
							JPanel levelForm = new JPanel();
							levelForm.setLayout(new BoxLayout(levelForm,
									BoxLayout.X_AXIS));
							label = new JLabel("Level:", SwingConstants.TRAILING);
							levelForm.add(label);
							String[] levelID = { "", "V", "D", "I", "W",
									"E", "S", "F" };
							JComboBox levelBox = new JComboBox(levelID);
							// The listener is added first, so the level shown below is staged
							// even when the user does not pick it again.
							levelBox.addActionListener(this);
							levelBox.setActionCommand("newlevelfilter"
									.concat(tabString));
							int currentIndex = 0;
							// Looks for the entry equal, ignoring case, to the current level
							// filter; if none matches, the blank entry is shown.
							while (currentIndex < levelID.length
									&& !(levelID[currentIndex]
											.equalsIgnoreCase(filters.LEVEL_FILTER)))
							{
								currentIndex++;
							}
							if (currentIndex != levelID.length)
							{
								levelBox.setSelectedIndex(currentIndex);
							} else
							{
								levelBox.setSelectedIndex(0);
							}
							levelForm.add(levelBox);
							levelForm.setMaximumSize(new Dimension(levelForm.getMaximumSize().width, levelForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
							topContainer.add(levelForm);
						} else if (headerName.equalsIgnoreCase("PID"))
						{
							JPanel pidForm = new JPanel();
							pidForm.setLayout(new BoxLayout(pidForm,
									BoxLayout.X_AXIS));
							label = new JLabel("PID:", SwingConstants.TRAILING);
							pidForm.add(label);
							filterText = new JTextField();
							filterText
									.getDocument()
									.addDocumentListener(
											new TextListener(
													filterText, headerName, currentTab));
							filterText.setText(filters.PID_FILTER);
							label.setLabelFor(filterText);
							pidForm.add(filterText);
							pidForm.setMaximumSize(new Dimension(pidForm.getMaximumSize().width, pidForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
							topContainer.add(pidForm);
						} else if (headerName.equalsIgnoreCase("Tag"))
						{
							JPanel tagForm = new JPanel();
							tagForm.setLayout(new BoxLayout(tagForm,
									BoxLayout.X_AXIS));
							label = new JLabel("Tag:", SwingConstants.TRAILING);
							tagForm.add(label);
							filterText = new JTextField();
							filterText
									.getDocument()
									.addDocumentListener(
											new TextListener(
													filterText, headerName, currentTab));
							filterText.setText(filters.TAG_FILTER);
							label.setLabelFor(filterText);
							tagForm.add(filterText);
							tagForm.setMaximumSize(new Dimension(tagForm.getMaximumSize().width, tagForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
							topContainer.add(tagForm);
						} else if (headerName.equalsIgnoreCase("Message"))
						{
							JPanel messageForm = new JPanel();
							messageForm.setLayout(new BoxLayout(messageForm,
									BoxLayout.X_AXIS));
							label = new JLabel("Message:", SwingConstants.TRAILING);
							messageForm.add(label);
							filterText = new JTextField();
							filterText.getDocument().addDocumentListener(
									new TextListener(filterText, headerName,
											currentTab));
							filterText.setText(filters.MESSAGE_FILTER);
							label.setLabelFor(filterText);
							messageForm.add(filterText);
							messageForm.setMaximumSize(new Dimension(messageForm.getMaximumSize().width, messageForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
							topContainer.add(messageForm);
						}
					}

					JPanel buttonsForm = new JPanel();
					buttonsForm.setLayout(new BoxLayout(buttonsForm,
							BoxLayout.X_AXIS));

					JButton applyButton = new JButton("Apply");
					applyButton
							.setActionCommand("applyeditfilter"
									.concat(locationString));
					applyButton.addActionListener(this);
					buttonsForm.add(applyButton);

					JButton cancelButton = new JButton("Cancel");
					cancelButton.setActionCommand("canceleditfilter"
							.concat(tabString));
					cancelButton.addActionListener(this);
					buttonsForm.add(cancelButton);
					// Closing the window by its title bar cancels it as the Cancel button does.
					editPopUp.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent event)
						{
							cancelButton.doClick();
						}
					});

					buttonsForm.setMaximumSize(new Dimension(buttonsForm.getMaximumSize().width, buttonsForm.getPreferredSize().height + Constants.FORM_ALLOWANCE));
					topContainer.add(buttonsForm);

					editPopUp.add(topContainer);
					editPopUp.setSize(400, 300);
					editPopUp.setVisible(true);
				}
			}
		}// delete the selected filter unless it is the main one
		else if ("deletefilter".equalsIgnoreCase(command))
		{
			if (FinalTabList.getInstance().getSelectedIndex() == -1) return;
			JTabbedPane filters = ((FinalTabPane) (FinalTabList
					.getInstance().getSelectedComponent())).filterList;
			// The Main view at index 0 is never removed.
			if (filters.getSelectedIndex() != 0)
			{
				filters.remove(filters.getSelectedIndex());
			}
		}// applies the new filter
		else if (command.startsWith("applyfilter"))
		{
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getComponentAt(
							Integer.parseInt(command.substring(
									"applyfilter".length()).trim())));

			JTabbedPane filters = currentTab.filterList;
			// The new filter tab shares Main's model, so filtering changes only its own sorter and
			// never the data.
			filters.addTab(currentTab.NEW_FILTER_NAME, new ScrollTable(
					new TableFilter(), new ColorLogCatTable(
							(ListTableModel) ((ScrollTable) (currentTab.filterList
									.getComponentAt(0))).table.getModel())));
			// Selecting the new tab makes currentPane below refer to it.
			filters.setSelectedIndex(filters.getTabCount() - 1);

			ScrollTable currentPane = (ScrollTable) (filters
					.getSelectedComponent());

			TableRowSorter<ListTableModel> sorter = new TableRowSorter<ListTableModel>(
					(ListTableModel) ((ScrollTable) (currentTab.filterList
							.getSelectedComponent())).table.getModel())
							{
				/**
				 * Toggles the sorting and opens the loading window first
				 * 
				 * @param column
				 *            - column to be sorted by
				 */
				public void toggleSortOrder(int column)
				{
					JFrame loading = createLoadingPopup();
					super.toggleSortOrder(column);
					loading.dispose();
				}
			};

			currentPane.table.setRowSorter(sorter);

			//sets the default widths for the columns
			currentPane.table.setupColumnWidths();

			// Staged values are moved into the filter and reset, so the next popup starts empty.
			currentPane.filters.LEVEL_FILTER = currentTab.NEW_LEVEL_FILTER;
			currentTab.NEW_LEVEL_FILTER = "";
			currentPane.filters.PID_FILTER = currentTab.NEW_PID_FILTER;
			currentTab.NEW_PID_FILTER = "";
			currentPane.filters.TAG_FILTER = currentTab.NEW_TAG_FILTER;
			currentTab.NEW_TAG_FILTER = "";
			currentPane.filters.MESSAGE_FILTER = currentTab.NEW_MESSAGE_FILTER;
			currentTab.NEW_MESSAGE_FILTER = "";

			updateFilter(sorter, currentPane.filters);

			// close the window
			((JFrame) (((JPanel) (((JButton) (e.getSource())).getParent())).getTopLevelAncestor())).dispose();
		}// applys the edit
		else if (command.startsWith("applyeditfilter"))
		{

			// "applyeditfilter2:3" splits into "applyeditfilter2" and "3", which gives tab 2 and
			// filter tab 3.
			String[] numberList = command.split(":");

			int tabNumber = Integer.parseInt(numberList[0]
					.substring("applyeditfilter".length()));

			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getComponentAt(tabNumber));
			// Clearing the flag lets another edit window open for this tab.
			currentTab.hasEditWindow = false;
			ScrollTable currentPane = (ScrollTable) (currentTab.filterList
					.getComponentAt(Integer.parseInt(numberList[1])));
			currentTab.filterList.setTitleAt(Integer.parseInt(numberList[1]),
					currentTab.NEW_FILTER_NAME);
			currentTab.NEW_FILTER_NAME = "";

			currentPane.filters.LEVEL_FILTER = currentTab.NEW_LEVEL_FILTER;
			currentTab.NEW_LEVEL_FILTER = "";
			currentPane.filters.PID_FILTER = currentTab.NEW_PID_FILTER;
			currentTab.NEW_PID_FILTER = "";
			currentPane.filters.TAG_FILTER = currentTab.NEW_TAG_FILTER;
			currentTab.NEW_TAG_FILTER = "";
			currentPane.filters.MESSAGE_FILTER = currentTab.NEW_MESSAGE_FILTER;
			currentTab.NEW_MESSAGE_FILTER = "";
			updateFilter(
					(TableRowSorter<ListTableModel>) currentPane.table
							.getRowSorter(), currentPane.filters);
			// close the window
			((JFrame) (((JPanel) (((JButton) (e.getSource())).getParent())).getTopLevelAncestor())).dispose();
		} else if (command.startsWith("applycurrentlevelfilter"))
		{
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getSelectedComponent());
			ScrollTable currentPane = (ScrollTable) (currentTab.filterList
					.getSelectedComponent());

			// "Clear" removes the level filter. Otherwise the suffix, such as "V", becomes the
			// regex for the Level column.
			if (command.endsWith("Clear"))
			{
				currentPane.filters.LEVEL_FILTER = "";
			} else
			{
				currentPane.filters.LEVEL_FILTER = command
						.substring("applycurrentlevelfilter".length());
			}
			updateFilter(
					(TableRowSorter<ListTableModel>) currentPane.table
							.getRowSorter(), currentPane.filters);
		}// cancel the new filter
		else if (command.startsWith("cancelfilter"))
		{
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getComponentAt(
							Integer.parseInt(command.substring(
									"cancelfilter".length()).trim())));

			// Cancelling discards every staged value.
			currentTab.NEW_FILTER_NAME = "";
			currentTab.NEW_LEVEL_FILTER = "";
			currentTab.NEW_PID_FILTER = "";
			currentTab.NEW_TAG_FILTER = "";
			currentTab.NEW_MESSAGE_FILTER = "";

			// close the window
			((JFrame) (((JPanel) (((JButton) (e.getSource())).getParent())).getTopLevelAncestor())).dispose();
		}// cancel the edit
		else if (command.startsWith("canceleditfilter"))
		{
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getComponentAt(
							Integer.parseInt(command.substring(
									"canceleditfilter".length()).trim())));
			currentTab.hasEditWindow = false;
			currentTab.NEW_FILTER_NAME = "";
			currentTab.NEW_LEVEL_FILTER = "";
			currentTab.NEW_PID_FILTER = "";
			currentTab.NEW_TAG_FILTER = "";
			currentTab.NEW_MESSAGE_FILTER = "";

			// close the window
			((JFrame) (((JPanel) (((JButton) (e.getSource())).getParent())).getTopLevelAncestor())).dispose();
		}// change the temp level filter
		else if (command.startsWith("newlevelfilter"))
		{
			// store the selected level until the filter is applied
			FinalTabPane currentTab = (FinalTabPane) (FinalTabList
					.getInstance().getComponentAt(
							Integer.parseInt(command.substring(
									"newlevelfilter".length()).trim())));
			// The choice is stored on the tab and takes effect only when Apply is pressed.
			currentTab.NEW_LEVEL_FILTER = (String) (((JComboBox) (e.getSource()))
					.getSelectedItem());
		}// create the about popup
		else if ("aboutpopup".equalsIgnoreCase(command))
		{
			JFrame popup = new JFrame("LogCat Viewer - About");
			popup.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			Image image_icon = Toolkit.getDefaultToolkit().getImage(LogCatViewer.class.getResource(PATH_ICON));
			popup.setIconImage(image_icon);

			JPanel pane = new JPanel();
			pane.setLayout(new BoxLayout(pane, BoxLayout.X_AXIS));

			URL url = LogCatViewer.class.getResource(ABOUT_IMAGE);
			pane.add(new ImagePainter(url));

			JPanel sideInfo = new JPanel();
			sideInfo.setLayout(new BoxLayout(sideInfo, BoxLayout.Y_AXIS));

			Font titleFont = new Font("bold", Font.BOLD, 18);

			JLabel title = new JLabel("About LogCat Viewer");
			title.setFont(titleFont);
			sideInfo.add(title);

			title = new JLabel(" ");
			sideInfo.add(title);

			JLabel version = new JLabel("Version: ".concat("1.0"));
			sideInfo.add(version);

			version = new JLabel(" ");
			sideInfo.add(version);

			JLabel credits = new JLabel("Developed by:");
			sideInfo.add(credits);

			credits = new JLabel("Technical Lead - Alex Doe");
			sideInfo.add(credits);

			credits = new JLabel("Junior Developer - Sam Roe");
			sideInfo.add(credits);

			credits = new JLabel(" ");
			sideInfo.add(credits);

			JLabel feedback = new JLabel("Please forward all feedback to: ");
			sideInfo.add(feedback);

			feedback = new JLabel("support@logviewer.example");
			sideInfo.add(feedback);

			pane.add(sideInfo);

			popup.add(pane);
			popup.pack();
			popup.setVisible(true);
		}// creates the help popup
		else if ("helppopup".equalsIgnoreCase(command))
		{
			JFrame popup = new JFrame("LogCat Viewer - Help");
			popup.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			Image image_icon = Toolkit.getDefaultToolkit().getImage(LogCatViewer.class.getResource(PATH_ICON));
			popup.setIconImage(image_icon);

			JPanel pane = new JPanel();
			pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));

			URL url = LogCatViewer.class.getResource(ABOUT_IMAGE);
			pane.add(new ImagePainter(url));

			Font titleFont = new Font("bold", Font.BOLD, 24);

			JLabel title = new JLabel("Tips");
			title.setFont(titleFont);
			pane.add(title);

			JLabel tip = new JLabel("--The viewer is designed to read .txt files created by an Android logcat output.");
			pane.add(tip);

			tip = new JLabel("--Larger files will make operations take longer.");
			pane.add(tip);

			tip = new JLabel("--Currently, there is no functionality for file editing.");
			pane.add(tip);

			tip = new JLabel("--Please only edit one filter per file at a time.");
			pane.add(tip);

			tip = new JLabel("--The first filter for each file is the raw information and is uneditable as well as undeletable.");
			pane.add(tip);

			tip = new JLabel("--To undo sorting by column, refresh the file or delete and recreate the filter.");
			pane.add(tip);

			tip = new JLabel("--Right click on the file's tab name for options as well as using the menu bar.");
			pane.add(tip);

			popup.add(pane);
			popup.pack();
			popup.setVisible(true);
		}
	}

	/**
	 * This is the big method. It parses a logline depending on verbosity and
	 * then adds it to the string2darray it was given
	 * 
	 * @param logLine
	 *            - the logline to be parsed
	 * 
	 * @param rowList
	 *            - the string2dArray to be added to
	 * 
	 * @param buffReadInput
	 *            - the buffered read if its needed for a multi line logline
	 * 
	 * @throws IOException
	 *             - thrown if it will not read
	 */
	public static void parseLog(String logLine, String2dArray rowList,
			BufferedReader buffReadInput) throws IOException
	{
		// Each branch assumes the exact layout for its verbosity. Reads past the end of the line
		// are caught at the bottom rather than checked one by one.
		try
		{
			// verbosity of the file
			int verbosityInt = rowList.verbosity;
			// if its regular log cat view 1
			if (verbosityInt == Constants.LONG_VERBOSITY)
			{
				// Each pass parses one entry; logLine is null once no further header was read.
				while (logLine != null)
				{
					// time is characters 1 to 20, trimmed to cut out whitespace
					String time = logLine.substring(1, 20);
					// Characters 1 to 19 hold the date and time. For "[ 08-12 14:03:21.456 ..." the
					// slice is " 08-12 14:03:21.456", which trims to "08-12 14:03:21.456".
					time = time.trim();
					// starting position of next string is 20
					int pidEnd = 19;
					// The search for the colon after the PID starts at index 19, the last character of
					// the time, so the colons inside the time are never matched. With "[ 08-12
					// 14:03:21.456  1234: 5678 D/MyTag ]" it stops at index 26, and characters 20 to
					// 25 trim to the PID "1234".
					while (!(logLine.charAt(pidEnd) == ':'))
					{
						pidEnd++;
					}
					String pid = logLine.substring(20, pidEnd);
					pid = pid.trim();

					// search for the slash after the level from position 30
					int slashLocation = 30;

					// Starting at index 30 skips the PID and the number after its colon. In the sample
					// line the slash is at 34, so the level is the single character at 33, "D", and
					// the tag runs from 35 up to the next space.
					while (!(logLine.charAt(slashLocation) == '/'))
					{
						slashLocation++;
					}
					String level = logLine
							.substring(slashLocation - 1, slashLocation);
					slashLocation = slashLocation + 1;
					int tagEnd = slashLocation;
					// starting position of next string is space
					while (!(logLine.charAt(tagEnd) == ' '))
					{
						tagEnd++;
					}
					String tag = logLine.substring(slashLocation, tagEnd);

					// the message is on the following lines
					String message = null;
					// Starts as a single space, so the check for a next header below is false
					// when no continuation line was read.
					String addToMessage = " ";
					// The message is the first non-blank line after the header line; any number of
					// blank lines in front of it is skipped.
					message = buffReadInput.readLine();
					// loop until the line that is not blank
					while (message.isEmpty() && buffReadInput.ready())
					{
						message = buffReadInput.readLine();
					}
					if (buffReadInput.ready())
					{
						int lineChecker = 0;
						addToMessage = buffReadInput.readLine();
						// skip up to three blank lines
						while (addToMessage.isEmpty()
								&& buffReadInput.ready()
								&& lineChecker < 3
						) {
							addToMessage = buffReadInput.readLine();
							lineChecker++;
						}
						// append lines until the next [ or the end of the file
						while (!(addToMessage.startsWith("["))
								&& !(addToMessage
								.isEmpty()))
						{
							message = message.concat("\n");
							message = message.concat(addToMessage);
							// The next line is read below; at the end of the file it stays empty.
							addToMessage = "";
							// Blank lines between continuation lines are dropped, not kept in the
							// message.
							while (addToMessage.isEmpty()
									&& buffReadInput.ready())
							{
								addToMessage = buffReadInput.readLine();
							}
						}
					}

					String[] newRow = { time, level, pid, tag, message };
					rowList.add(newRow);
					logLine = null;
					// means that the current line is a [ and we have to do more
					// work
					if (buffReadInput.ready() && addToMessage.startsWith("["))
					{
						// The continuation loop stops on a line starting with "[". That line has
						// already been taken from the reader, so the next pass parses it as the
						// next entry's header.
						logLine = addToMessage;
					}
				}
			} else if (verbosityInt == Constants.PROCESS_VERBOSITY)
			{
				// get the level
				String level = logLine.substring(0, 1);
				// get the pid
				int pidStart = 0;
				// moves the locationes of the parenthesis
				int pidEnd = 0;
				// The PID starts after the last "(" seen before the first ")" or ":". For "I(
				// 1234) Starting" it is "1234", and the message keeps its leading space, "
				// Starting".
				while (!(logLine.charAt(pidEnd) == ')')
						&& !(logLine.charAt(pidEnd) == ':'))
				{
					if (logLine.charAt(pidEnd) == '(')
					{
						pidStart = pidEnd + 1;
					}
					pidEnd++;
				}
				// trims the pid since there is a space
				String pid = logLine.substring(pidStart, pidEnd);
				pid = pid.trim();
				// finds the final parenthesis
				while (!(logLine.charAt(pidEnd) == ')'))
				{
					pidEnd++;
				}
				String message = logLine.substring(pidEnd + 1);

				String[] newRow = { level, pid, message };
				rowList.add(newRow);
			} else if (verbosityInt == Constants.BRIEF_VERBOSITY)
			{
				// gets the level first
				String level = logLine.substring(0, 1);
				// get the tag
				int tagEnd = 0;
				while (!(logLine.charAt(tagEnd) == '('))
				{
					tagEnd++;
				}
				// get the tag and trim it, its not in a parenthesis
				String tag = logLine.substring(2, tagEnd);
				tag = tag.trim();
				// the pid is somewhere after tagEnd
				String pid = logLine.substring((tagEnd + 1), (tagEnd + 6));
				// The PID is a fixed five-character field after the parenthesis, and the message
				// starts nine characters after it. For "D/MyTag( 1234): hello" the parenthesis is
				// at 7, the PID field " 1234" trims to "1234", and the message starts at 16 with
				// "hello".
				pid = pid.trim();
				// message begins after the : thats +1 +8 then a space so that
				// makes 9
				String message = logLine.substring(tagEnd + 9);

				String[] newRow = { level, pid, tag, message };
				rowList.add(newRow);
			} else if (verbosityInt == Constants.TAG_VERBOSITY)
			{
				// get the level
				String level = logLine.substring(0, 1);
				// get the tag
				int tagEnd = 10;
				// The colon search begins at index 10, so a colon earlier in the line is not taken
				// as the end of the tag. The message starts two characters after the colon, past
				// the separating space.
				while (!(logLine.charAt(tagEnd) == ':'))
				{
					tagEnd++;
				}

				String tag = logLine.substring(2, tagEnd);

				tag = tag.trim();
				// message after :
				String message = logLine.substring(tagEnd + 2);

				String[] newRow = { level, tag, message };
				rowList.add(newRow);
			} else if (verbosityInt == Constants.RAW_VERBOSITY || verbosityInt == Constants.TRASH_VERBOSITY)
			{
				// raw and unknown lines are kept whole as one-cell rows
				String[] newRow = { logLine };
				rowList.add(newRow);
			} else {
				// lot more work here
				int lineLength = logLine.length();
				// for the rowList
				String time = null;
				String level = null;
				String pid = null;
				String tag = null;
				String message = null;

				// if the line starts with the time instead of the level
				if (!(logLine.charAt(1) == '/')) {
					// Index 1 is '/' only when the line opens with a level such as "D/". Otherwise
					// the line begins with a time, and the level is the character just before the
					// first slash.
					int levelEnd = 0;
					while (!(logLine.charAt(levelEnd) == '/')) {
						levelEnd++;
					}
					// the time is everything before the level
					time = logLine.substring(0, (levelEnd - 1));
					// The time ends one character before the level, so the separator in front of
					// the level is dropped as well.
					time = time.trim();
					// the level is the char befpre the /
					level = logLine.substring(levelEnd - 1, levelEnd);
					// then the tag, ending in a parenthesis
					int tagEnd = levelEnd;
					while (!(logLine.charAt(tagEnd) == '(')) {
						tagEnd++;
					}
					tag = logLine.substring(levelEnd + 1, tagEnd);
					tag = tag.trim();
					// get the pid
					int pidEnd = tagEnd;
					while (!(logLine.charAt(pidEnd) == ')')) {
						pidEnd++;
					}

					pid = logLine.substring(tagEnd + 1, pidEnd);
					pid = pid.trim();
					// the message starts two characters after the pid
					message = logLine.substring(pidEnd + 2);
					// The message starts two characters after the closing parenthesis, past the
					// ')' and the character after it, and is then trimmed.
					message = message.trim();
				} else {
					// non whitespace level starts at 0
					int tagEnd = 0;
					// get the level
					level = logLine.substring(0, 1);
					// skip to the parenthesis
					while (!(logLine.charAt(tagEnd) == '(')) {
						tagEnd++;
					}
					// get the tag and strip off the whitespace
					tag = logLine.substring(2, tagEnd);
					tag = tag.trim();
					// advance to the end of the pid aka next parenthesis
					int pidEnd = tagEnd;
					while (!(logLine.charAt(pidEnd) == ')')) {
						pidEnd++;
					}
					pid = logLine.substring(tagEnd + 1, pidEnd);
					// check if there is a time, am or pm at the end
					if (logLine.endsWith(" am") || logLine.endsWith(" pm")) {
						// time is in the last 19 characters
						int timeStart = (lineLength - Constants.TIME_STRING_LENGTH);
						// set the message to whats between the pid end and the
						// start of the
						// time
						message = logLine.substring(pidEnd + 2, timeStart);
						// get the time
						time = logLine.substring(timeStart);
						// A trailing " am" or " pm" marks a time that fills the last 19
						// characters. The message is whatever lies between the PID and that time.
						time = time.trim();
					}

					// lines without a time keep the rest as the message
					if (time == null) {
						// Lines with no trailing time get a single space as their time, so this
						// column never holds null.
						time = " ";
						// jump to the first letter of the message
						message = logLine.substring(pidEnd + 2);
					}
					if (message == null) {
						message = " ";
					}
				}
				String[] newRow = { time, level, pid, tag, message };
				rowList.add(newRow);
			}
		} catch (StringIndexOutOfBoundsException e) {
			// A line that does not fit its layout runs past an index and ends up here. The row
			// gets one cell per column of the file's verbosity, all empty except the last, which
			// holds the whole raw line.
			int length = Constants.COLUMN_HEADERS[rowList.verbosity].length;
			String[] exitString = new String[length];
			for (int counter = 0; counter < length; counter++) {
				if (counter == (length - 1)) {
					exitString[counter] = logLine;
				} else {
					exitString[counter] = "";
				}
			}
			rowList.add(exitString);
		}
	}

	/**
	 * Sniff out the verbosity.
	 * 
	 * @param inputString
	 *            - string to be sniffed out
	 * 
	 * @return - the verbosity
	 */
	public static int findVerbosity(String inputString)
	{
		// Results: "[" gives 0 and "X(" gives 1, where X is one of V, D, I, W, E, S, F. "X/" gives
		// 2 when a "(" comes first and 3 when a ":" comes first. A trailing "am" or "pm", or a
		// dash at index 1 or 2 together with a level marker, gives 4. Any other line without those
		// dashes gives 5, and -1 means no format was recognised.
		int verbosityType = Constants.TRASH_VERBOSITY;
		// will sniff out the verbosity
		// verbosity 0:

		if (inputString.startsWith("["))
		{
			verbosityType = Constants.LONG_VERBOSITY;
		}
		else if (!(inputString.startsWith("-", 2))
				&& !(inputString.startsWith("-", 1))) {
			// verbosity 1
			if (inputString.startsWith("D(") || inputString.startsWith("I(")
					|| inputString.startsWith("W(")
					|| inputString.startsWith("E(")
					|| inputString.startsWith("V(")
					|| inputString.startsWith("S(")
					|| inputString.startsWith("F(")) {
				verbosityType = Constants.PROCESS_VERBOSITY;
			}
			// verbosity 2, 3 or 4
			else if (inputString.startsWith("D/")
					|| inputString.startsWith("I/")
					|| inputString.startsWith("W/")
					|| inputString.startsWith("E/")
					|| inputString.startsWith("V/")
					|| inputString.startsWith("S/")
					|| inputString.startsWith("F/")) {
				// The am/pm test runs before the character scan, so a level-first line that ends
				// in a time is 4 even when it also contains a parenthesis.
				if (inputString.endsWith("am") || inputString.endsWith("pm")) {
					verbosityType = Constants.TIME_VERBOSITY;
				} else {
					char checker = 'a';
					int iterator = 2;

					// iterates over the line until it finds either an open
					// parenthesis (2) or a colon (3)

					while (verbosityType == Constants.TRASH_VERBOSITY && iterator < inputString.length()) {
						// Scanning starts just after the "X/" prefix, and the first "(" or ":"
						// found decides between 2 and 3. A line with neither stays -1.
						checker = inputString.charAt(iterator);
						if (checker == '(') {
							verbosityType = Constants.BRIEF_VERBOSITY;
						} else if (checker == ':') {
							verbosityType = Constants.TAG_VERBOSITY;
						}
						iterator++;
					}
				}
			} else {
				verbosityType = Constants.RAW_VERBOSITY;
			}
		} else {
			// a line with a dash near the start is verbosity 4 if it has a
			// level marker
			if (inputString.contains("D/") || inputString.contains("I/")
					|| inputString.contains("W/") || inputString.contains("E/")
					|| inputString.contains("V/") || inputString.contains("S/")
					|| inputString.contains("F/")) {
				// A dash near the start is read as part of a leading date, which means the
				// time-first layout. Without a level marker the result stays -1.
				verbosityType = Constants.TIME_VERBOSITY;
			}
		}

		return verbosityType;
	}

	public void menuCanceled(MenuEvent e)
	{
	}

	public void menuDeselected(MenuEvent e)
	{
	}

	public void menuSelected(MenuEvent e)
	{
		// With a tab open, a checkbox is enabled only if its text names a column of that tab's
		// format, and it is ticked while that column is shown in the selected view. With no tab
		// open, all checkboxes are disabled.
		if (FinalTabList.getInstance().getSelectedIndex() != -1)
		{
			ColorLogCatTable table = ((ScrollTable) (((FinalTabPane) (FinalTabList
					.getInstance().getSelectedComponent())).filterList
							.getSelectedComponent())).table;
			Component[] menuStuff = ((JMenu) (e.getSource()))
					.getMenuComponents();
			int verb = ((FinalTabPane) (FinalTabList.getInstance()
					.getSelectedComponent())).verbosity;
			for (int i = 0; i < menuStuff.length; i++)
			{

				if (menuStuff[i].getClass() == JCheckBox.class)
				{
					String text = ((JCheckBox) (menuStuff[i])).getText();
					menuStuff[i].setEnabled(false);
					for (int j = 0; j < Constants.COLUMN_HEADERS[verb].length; j++)
					{
						if (text
								.equalsIgnoreCase(Constants.COLUMN_HEADERS[verb][j]))
						{
							menuStuff[i].setEnabled(true);
							if (table.convertColumnIndexToView(j) != -1)
							{
								((JCheckBox) (menuStuff[i]))
										.setSelected(true);
							} else
							{
								((JCheckBox) (menuStuff[i]))
								.setSelected(false);
							}
							break;
						}
					}
				}
			}
		} else
		{
			Component[] menuStuff = ((JMenu) (e.getSource()))
					.getMenuComponents();
			for (int i = 0; i < menuStuff.length; i++)
			{

				if (menuStuff[i].getClass() == JCheckBox.class)
				{

					menuStuff[i].setEnabled(false);
				}
			}
		}

	}

	/**
	 * this handles the check box events for the columns
	 * 
	 * @param e
	 *            the ItemEvent for the event
	 */
	public void itemStateChanged(ItemEvent e)
	{
		String text = ((JCheckBox) (e.getItemSelectable())).getText();
		ColorLogCatTable table = ((ScrollTable) (((FinalTabPane) (FinalTabList
				.getInstance().getSelectedComponent())).filterList
						.getSelectedComponent())).table;
		// Unticking removes the matching view column, found by name. Ticking hands the name to
		// restoreColumn.
		if (e.getStateChange() == ItemEvent.DESELECTED)
		{
			for (int i = 0; i < table.getColumnCount(); i++)
			{
				if (table.getColumnName(i).equalsIgnoreCase(text))
				{
					TableColumn col = table.getColumnModel().getColumn(i);
					table.removeColumn(col);
					break;
				}
			}
		} else
		{
			table.restoreColumn(text);
			table.reorderColumns();
		}
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getButton() == MouseEvent.BUTTON3)
		{

			if (e.getComponent().getClass() == FinalTabList.class)
			{
				// get the tab list
				FinalTabList list = FinalTabList.getInstance();
				// get whatever the mouse is over
				int index = list.indexAtLocation(e.getX(), e.getY());
				// only show the popup menu over a tab
				if (index > -1)
				{
					// The tab under the pointer is selected first, so Close and Refresh act on it.
					list.setSelectedIndex(index);
					// create a new popup menu
					JPopupMenu popup = new JPopupMenu();
					JMenuItem menuItem = new JMenuItem("Close");
					menuItem.setActionCommand("closecurrenttab");
					menuItem.addActionListener(this);
					popup.add(menuItem);
					menuItem = new JMenuItem("Refresh");
					menuItem.setActionCommand("refreshcurrenttab");
					menuItem.addActionListener(this);
					popup.add(menuItem);

					popup.show(list, e.getX(), e.getY());
				}
			}
		}

	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void stateChanged(ChangeEvent e)
	{
		// With no tab selected the cast yields null, and the resulting NullPointerException is
		// ignored.
		try{
			((FinalTabPane) (FinalTabList
				.getInstance().getSelectedComponent())).updateLevelButtons();
		} // ignore
		catch (NullPointerException eee) {}
	}
}
