/*
 * Copies one cursor row into ContentValues keyed by column name, picking the getter for each cell
 * from the type it holds.
 */
package cn.selrora.common.util;

import android.content.ContentValues;
import android.database.Cursor;

public final class SQLiteUtil {

    private SQLiteUtil() {
    }

    /**
     * The cursor's current row, each column under its name with the type SQLite stored.
     */
    public static ContentValues convertCursorToValues(Cursor cursor) {
        // Sized to the column count. The cursor must already be on a row, since every getter reads
        // the current position.
        ContentValues values = new ContentValues(cursor.getColumnCount());
        for (int index = 0; index < cursor.getColumnCount(); index++) {
            // Two columns with the same name, as from a join, share one key, and the later column
            // wins.
            String name = cursor.getColumnName(index);
            // getType works per cell, so one column can give a Long in one row and a String in
            // another. Integers widen to Long and reals to Double.
            switch (cursor.getType(index)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(name, cursor.getLong(index));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(name, cursor.getDouble(index));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    values.put(name, cursor.getString(index));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(name, cursor.getBlob(index));
                    break;
                default:
                    // FIELD_TYPE_NULL lands here and is stored as an explicit null, so the key is
                    // still present.
                    values.putNull(name);
                    break;
            }
        }
        return values;
    }
}
