/*
 * Converts a Uri returned by the system picker into a filesystem path that ffmpeg and the metadata
 * reader can open.
 */
package core.video.editor.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked media Uri into a file path.
 */
public final class PathUtil {

    /** Null for a null Uri; a file Uri's path; for a content Uri its MediaStore data column. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // A content Uri is asked for its data column; no matching row gives null. The cursor
            // is closed on every return.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
