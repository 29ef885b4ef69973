/*
 * Edits the user's own profile. Avatars go through the app's upload manager, and saving sends the
 * profile fields to the passport source. After a successful save, the fields are copied into the
 * locally stored current user and a UserProfileUpdateEvent is posted on the app event bus for
 * other screens. Upload and save are separate calls, and saveProfile stores whatever url it is
 * given.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

public class PersonalProfilePresenter<T extends IPersonalProfileView> extends BasePresenter<T> implements IPersonalProfilePresenter {

    PassportViewData mPassportViewData;

    public PersonalProfilePresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        mView.renderView();
    }

    /**
     * The upload results are ignored; the view is told the upload finished with the same info
     * object it passed in, and a loading view wraps the whole upload.
     */
    @Override
    public void uploadAvatar(final QiNiuUploadInfo qiNiuUploadInfo) {
        util().qiNiuUploadManage().upload(qiNiuUploadInfo, null)
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>loadingView(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {

                    // By the Rx contract, onCompleted and onError never both run, so exactly one
                    // of the finished or failed callbacks reaches the view.
                    @Override
                    public void onCompleted() {
                        mView.uploadAvatarFinished(qiNiuUploadInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.uploadAvatarFailed();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                    }
                });
    }

    @Override
    public void saveProfile(final String url, final String name, final String company, final String duty, final String birthday, final int sex) {
        // The local copy is written in doOnNext, upstream of the subscriber. It is saved only once
        // the server call emits, and before the view hears of success; a failed server call leaves
        // the stored user unchanged.
        mPassportViewData.updatePersonalProfile(url, name, company, duty, birthday, sex)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Every profile field is overwritten, including the birthday string and
                        // the integer sex, and then persisted with save().
                        CurUser curUser = getCurUser();
                        curUser.fullName = name;
                        curUser.avatar = url;
                        curUser.company = company;
                        curUser.profession = duty;
                        curUser.birth = birthday;
                        curUser.gender = sex;
                        curUser.save();
                    }
                })
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onSaveProfileFailed();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The event is posted before the view callback, so listeners are notified
                        // even if the view closes itself on success.
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                        mView.onSaveProfileSuccess();
                    }
                });
    }
}
