package quicksilver.logcatview;

/**
 * The TableFilter class is a class simply hold the laundry list of Strings that represent all the filters
 * that a particular logcat file can use.
 * 
 *
 */
public class TableFilter {
	
	
	/**
	 * Every filter starts as an empty string.
	 */
	public String ALL_FILTER     = "";
	public String LEVEL_FILTER   = "";
	public String PID_FILTER     = "";
	public String TAG_FILTER     = "";
	public String MESSAGE_FILTER = "";
	
	
	
}
