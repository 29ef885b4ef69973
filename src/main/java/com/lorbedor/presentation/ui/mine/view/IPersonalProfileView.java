package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The user's own profile: avatar, name, company, job, birthday and sex.
 */
public interface IPersonalProfileView extends IBaseView {
    void renderView();

    void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo);

    void uploadAvatarFailed();

    void onSaveProfileSuccess();

    void onSaveProfileFailed();
}
