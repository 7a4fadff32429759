/*
 * Static helpers that open a MediaMetadataRetriever on a video, read one frame or one metadata
 * value, and close it again.
 */
package core.video.editor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Reads frames and metadata of videos.
 */
public final class VideoThumbnailUtil {

    /** The first frame of the video, or null when there is none. */
    public static Bitmap getThumbnail(Context context, Uri uri) {
        // try-with-resources closes the retriever on every path.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            // Any failure, such as an unreadable source, gives null rather than an exception.
            return null;
        }
    }

    /** A metadata value of the video at path. */
    public static String getMetadata(String path, int key) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            // Returns the metadata as text, for example "1000" for a one-second duration; a
            // missing key or unreadable file gives null.
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getDuration(String path) {
        // Milliseconds. Long.parseLong throws NumberFormatException when the duration text is null
        // or not a number.
        return Long.parseLong(getMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION));
    }
}
