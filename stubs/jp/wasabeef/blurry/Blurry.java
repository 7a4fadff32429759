package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** Blur library stand-in: a plain box blur. */
public final class Blurry {
    public static Composer with(Context context) {
        return new Composer();
    }

    public static class ImageComposer {
        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }
    }

    public static class Composer {
        private int radius;
        private ImageComposer.ImageComposerListener listener;
        private Bitmap source;

        /**
         * Returns nothing, unlike the library's chainable builder, so it cannot be chained.
         */
        public void radius(int radius) {
            this.radius = radius;
        }

        public void async(ImageComposer.ImageComposerListener listener) {
            this.listener = listener;
        }

        public Composer from(Bitmap source) {
            this.source = source;
            return this;
        }

        /** Blurs a copy on a background thread; the listener gets it on the main thread. */
        public void into(ImageView into) {
            Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
            new Thread(() -> {
                int w = copy.getWidth(), h = copy.getHeight();
                int[] pixels = new int[w * h];
                copy.getPixels(pixels, 0, w, 0, 0, w, h);
                for (int[] pass : new int[][]{{w, h, 1, w}, {h, w, w, 1}}) {
                    for (int line = 0; line < pass[1]; line++) {
                        blur(pixels, line * pass[3], pass[2], pass[0]);
                    }
                }
                copy.setPixels(pixels, 0, w, 0, 0, w, h);
                BitmapDrawable drawable = new BitmapDrawable(into.getResources(), copy);
                new Handler(Looper.getMainLooper()).post(() -> listener.onImageReady(drawable));
            }).start();
        }

        /** Averages each channel of the length pixels from start, step apart, over those within radius. */
        private void blur(int[] pixels, int start, int step, int length) {
            int[] line = new int[length];
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
                pixels[start + i * step] = 0;
            }
            for (int shift = 0; shift < 32; shift += 8) {
                for (int i = -radius, sum = 0; i < length; i++) {
                    sum += (i + radius < length ? line[i + radius] >>> shift & 0xff : 0) - (i > radius ? line[i - radius - 1] >>> shift & 0xff : 0);
                    if (i >= 0) {
                        pixels[start + i * step] |= sum / (Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1) << shift;
                    }
                }
            }
        }
    }
}
