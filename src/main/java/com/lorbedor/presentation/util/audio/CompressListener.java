package com.lorbedor.presentation.util.audio;

/**
 * Told how a compressor command runs and ends.
 */
public interface CompressListener {

    void onExecSuccess(String message);

    void onExecFail(String reason);

    void onExecProgress(String message);
}
