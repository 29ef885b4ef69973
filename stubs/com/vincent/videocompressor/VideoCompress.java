// Stand-in for the vincent VideoCompressor (not served here): there is no transcoder here, so
// every compression reports failure at once; only the members lorbedor calls.
package com.vincent.videocompressor;

public final class VideoCompress {

    private VideoCompress() {
    }

    /**
     * Told how a compression goes.
     */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        listener.onFail();
    }
}
