package tai.mengzhu.circle.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreHelper {

    /**
     * Has the media scanner add the file to the gallery.
     */
    public static void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Removes the file's entry from the gallery's videos.
     */
    public static void removeMedia(Context context, String path) {
        delete(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    /**
     * Removes the file's entry from all of the media files.
     */
    public static void deleteMedia(Context context, String path) {
        delete(context, MediaStore.Files.getContentUri("external"), path);
    }

    /**
     * The media store refuses to delete entries that are not there or not the app's: then there is
     * nothing to remove.
     */
    private static void delete(Context context, Uri uri, String path) {
        try {
            context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
