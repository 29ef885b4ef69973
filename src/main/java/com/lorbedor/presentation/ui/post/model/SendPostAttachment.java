package com.lorbedor.presentation.ui.post.model;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;

/**
 * One attachment of a post as it is sent (as JSON): an uploaded file by key, a local file by path,
 * or a web link.
 */
public class SendPostAttachment {
    public String name;
    public String key;
    public String url;
    public long size;
    public boolean is_link;

    public SendPostAttachment(PostUploadPicInfo picInfo) {
        this(picInfo, picInfo.getFileName());
    }

    public SendPostAttachment(PostUploadDocInfo docInfo) {
        this(docInfo, docInfo.getFileName());
    }

    private SendPostAttachment(QiNiuUploadInfo info, String name) {
        this.name = name;
        key = info.key;
        url = info.getUrl();
        size = info.size;
    }

    public SendPostAttachment(String filePath, int size, String name) {
        this.name = name;
        url = filePath;
        this.size = size;
    }

    public SendPostAttachment(String name, String link) {
        this.name = name;
        url = link;
        is_link = true;
    }
}
