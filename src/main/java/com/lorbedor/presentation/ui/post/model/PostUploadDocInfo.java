/*
 * A document or web link attached to a post, together with the upload state that the uploader
 * changes over time. A file starts in WAIT with its size read from disk. A link starts already
 * DONE with full progress, so it is treated as finished without any upload. The interface getters
 * map the superclass's path and size onto document fields; there is no file id or node id, because
 * nothing here comes from the knowledge store.
 */
package com.lorbedor.presentation.ui.post.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalteza.utils.FileUtil;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;

/**
 * A local document (or a web link) attached to a post, with its upload progress.
 */
public class PostUploadDocInfo extends QiNiuUploadInfo implements IPostDoc, IUploadInfo {
    /**
     * Starts in WAIT for a file; the link constructor sets DONE.
     */
    public int status = UploadStatus.WAIT;
    public double percent;
    public boolean isCanceled;
    public String fileName;
    public boolean allowEdit;

    public PostUploadDocInfo(String filePath) {
        super(filePath, 1);
        fileName = FileUtil.getFileName(filePath);
        // File.length() returns 0 for a path that does not exist, so a missing file is reported
        // with size 0 instead of failing.
        size = new java.io.File(filePath).length();
    }

    /**
     * A web link: nothing is uploaded, the link is sent as its path.
     */
    public PostUploadDocInfo(String title, String linkUrl) {
        // The link is stored as the file path, so getOriginUrl returns the link itself.
        super(linkUrl, 1);
        fileName = title;
        // Only links are editable.
        allowEdit = true;
        // Done, successful and at full progress from the start, so any progress display treats a
        // link as already sent.
        status = UploadStatus.DONE;
        result = true;
        percent = 1.0;
    }

    @Override
    public String getFileId() {
        return null;
    }

    @NonNull
    @Override
    public String getFileName() {
        // An empty or null title falls back to the name taken from the path; for a link, that path
        // is the link itself.
        return !TextUtils.isEmpty(fileName) ? fileName : FileUtil.getFileName(filePath);
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return filePath;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }
}
