package quicksilver.logcatview;

import javax.swing.table.AbstractTableModel;

import renverix.engine.String2dArray;

/**
 * The ListTableModel class is simply a class that's used as a template to populate the JTable with data.
 * It takes a 2d array of Strings and provides it to the JTable so that the JTable can use it.
 *  
 */
public class ListTableModel extends AbstractTableModel 
{
	private static final long serialVersionUID = 1L;
	/**
	 * Each row holds either one String per header of the verbosity or a single String.
	 */
	public String[][] list;
	public int verbosity;
	
/**
 * The constructor for the ListTableModel class.
 * It takes the 2d String array that represents all the information regarding the logcat file to be displayed.
 * 
 * @param rows is the String2dArray type that contains the 2d array to the information as well as the verbosity of that file.
 */
	public ListTableModel(String2dArray rows)
	{
		list = rows.data;
		verbosity = rows.verbosity;
	}

	/**
	 * The getColumnName method is an inherited method that returns the name of a particular
	 * column, as specified by the column headers defined in the constants class.
	 * 
	 * @param col is the integer that represents the column we are searching for.
	 * 
	 * @return the name of the column
	 */
	@Override
	public String getColumnName(int col){
		// verbosity must be 0 to 5 here, because COLUMN_HEADERS has no entry for -1.
		return Constants.COLUMN_HEADERS[verbosity][col];
	}
	
	/**
	 * The inherited getRowCount method is used to return the amount of rows.
	 * 
	 * @return the number of rows as an integer
	 */
	@Override
	public int getRowCount() {
		return list.length;
	}

	/**
	 * The inherited getColumnCount method simply returns the number of columns of the table.
	 * 
	 * @return number of columns
	 */
	@Override
	public int getColumnCount() {
		int count=0;
		// TRASH_VERBOSITY gives zero columns instead of an index of -1.
		if(verbosity != Constants.TRASH_VERBOSITY){
			count = Constants.COLUMN_HEADERS[verbosity].length;
		}
		return count;
	}

	/**
	 * The inherited method getValueAt returns the String of the cell at which
	 * the row and column are specified by the arguments. A special case is in
	 * place for rows that contain only one cell of information: that cell is
	 * shown in the message column and all other columns are blank.
	 * 
	 * @param	row is the row specification
	 * @param	col is the column specification
	 * @return	the contents of the cell as a String
	 */
	@Override
	public String getValueAt(int row, int col) {
		String returnVal = "Not Working";
		// A single-cell row shows its text in the Message column of its format: index 3 in brief,
		// 2 in process and tag, and 4 in long and time. Raw has only one column, so it reads
		// normally.
		if(list[row].length==1 && verbosity!=Constants.RAW_VERBOSITY){
			if(verbosity==Constants.BRIEF_VERBOSITY){
				if(col!=3){
					returnVal=" ";
				}else{
					returnVal=list[row][0];
				}
			} else if(verbosity==Constants.PROCESS_VERBOSITY || verbosity==Constants.TAG_VERBOSITY){
				if(col != 2){
					returnVal=" ";
				}else{
					returnVal=list[row][0];
				}
			} else{
				if(col != 4){
					returnVal=" ";
				}else{
					returnVal=list[row][0];
				}
			}
		} else{
			// A row here must have at least as many cells as the format has headers.
			returnVal = list[row][col];
		}
		return returnVal;
	}
	
	/**
	 * The isCellEditable method just returns false since we do not want to edit our cells
	 * in the table directly.
	 */
	@Override
    public boolean isCellEditable(int row, int col) {
		return false;
    }
	
	/**
	 * The setValueAt method updates the element listed explicitly as the passed
	 * row and column value to the passed String value.
	 * 
	 * @param value is the String to be replaced in the list array
	 * @param row is the row to replace
	 * @param col is the column to replace
	 */
	public void setValueAt(String value, int row, int col) {
		list[row][col] = value;
		// Notifies listeners so the table repaints the changed cell.
		fireTableCellUpdated(row, col);
    }
}
