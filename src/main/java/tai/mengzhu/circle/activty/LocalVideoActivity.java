/*
 * Lists the device's videos from MediaStore by title and opens SimplePlayer on the tapped one.
 * onCreate reads each title and file path into two parallel lists, shows the titles in a plain
 * ListView, and uses the clicked position to pick the matching path.
 */
package tai.mengzhu.circle.activty;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video.Media;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> titles = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        String[] columns = {Media.TITLE, Media.DATA};
        // Indexes 0 and 1 below follow the columns array; a null cursor just leaves both lists
        // empty.
        try (Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                titles.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // Position i indexes both lists, which stay aligned because each row adds to both.
        list.setOnItemClickListener((parent, view, i, id) -> SimplePlayer.playVideo(this, titles.get(i), paths.get(i)));
        setContentView(list);
    }
}
