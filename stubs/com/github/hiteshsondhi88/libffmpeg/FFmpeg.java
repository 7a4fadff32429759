package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/** FFmpeg library stand-in: it hands each command on to the machine's ffmpeg. */
public class FFmpeg {
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FFmpeg getInstance(Context context) {
        // Returns a new object on every call, unlike the library, whose getInstance hands back one
        // shared instance.
        return new FFmpeg();
    }

    public void execute(String[] command, ExecuteBinaryResponseHandler handler) {
        handler.onStart();
        // Runs whatever ffmpeg is found on the PATH, not a binary packed with the app, and puts
        // -nostdin ahead of the given arguments.
        ProcessBuilder builder = new ProcessBuilder("ffmpeg", "-nostdin").redirectErrorStream(true);
        builder.command().addAll(Arrays.asList(command));
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            int exit;
            try {
                Process process = builder.start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = reader.readLine()) != null; output.append(line).append('\n')) {
                    String progress = line;
                    main.post(() -> handler.onProgress(progress));
                }
                exit = process.waitFor();
            } catch (Exception e) {
                output.append(e);
                exit = -1;
            }
            boolean success = exit == 0;
            main.post(() -> {
                if (success) {
                    handler.onSuccess(output.toString());
                } else {
                    handler.onFailure(output.toString());
                }
            });
        }).start();
    }
}
