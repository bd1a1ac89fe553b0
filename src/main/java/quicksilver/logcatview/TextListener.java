package quicksilver.logcatview;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The TextListener class is a DocumentListener that simply listens for any updates to a
 * filter text field and stores its text in the matching field of a FinalTabPane.
 * 
 *
 */
public class TextListener implements DocumentListener{

	private FinalTabPane variableLocation;
	private JTextField filterText;
	/**
	 * This is compared ignoring case against the header and filter-name constants. A type matching
	 * none of them makes every event do nothing.
	 */
	private String type;
	
/**
 * The constructor for the TextListener class. It takes a text field,
 * a corresponding string to associate the field with a particular filter, and a reference to the
 * FinalTabPane in which the new filter values are stored.
 * 
 * @param inText is the JTextField that is updated with each key stroke.
 * @param headerName is the type of filter it represents so we know which value to update.
 * @param tabPane is the encompassing class that contains the new filter values.
 */
	TextListener(JTextField inText, String headerName, FinalTabPane tabPane){
		// Updates arrive only after this listener is added to inText's document. The text is read
		// from inText, not from the event.
		variableLocation = tabPane;
		filterText = inText;
		type = headerName;
	}

/**
 * The changedUpdate method is a simple override method that's not actually used in JTextFields.
 * It is just implemented for the sake of completeness.
 * 
 * @param e is the event that's associated with the document object.
 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		// Each callback copies the whole field text rather than applying the change, so the stored
		// value always equals what the field shows after an edit.
		if(type.equalsIgnoreCase(Constants.LEVEL_HEADER)){
			variableLocation.NEW_LEVEL_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.PID_HEADER)){
			variableLocation.NEW_PID_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.TAG_HEADER)){
			variableLocation.NEW_TAG_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.MESSAGE_HEADER)){
			variableLocation.NEW_MESSAGE_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.ALL_FILTER_HEADER)){
			variableLocation.NEW_ALL_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.FILTER_NAME_HEADER)){
			variableLocation.NEW_FILTER_NAME=filterText.getText();
		}
	}
/**
 * insertUpdate is a simple inherited method that is called every time text is inserted
 * into the document.
 * 
 *
 * 
 * @param e is the event that's associated with the document object.
 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		// Same dispatch as changedUpdate. Typing into a plain text field fires this and
		// removeUpdate.
		if(type.equalsIgnoreCase(Constants.LEVEL_HEADER)){
			variableLocation.NEW_LEVEL_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.PID_HEADER)){
			variableLocation.NEW_PID_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.TAG_HEADER)){
			variableLocation.NEW_TAG_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.MESSAGE_HEADER)){
			variableLocation.NEW_MESSAGE_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.ALL_FILTER_HEADER)){
			variableLocation.NEW_ALL_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.FILTER_NAME_HEADER)){
			variableLocation.NEW_FILTER_NAME=filterText.getText();
		}
	}

/**
 * The removeUpdate method is a simple inherited method that is called every time text is
 * removed from the document.
 * @param e is the event that's associated with the document object.
 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		if(type.equalsIgnoreCase(Constants.LEVEL_HEADER)){
			variableLocation.NEW_LEVEL_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.PID_HEADER)){
			variableLocation.NEW_PID_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.TAG_HEADER)){
			variableLocation.NEW_TAG_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.MESSAGE_HEADER)){
			variableLocation.NEW_MESSAGE_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.ALL_FILTER_HEADER)){
			variableLocation.NEW_ALL_FILTER=filterText.getText();
		}
		else if(type.equalsIgnoreCase(Constants.FILTER_NAME_HEADER)){
			variableLocation.NEW_FILTER_NAME=filterText.getText();
		}
	}
}
