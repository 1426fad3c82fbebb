/*
 * Deletes the file at path, without reporting whether deletion worked.
 */
package tai.mengzhu.circle.util;

import java.io.File;

public class FileCleaner {

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
