/*
 * Fetches upload tokens per server type and asks the server to convert attachments. Each call goes
 * to the IQiNiuService from ApiServiceProxy with the token that GlobalEntity holds at call time.
 */
package com.lorbedor.data.repository.qiniu.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.qiniu.IQiNiuService;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Upload tokens and file conversions from the server.
 */
public class QiNiuRepositoryImpl implements IQiNiuRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public QiNiuRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looked up through the proxy on every call, and nothing is cached in this class.
     */
    private IQiNiuService getQiNiuService() {
        return mApiServiceProxy.getProxy(IQiNiuService.class);
    }

    @Override
    public Observable<List<QiNiuInfo>> getQiNiuInfo(int serverType) {
        return getQiNiuService().getQiNiuInfo(mGlobalEntity.getToken(), serverType);
    }

    @Override
    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String url) {
        return getQiNiuService().convertMessageAttachment(mGlobalEntity.getToken(), url);
    }

    @Override
    public Observable<String> convertOtherAttachment(String url) {
        return getQiNiuService().convertOtherAttachment(mGlobalEntity.getToken(), url);
    }
}
