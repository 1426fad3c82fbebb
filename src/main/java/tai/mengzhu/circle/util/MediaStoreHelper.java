/*
 * Tells the media scanner about a file, or deletes MediaStore rows whose DATA column equals a
 * path. removeMedia searches only the video table and deleteMedia the wider external files table;
 * both share delete.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreHelper {

    public static void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void removeMedia(Context context, String path) {
        delete(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static void deleteMedia(Context context, String path) {
        delete(context, MediaStore.Files.getContentUri("external"), path);
    }

    private static void delete(Context context, Uri uri, String path) {
        try {
            // The path goes in as a bound argument, so no quoting is needed.
            context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (SecurityException e) {
            // Not there, or not the app's.
        }
    }
}
