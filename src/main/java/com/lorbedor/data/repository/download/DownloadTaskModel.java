/*
 * Holds one download's fixed settings, built once through Builder, together with a mutable
 * TaskStatus that starts as WAITING and is overwritten by setProgress from each Progress update.
 * getTaskStatus hands out that same instance, so readers see later updates, and any code holding
 * it can change its public fields.
 */
package com.lorbedor.data.repository.download;

/**
 * A download to run: its address, target file and expected size, and how far it has come.
 */
public class DownloadTaskModel {

    private final String url;
    private final String filePath;
    private final long fileSize;
    private final boolean overwriteFile;
    /**
     * Created with the model and never replaced; only its fields change.
     */
    private final TaskStatus taskStatus = new TaskStatus();

    private DownloadTaskModel(Builder builder) {
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.fileSize = builder.fileSize;
        this.overwriteFile = builder.overwriteFile;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isOverwriteFile() {
        return overwriteFile;
    }

    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    /**
     * Takes over the progress of the running download.
     */
    public void setProgress(Progress progress) {
        // Copies both byte counts first, then picks the status by testing done before failed, so a
        // Progress marked both done and failed counts as FINISHED. Example: Progress(512, 1024,
        // false, false) gives progress 512, length 1024 and DOWNLOADING.
        taskStatus.progress = progress.getProgress();
        taskStatus.length = progress.getLength();
        if (progress.isDone()) {
            taskStatus.status = TaskStatus.FINISHED;
        } else if (progress.isFailed()) {
            taskStatus.status = TaskStatus.FAILED;
        } else {
            taskStatus.status = TaskStatus.DOWNLOADING;
        }
    }

    /**
     * status is FINISHED (0), DOWNLOADING or FAILED; progress and length are in bytes.
     */
    public static class TaskStatus {
        public static final int FINISHED = 0;
        public static final int DOWNLOADING = 1;
        public static final int FAILED = 2;
        public static final int WAITING = 3;

        /**
         * WAITING holds only until the first setProgress call, because setProgress never sets it
         * again.
         */
        public int status = WAITING;
        public long progress;
        public long length;
    }

    public static class Builder {
        private String url;
        private String filePath;
        private long fileSize;
        private boolean overwriteFile;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder overwriteFile(boolean overwriteFile) {
            this.overwriteFile = overwriteFile;
            return this;
        }

        /**
         * build performs no checks, so unset fields stay null, 0 or false.
         */
        public DownloadTaskModel build() {
            return new DownloadTaskModel(this);
        }
    }
}
