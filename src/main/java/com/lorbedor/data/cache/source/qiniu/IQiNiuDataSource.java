package com.lorbedor.data.cache.source.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;

import java.util.List;

import rx.Observable;

/**
 * Upload tokens kept on the device.
 */
public interface IQiNiuDataSource {

    /**
     * The stored token for a server and upload type, or null.
     */
    Observable<QiNiuInfo> getQiNiuInfo(int serverType, int uploadType);

    boolean saveQiNiuInfoList(List<QiNiuInfo> list);
}
