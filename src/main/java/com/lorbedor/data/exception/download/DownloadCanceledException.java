package com.lorbedor.data.exception.download;

/**
 * A download was stopped before it finished.
 */
public class DownloadCanceledException extends Exception {

    public DownloadCanceledException() {
        super();
    }
}
