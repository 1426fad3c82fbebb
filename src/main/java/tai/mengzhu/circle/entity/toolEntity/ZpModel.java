/*
 * Appends path as a new row of table zp in works.db, creating the table on first use; duplicates
 * add more rows.
 */
package tai.mengzhu.circle.entity.toolEntity;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import tai.mengzhu.circle.App;

public class ZpModel {
    public String path;

    public void save() {
        // Needs App.onCreate to have run first; the database is closed after each save.
        try (SQLiteDatabase db = App.getContext().openOrCreateDatabase("works.db", Context.MODE_PRIVATE, null)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS zp (path TEXT)");
            ContentValues values = new ContentValues();
            values.put("path", path);
            db.insert("zp", null, values);
        }
    }
}
