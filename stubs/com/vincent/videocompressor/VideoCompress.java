package com.vincent.videocompressor;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

/** Video compressor stand-in: ffmpeg scales to 480 lines. */
public final class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(Context context, String source, String destination, CompressListener listener) {
        // Never calls onProgress, which the library calls while compressing.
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
                        listener.onFail();
                    }
                });
    }
}
