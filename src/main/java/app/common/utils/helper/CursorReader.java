/*
 * Wraps an Android Cursor so that columns are read by name instead of by index, and returns null
 * instead of failing when a column is missing.
 */
package app.common.utils.helper;

import android.database.Cursor;

public class CursorReader {

    private Cursor cursor;

    public CursorReader(Cursor cursor){
        this.cursor=cursor;
    }

    public Cursor getCursor(){
        return this.cursor;
    }

    public void close(){
        this.cursor.close();
    }

    public Long getLong(String columnName){
        // getColumnIndex gives -1 for a column that is not there, which maps to null; the cursor
        // must already be positioned on a row.
        int index=cursor.getColumnIndex(columnName);
        return index==-1? null:cursor.getLong(index);
    }

    public String getString(String columnName){
        int index=cursor.getColumnIndex(columnName);
        return index==-1? null:cursor.getString(index);
    }

    public Integer getInteger(String columnName){
        int index=cursor.getColumnIndex(columnName);
        return index==-1? null:cursor.getInt(index);
    }

}
