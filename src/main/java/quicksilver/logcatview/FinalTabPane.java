package quicksilver.logcatview;

import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

/**
 * The FinalTabPane class is a JPanel that can be added to the JTabbedPane as
 * a separate tab within the main JFrame. It holds the file, its verbosity, its filter tabs
 * and the values of a filter that is being created.
 * 
 *
 */
public class FinalTabPane extends JPanel{

	private static final long serialVersionUID = 1L;
	
	/**
	 * These hold the values of a filter being typed. TextListener overwrites them on every edit,
	 * and they start empty.
	 */
	public String NEW_FILTER_NAME    = "";
	public String NEW_ALL_FILTER     = "";
	public String NEW_LEVEL_FILTER   = "";
	public String NEW_PID_FILTER     = "";
	public String NEW_TAG_FILTER     = "";
	public String NEW_MESSAGE_FILTER = "";
	
	public int verbosity;
	public File origFile;
	public JTabbedPane filterList;
	public boolean hasEditWindow;
	/**
	 * The constructor does not set this, so it must be assigned before updateLevelButtons is
	 * called.
	 */
	public JButton[] levelButtons;
	
/**
 * The FinalTabPane constructor stores the passed arguments and starts without an edit window.
 * 
 * @param verb is the verbosity of the specific file.
 * @param newFile is a reference to the actual File object that will be represented in the table.
 * @param filters is a reference to the JTabbedPane that will conatin all the filter tabs for the specific file.
 */
	FinalTabPane(int verb, File newFile, JTabbedPane filters){
		verbosity = verb;
		origFile = newFile;
		filterList = filters;
		hasEditWindow = false;
	}
	
/**
 * The updateLevelButtons method shows the level button matching the level filter of the
 * selected filter tab as pressed and all other level buttons as raised.
 */
	public void updateLevelButtons(){
		// Both borders use the same 2/7 padding, so a pressed button changes only its bevel, not
		// its size.
		Border unSelectedBorder = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
				BorderFactory.createEmptyBorder(2, 7, 2, 7));
		Border selectedBorder = BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
				BorderFactory.createEmptyBorder(2,7,2,7));
		// This requires a selected filter tab, and that tab must be a ScrollTable.
		String levelFilter =  ((ScrollTable) filterList.getSelectedComponent()).filters.LEVEL_FILTER;
		for(int i=0; i<levelButtons.length; i++){
			// The comparison ignores case. A level filter that matches no button text leaves every
			// button raised.
			if(levelFilter.equalsIgnoreCase(levelButtons[i].getText())){
				levelButtons[i].setBorder(selectedBorder);
			} else{
				levelButtons[i].setBorder(unSelectedBorder);
			}
		}
	}
	
}
