/*
 * Profile screen actions: load data, upload an avatar described by QiNiuUploadInfo, and save the
 * profile fields, with sex passed as an int.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPersonalProfilePresenter extends IPresenter {
    void initData();

    void uploadAvatar(QiNiuUploadInfo qiNiuUploadInfo);

    void saveProfile(String url, String name, String company, String duty, String birthday, int sex);
}
