package quicksilver.logcatview;

import java.io.ObjectStreamException;

import javax.swing.JTabbedPane;

/**
 * The FinalTabList class is a singleton JTabbedPane that is used in the main class to add each tab
 * via a FinalTabPane.
 * 
 *
 */
public class FinalTabList extends JTabbedPane{
	
	private static final long serialVersionUID = 1L;

	/**
	 * This is created when the class loads. The private constructor keeps it the only instance.
	 */
	public static final FinalTabList INSTANCE = new FinalTabList();
	
	private FinalTabList(){}
	
	/**
	 * This method is used during de-serialization so that a copy of the singleton object
	 * is never made but instead the instance field of the object is used.
	 */
	private Object readResolve() throws ObjectStreamException{
		// Deserializing returns this instance instead of the decoded copy, so only one tab list
		// exists.
		return INSTANCE;
	}
	
	/**
	 * The getInstance method is used to reference the original singleton instance of the object.
	 * @return the only instance of this object
	 */
	public static FinalTabList getInstance(){
		return INSTANCE;
	}
}
