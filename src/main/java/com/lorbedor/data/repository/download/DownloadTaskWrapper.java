/*
 * Plain holder of one download's URL, target path and expected size, fixed at construction, plus
 * an overwrite flag that can be changed afterwards through its setter.
 */
package com.lorbedor.data.repository.download;

/**
 * What one download fetches and where it writes it.
 */
public class DownloadTaskWrapper {

    private final String url;
    private final String filePath;
    private final long fileSize;
    /**
     * The only non-final field, so its value can differ between when the wrapper is made and when
     * it is read.
     */
    private boolean overwriteFile;

    public DownloadTaskWrapper(String url, String filePath, long fileSize, boolean overwriteFile) {
        this.url = url;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.overwriteFile = overwriteFile;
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

    public void setOverwriteFile(boolean overwriteFile) {
        this.overwriteFile = overwriteFile;
    }
}
