/*
 * Wraps one video's Uri, fixed at construction; the side-by-side list shows and removes these.
 */
package core.video.editor.model;

import android.net.Uri;

/**
 * One picked video.
 */
public class VideoItem {
    private final Uri uri;

    public VideoItem(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
