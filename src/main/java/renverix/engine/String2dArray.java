package renverix.engine;

import quicksilver.logcatview.Constants;

/**
 * Rows grow by doubling as they are added. size counts the filled rows and data.length is the
 * capacity. Rows added are kept as they are, so each row has the length it was added with.
 */
public class String2dArray {
    public int verbosity;
    public int size;
    public String[][] data;

    public String2dArray(){
        verbosity = Constants.TRASH_VERBOSITY;
        size = 0;
        data = null;
    }

    public String2dArray(int newSize, int newVerbosity){
        verbosity = newVerbosity;
        size = newSize;
        data = new String[size][Constants.COLUMN_HEADERS[newVerbosity].length];
    }

    public void add(String[] stuff){
        // An array without room, new or built with a size of zero, starts with 100 rows.
        if(data == null || data.length == 0){
            data = new String[100][];
            size = 0;
        }
        // When full, row references are copied into an array twice as large, so 100 rows become
        // 200.
        if(size >= data.length){
            String[][] newString = new String[size*2][data[0].length];
            for(int i = 0; i < size; i++){
                newString[i] = data[i];
            }
            data = newString;
        }
        // The row is stored by reference, and its length is not checked against the column count.
        data[size] = stuff;
        size++;
    }

    /**
     * Shrinks capacity to size, so that data.length equals the row count.
     */
    public void trim(){
        String[][] newString = new String[size][];
        for(int i = 0; i < size; i++){
            newString[i] = data[i];
        }
        data = newString;
    }
}
