package quicksilver.logcatview;

import javax.swing.JScrollPane;

/**
 * The ScrollTable class is a JScrollPane that contains a ColorLogCatTable as well as it's associated TableFilter.
 * 
 *
 */
public class ScrollTable extends JScrollPane{
	private static final long serialVersionUID = 1L;
	public TableFilter filters;
	public ColorLogCatTable table;
	
/**
 * The constructor for the ScrollTable class.
 * @param newFilter is the TableFilter within the JScrollPane.
 * @param newTable is the actual table to be displayed within the JScrollPane.
 */
	public ScrollTable(TableFilter newFilter, ColorLogCatTable newTable){
		// The table becomes the viewport view. filters holds this table's filter values, which
		// FinalTabPane.updateLevelButtons reads.
		super(newTable);
		filters = newFilter;
		table = newTable;
	}
}
