/*
 * Shared values: the verbosity codes index the rows of COLUMN_HEADERS, which ListTableModel turns
 * into column names and counts, and which ColorLogCatTable uses to restore column order and set
 * preferred widths. The header strings are also the keys TextListener matches to decide which
 * pending filter field of a FinalTabPane gets a text field's contents. The one-letter level
 * strings are compared, ignoring case, against each row's Level cell to pick the color for that
 * row's text.
 */
package quicksilver.logcatview;

import java.awt.Color;

/**
 * Simple Constants class to fill in all the static and final constants used in various classes
 * such as default colors, default column headers, exit strings, and everything else.
 * 
 *
 */
public class Constants {

	public static final String TAG = "Java LogCat Viewer";
	public static final String VERSION_NUMBER = "1.0";
	public static final String CREDITS_MICHAEL = "Junior Developer - Alex Carter";
	public static final String CREDITS_RAHEEL  = "Technical Lead - Sam Morgan";
	public static final String FEEDBACK_INFO   = "support@logcatviewer.example";
	
	/**
	 * Each row is indexed by one of the verbosity codes below, so row order must match those
	 * values; for example, BRIEF_VERBOSITY is 2 and selects {"Level", "PID", "Tag", "Message"}.
	 * ListTableModel.getValueAt puts a one-cell row at a fixed Message index (3 for Brief, 2 for
	 * Process and Tag, 4 otherwise), which is right only while Message stays at those positions.
	 */
	public static final String[][] COLUMN_HEADERS = {
	       //Long
	       {"Time", "Level", "PID", "Tag", "Message"},
	       //Process
	       {"Level", "PID", "Message"},
	       //Brief
	       {"Level", "PID", "Tag", "Message"},
	       //Tag
	       {"Level", "Tag", "Message"},
	       //Time
		   {"Time", "Level", "PID", "Tag", "Message"},
		   //Raw
		   {"Message"}
		   };
	
	/**
	 * ColorLogCatTable.getCellRenderer finds the level column with ==, which matches because the
	 * "Level" literal here and in COLUMN_HEADERS is the same interned String; header strings built
	 * at run time would leave rows uncolored. Other comparisons of these headers ignore case.
	 */
	public static final String TIME_HEADER 			= "Time";
	public static final String LEVEL_HEADER 		= "Level";
	public static final String PID_HEADER   		= "PID";
	public static final String TAG_HEADER   		= "Tag";
	public static final String MESSAGE_HEADER 		= "Message";
	
	/**
	 * These differ from every header above, so TextListener's case-insensitive chain sends them to
	 * the all-fields filter and the filter-name field.
	 */
	public static final String ALL_FILTER_HEADER	= "allfilter";
	public static final String FILTER_NAME_HEADER    = "filtername";
	public static final String FILTER_LOCATION_REGEX = ":";
	
	/**
	 * TRASH_VERBOSITY is not a row index: ListTableModel.getColumnCount returns 0 for it instead
	 * of reading COLUMN_HEADERS[-1].
	 */
	public static final int TRASH_VERBOSITY   =-1;
	public static final int LONG_VERBOSITY    = 0;
	public static final int PROCESS_VERBOSITY = 1;
	public static final int BRIEF_VERBOSITY   = 2;
	public static final int TAG_VERBOSITY     = 3;
	public static final int TIME_VERBOSITY    = 4;
	public static final int RAW_VERBOSITY     = 5;
	
	public static final int TIME_STRING_LENGTH  = 19;
	public static final int HEADER_COMPENSATION = 5;
	
	public static final int TIME_COLUMN_WIDTH    		= 120;
	public static final int LEVEL_COLUMN_WIDTH   	= 50;
	public static final int PID_COLUMN_WIDTH     		= 50;
	public static final int TAG_COLUMN_WIDTH     	= 100;
	public static final int MESSAGE_COLUMN_WIDTH 	= 500;
	public static final int DEFAULT_COLUMN_WIDTH 	= 75;
	
	/**
	 * Compared, ignoring case, with a row's Level cell; any other value, including "Clear", falls
	 * through to DEFAULT_COLOR.
	 */
	public static final String VERBOSE_LEVEL = "V";
	public static final String DEBUG_LEVEL   = "D";
	public static final String INFO_LEVEL    = "I";
	public static final String WARNING_LEVEL = "W";
	public static final String ERROR_LEVEL   = "E";
	public static final String FATAL_LEVEL   = "F";
	public static final String SILENT_LEVEL  = "S";
	public static final String CLEAR_LEVEL   = "Clear";
	
	public static final String EXIT_STRING = "FINISHED";
	
	public static final String VERBOSE_LEVEL_MARKER = "V/";
	public static final String DEBUG_LEVEL_MARKER   = "D/";
	public static final String INFO_LEVEL_MARKER    = "I/";
	public static final String WARNING_LEVEL_MARKER = "W/";
	public static final String ERROR_LEVEL_MARKER   = "E/";
	public static final String FATAL_LEVEL_MARKER   = "F/";
	public static final String SILENT_LEVEL_MARKER  = "S/";
	
	public static final String VERBOSE_LEVEL_MARKER_PROCESS = "V(";
	public static final String DEBUG_LEVEL_MARKER_PROCESS   = "D(";
	public static final String INFO_LEVEL_MARKER_PROCESS    = "I(";
	public static final String WARNING_LEVEL_MARKER_PROCESS = "W(";
	public static final String ERROR_LEVEL_MARKER_PROCESS   = "E(";
	public static final String FATAL_LEVEL_MARKER_PROCESS   = "F(";
	public static final String SILENT_LEVEL_MARKER_PROCESS  = "S(";
	
	public static final String LOAD_FILE_ACTION 			="loadfile";
	public static final String CLOSE_PROGRAM_ACTION 		="closeprogram";
	public static final String CLOSE_CURRENT_TAB_ACTION 	="closecurrenttab";
	public static final String REFRESH_CURRENT_TAB_ACTION	="refreshcurrenttab";
	public static final String HELP_POPUP_ACTION 			="helppopup";
	public static final String ABOUT_POPUP_ACTION 			="aboutpopup";
	public static final String ADD_FILTER_ACTION 			="addfilter";
	public static final String EDIT_FILTER_ACTION 			="editfilter";
	public static final String DELETE_FILTER_ACTION 		="deletefilter";
	public static final String APPLY_ALL_FILTER_ACTION 		="applyallfilter";
	public static final String APPLY_FILTER_ACTION 			="applyfilter";
	public static final String APPLY_EDIT_FILTER_ACTION 	="applyeditfilter";
	public static final String LEVEL_FILTER_BUTTON_ACTION 	="applycurrentlevelfilter";
	public static final String CANCEL_FILTER_ACTION 		="cancelfilter";
	public static final String CANCEL_EDIT_FILTER_ACTION 	="canceleditfilter";
	public static final String ADD_LEVEL_FILTER_ACTION		="newlevelfilter";
	
	/**
	 * SILENT_COLOR has the same RGB as DEFAULT_COLOR, so silent rows look the same as rows whose
	 * level is not recognized.
	 */
	public static final Color DEFAULT_COLOR = new Color(0,0,0);
	public static final Color VERBOSE_COLOR = new Color(100,100,100);
	public static final Color DEBUG_COLOR   = new Color(0,0,255);
	public static final Color INFO_COLOR    = new Color(34,175,34);
	public static final Color WARNING_COLOR = new Color(255,165,0);
	public static final Color ERROR_COLOR   = new Color(255,0,0);
	public static final Color SILENT_COLOR  = new Color(0,0,0);
	public static final Color FATAL_COLOR   = new Color(136,0,0);
	
	public static final int FORM_ALLOWANCE = 25;
	
}
