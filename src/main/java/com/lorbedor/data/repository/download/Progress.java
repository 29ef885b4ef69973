package com.lorbedor.data.repository.download;

/**
 * How far a download is: bytes done of the total, and whether it finished or failed.
 */
public class Progress {

    private final long progress;
    private final long length;
    private final boolean done;
    private final boolean failed;

    public Progress(long progress, long length, boolean done, boolean failed) {
        this.progress = progress;
        this.length = length;
        this.done = done;
        this.failed = failed;
    }

    public long getProgress() {
        return progress;
    }

    public long getLength() {
        return length;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isFailed() {
        return failed;
    }
}
