/*
 * Single shared slot for a bitmap, reachable from anywhere in the app through getInstance.
 */
package core.video.editor.util;

import android.graphics.Bitmap;

/**
 * Keeps the last blurred thumbnail for the whole app.
 */
public final class BitmapHolder {
    /**
     * Created once when the class loads; every caller gets this instance, so a later setBitmap
     * replaces the bitmap for all readers.
     */
    private static final BitmapHolder INSTANCE = new BitmapHolder();
    private Bitmap bitmap;

    public static BitmapHolder getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
