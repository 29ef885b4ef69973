package com.lorbedor.data.repository.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;

import rx.Observable;

/**
 * New versions of the app.
 */
public interface IUpgradeRepository {

    /**
     * The newest version for the channel, compared with versionCode.
     */
    Observable<UpgradeInfo> checkUpgrade(String channel, int versionCode, String appKey);
}
