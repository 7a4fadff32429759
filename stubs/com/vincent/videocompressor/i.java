package com.vincent.videocompressor;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

/** Video compressor stand-in, under the names this code uses: ffmpeg scales to 480 lines. */
public final class i {
    /** onStart, onSuccess, a() failed, a(percent). */
    public interface a_2 {
        void onStart();

        void onSuccess();

        void a();

        void a(float percent);
    }

    public static void a(Context context, String source, String destination, a_2 listener) {
        FFmpeg.getInstance(context).execute(new String[]{"-y", "-i", source, "-vf", "scale=-2:480", destination},
                new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        listener.a();
                    }
                });
    }
}
