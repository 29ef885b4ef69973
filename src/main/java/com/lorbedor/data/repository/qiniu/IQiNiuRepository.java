package com.lorbedor.data.repository.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

import java.util.List;

import rx.Observable;

/**
 * Upload tokens and conversions of uploaded files.
 */
public interface IQiNiuRepository {

    /**
     * The upload tokens of every upload type for a server.
     */
    Observable<List<QiNiuInfo>> getQiNiuInfo(int serverType);

    /**
     * Turns a file sent in chat into a file of the user's own.
     */
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(String url);

    /**
     * Turns a file of another area into a file of the user's own; emits its new address.
     */
    Observable<String> convertOtherAttachment(String url);
}
