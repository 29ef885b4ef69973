/*
 * Forwards attachment conversion for a URL to the injected QiNiu repository and returns its
 * Observables unchanged. Message attachments yield a ConvertedMsgFileEntity; other attachments
 * yield a String.
 */
package com.lorbedor.domain.viewdata.dispatch;

import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

public class DispatchViewData extends BaseViewData {

    IQiNiuRepository mQiNiuRepository;

    public DispatchViewData(IQiNiuRepository qiNiuRepository)
    {
        mQiNiuRepository = qiNiuRepository;
    }

    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String url) {
        return mQiNiuRepository.convertMessageAttachment(url);
    }

    public Observable<String> convertOtherAttachment(String url) {
        return mQiNiuRepository.convertOtherAttachment(url);
    }
}
