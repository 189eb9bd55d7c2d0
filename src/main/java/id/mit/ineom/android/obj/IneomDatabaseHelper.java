/*
 * Creates and opens the local SQLite database "ineom.db" at schema version 1. On first creation it
 * builds the reporter, reporter_data, discuss, discuss_data and user tables. nextReporterId reads
 * the reporter table to produce the next id.
 */
package id.mit.ineom.android.obj;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class IneomDatabaseHelper extends SQLiteOpenHelper {

    public IneomDatabaseHelper(Context context) {
        super(context, "ineom.db", null, 1);
    }

    /**
     * An aggregate MAX query without GROUP BY returns a single row, so the result is the largest
     * stored reporter_id plus one; a maximum of 7 yields 8. The id is only computed here, not
     * inserted.
     */
    public int nextReporterId(){
        Log.e("IneomDB", "SELECT MAX(reporter_id) FROM reporter");
        Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(reporter_id) FROM reporter", null);
        try {
            if (cursor.moveToNext()){
                return cursor.getInt(0) + 1;
            }else{
                return 1;
            }
        } finally {
            // The cursor is closed in finally, so it is released on both return paths.
            cursor.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // reporter_data has no key or constraint tying its reporter_id to the reporter table.
        db.execSQL("CREATE TABLE reporter (reporter_id INTEGER NOT NULL, name VARCHAR(25) NOT NULL, created INTEGER NOT NULL, PRIMARY KEY (reporter_id));");
        db.execSQL("CREATE TABLE reporter_data (reporter_id INTEGER, event_code INTEGER, event_time INTEGER, event_value CHAR(48));");

        // discuss_marked_deleted defaults to 0 when an insert omits it.
        db.execSQL("CREATE TABLE discuss (" +
                "discuss_id INTEGER NOT NULL, " +
                "discuss_title CHAR(128) NOT NULL, " +
                "discuss_creator VARCHAR(64) NOT NULL, " +
                "discuss_created INTEGER NOT NULL, " +
                "discuss_created_area CHAR(6) NOT NULL, " +
                "discuss_tag VARCHAR(25) NOT NULL, " +
                "discuss_last_time INTEGER NOT NULL," +
                "discuss_total_unread INTEGER NOT NULL, " +
                "discuss_total_member INTEGER NOT NULL, " +
                "discuss_marked_deleted INTEGER DEFAULT 0 NOT NULL, " +
                "PRIMARY KEY (discuss_id));");

        // discuss_data_id must be unique, but every discuss_data_type and discuss_data_value may
        // be NULL.
        db.execSQL("CREATE TABLE discuss_data (" +
                "discuss_data_id INTEGER NOT NULL, " +
                "discuss_id INTEGER NOT NULL, " +
                "user_id INTEGER NOT NULL, " +
                "discuss_data_date_time INTEGER NOT NULL, " +
                "discuss_data_event INTEGER NOT NULL, " +
                "discuss_data_type INTEGER, " +
                "discuss_data_value TEXT, " +
                "UNIQUE (discuss_data_id));");

        db.execSQL("CREATE TABLE user (user_id INTEGER NOT NULL, " +
                "user_name VARCHAR(64) NOT NULL, " +
                "PRIMARY KEY (user_id));");
    }

    /**
     * Does nothing, so raising the version number passed to the constructor would leave the
     * existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
