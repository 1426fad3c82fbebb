package tai.mengzhu.circle.entity.toolEntity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import tai.mengzhu.circle.App;

/**
 * A saved work: the path of a processed video, kept in the app's database.
 */
public class ZpModel {
    public String path;

    public void save() {
        try (SQLiteDatabase db = App.getContext().openOrCreateDatabase("works.db", 0, null)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS zp (id INTEGER PRIMARY KEY, path TEXT)");
            ContentValues values = new ContentValues();
            values.put("path", path);
            db.insert("zp", null, values);
        }
    }
}
