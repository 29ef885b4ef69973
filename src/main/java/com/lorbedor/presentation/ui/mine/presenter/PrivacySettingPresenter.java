/*
 * Shows and changes the current user's two privacy flags: whether the mobile number is private and
 * whether the email is private. loadSetting copies both flags from the locally held CurUser to the
 * view. updateSetting sends one flag to the server through PassportViewData. Only after that call
 * completes does it write the same flag into the local CurUser and save it through
 * CurUserViewData, so the local copy never runs ahead of the server.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class PrivacySettingPresenter<T extends IPrivacySettingView> extends BasePresenter<T> implements IPrivacySettingPresenter {
    private final PassportViewData mPassportViewData;
    private final CurUserViewData mCurUserViewData;

    public PrivacySettingPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        mPassportViewData = passportViewData;
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void loadSetting() {
        CurUser curUser = getCurUser();
        mView.renderSetting(curUser.isPrivateMobile, curUser.isPrivateEmail);
    }

    @Override
    public void updateSetting(final int type, final boolean value) {
        mPassportViewData.updatePassportSetting(type, value)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request has left the local flags untouched, so reloading after
                        // the error pushes the stored values back to the view.
                        mView.showError(e);
                        loadSetting();
                    }

                    // The request emits Void, so all the work waits for completion.
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        CurUser curUser = getCurUser();
                        // The type picks the field: PrivateMobile sets isPrivateMobile and
                        // PrivateEmail sets isPrivateEmail. Any other type changes neither, yet
                        // the user is still saved.
                        if (type == IPassportRepository.SettingType.PrivateMobile) {
                            curUser.isPrivateMobile = value;
                        } else if (type == IPassportRepository.SettingType.PrivateEmail) {
                            curUser.isPrivateEmail = value;
                        }
                        // The Boolean result is ignored; only the local write matters here.
                        mCurUserViewData.updateLocalUser(curUser).subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                            }
                        });
                    }
                });
    }
}
