package quicksilver.logcatview;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The ColorLogCatTable class represents the table that displays the output of a logcat file. It is basically
 * an extension of the a JTable class that additionally colors all the text and provides ways to move
 * around the various columns as specified by the file.
 * 
 *
 */
public class ColorLogCatTable extends JTable{

	private static final long serialVersionUID = 1L;
	/**
	 * Columns hidden through removeColumn are kept here, so restoreColumn can put back the same
	 * TableColumn object with its width and model index.
	 */
	private Vector<TableColumn> removedColumns;
	
/**
 * The constructor for the ColorLogCatTable class.
 * It's basically a filler.
 * 
 * @param tModel is the ListTableModel implementation to take the 2d String array that represents the data to be displayed.
 */
	public ColorLogCatTable(ListTableModel tModel){
		super(tModel);
		removedColumns = new Vector<TableColumn>();
	}
	
/**
 * The removeColumn method removes the column from the screen and adds it to the removedColumns vector.
 * 
 * @param aColumn is the column to be removed from the screen.
 */
	@Override
	public void removeColumn(TableColumn aColumn){
		super.removeColumn(aColumn);
		// Removal from this list happens only in restoreColumn, so each hidden column can be
		// restored once.
		removedColumns.add(aColumn);
	}
	
/**
 * The restoreColumn method finds the removed column with the given header
 * and adds that column back to the table and removes it from the removedColumns vector.
 * 
 * @param header is the String representation of the table column to be restored.
 */
	public void restoreColumn(String header){
		for(int i=0; i<removedColumns.size(); i++){
			// The header match ignores case, and the cast assumes every header value is a String.
			// If no hidden column matches, nothing changes.
			if(((String) removedColumns.get(i).getHeaderValue()).equalsIgnoreCase(header)){
				// addColumn appends at the right edge, so call reorderColumns afterwards to return
				// to header order.
				this.addColumn(removedColumns.get(i));
				removedColumns.remove(i);
				break;
			}
		}
	}
	
/**
 * The reorderColumns method simply puts all the available columns back into their original order
 * if they have each been restored in a random order.
 */
	public void reorderColumns(){
		// The target order is the header list for this file's verbosity, e.g. brief: Level, PID,
		// Tag, Message.
		String[] headers = Constants.COLUMN_HEADERS[((ListTableModel) dataModel).verbosity];
		int length = headers.length;
		int count = getColumnCount();
		int columnCounter;
		int currentPlace = 0;
		TableColumn col = null;
		TableColumnModel model = this.getColumnModel();
		// Each header is searched for only from currentPlace onward, because columns before it are
		// already in their final place. A header with no visible column is skipped without
		// advancing currentPlace. Example: visible Message, Level under brief. Level moves from 1
		// to 0, PID and Tag are skipped, and Message is already at 1.
		for(int headerCounter=0; headerCounter<length && currentPlace<count; headerCounter++){
			for(columnCounter=currentPlace; columnCounter<count; columnCounter++){
				col = model.getColumn(columnCounter);
				if(col.getHeaderValue().toString().equalsIgnoreCase(headers[headerCounter])){
					if(columnCounter != currentPlace){
						model.moveColumn(columnCounter, currentPlace);
					}
					currentPlace++;
					break;
				}
			}
			
		}
	}
	
/**
 * The getColumnClass method is an inherited method simply used display all cells in a String format.
 * 
 *  @param	columnIndex is the index of the column whose cells type is to be returned.
 * @return a Class with the type of column elements.
 */
	@Override
	public Class<String> getColumnClass(int columnIndex){
	    // Every column reports String, so the default String renderer is used for all cells.
	    return String.class;
	}
	
/**
 * The setupColumnWidths method goes through each column of the table
 * and sets it's default width as specified in the Constants class.
 */
	public void setupColumnWidths(){
		// The header is looked up by view position in the header list of the verbosity.
		int columnCount = this.getColumnCount();
		for(int iterator=0; iterator < columnCount; iterator++){
			String header = Constants.COLUMN_HEADERS[((ListTableModel) dataModel).verbosity][iterator];
			if(header.equalsIgnoreCase(Constants.TIME_HEADER)){
				columnModel.getColumn(iterator).setPreferredWidth(Constants.TIME_COLUMN_WIDTH);
			}
			else if(header.equalsIgnoreCase(Constants.LEVEL_HEADER)){
				columnModel.getColumn(iterator).setPreferredWidth(Constants.LEVEL_COLUMN_WIDTH);
			}
			else if(header.equalsIgnoreCase(Constants.TAG_HEADER)){
				columnModel.getColumn(iterator).setPreferredWidth(Constants.TAG_COLUMN_WIDTH);
			}
			else if(header.equalsIgnoreCase(Constants.PID_HEADER)){
				columnModel.getColumn(iterator).setPreferredWidth(Constants.PID_COLUMN_WIDTH);
			}
			else if(header.equalsIgnoreCase(Constants.MESSAGE_HEADER)){
				columnModel.getColumn(iterator).setPreferredWidth(Constants.MESSAGE_COLUMN_WIDTH);
			}
		}
	}

/**
 * The getCellRenderer method is inherited and used to render the text of the cell in
 * a color depending upon the level of its row, so that the levels easily stand out.
 * 
 * @param row is the row number of the current cell.
 * @param column is the column number of the current cell.
 * 
 * @return the renderer as a TableCellRenderer
 */
	@Override
	public TableCellRenderer getCellRenderer(int row, int column){
		// levelPos is a view index and stays -1 when no visible column is named Level. In that
		// case every row gets the default color.
		int levelPos = -1;
		for(int i=0; i<this.getColumnCount(); i++){
			String checker = this.getColumnName(i);
			if(checker == Constants.LEVEL_HEADER){
				levelPos = i;
			}
		}
		if(levelPos != -1){
			// Rows folded into the message column return " " here. That matches no level, so those
			// rows get the default color.
			String checker = (String) this.getValueAt(row, levelPos);
			if(checker.equalsIgnoreCase(Constants.DEBUG_LEVEL)){
				// The default renderer paints unselected cells with the table's foreground, so the
				// color is set on the table for each cell just before the renderer is fetched.
				this.setForeground(Constants.DEBUG_COLOR);
			} else if(checker.equalsIgnoreCase(Constants.INFO_LEVEL)){
				this.setForeground(Constants.INFO_COLOR);
			} else if(checker.equalsIgnoreCase(Constants.WARNING_LEVEL)){
				this.setForeground(Constants.WARNING_COLOR);
			} else if(checker.equalsIgnoreCase(Constants.ERROR_LEVEL)){
				this.setForeground(Constants.ERROR_COLOR);
			} else if(checker.equalsIgnoreCase(Constants.VERBOSE_LEVEL)){
				this.setForeground(Constants.VERBOSE_COLOR);
			} else if(checker.equalsIgnoreCase(Constants.SILENT_LEVEL)){
				this.setForeground(Constants.SILENT_COLOR);
			} else if(checker.equalsIgnoreCase(Constants.FATAL_LEVEL)){
				this.setForeground(Constants.FATAL_COLOR);
			} else{
				this.setForeground(Constants.DEFAULT_COLOR);
			}
		} else{
			this.setForeground(Constants.DEFAULT_COLOR);
		}
		return super.getCellRenderer(row, column);
	}

}
