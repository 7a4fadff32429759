package com.github.hiteshsondhi88.libffmpeg;

/** FFmpeg library stand-in: hears of a run on the main thread. */
public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }
}
