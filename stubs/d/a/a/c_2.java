package d.a.a;

import android.graphics.drawable.BitmapDrawable;

/** Blur library stand-in: hears of the blurred image. */
public interface c_2 {
    void a(BitmapDrawable bitmapDrawable);
}
