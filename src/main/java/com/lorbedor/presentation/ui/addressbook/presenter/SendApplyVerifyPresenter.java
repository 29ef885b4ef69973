/*
 * Backs the friend request form. It reads the current user's name and work info for the
 * ISendApplyVerifyView, and saves a new company and job first to the server and then to the local
 * user. It also sends the friend request through ContactViewData and passes the result back to the
 * view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SendApplyVerifyPresenter extends BasePresenter<ISendApplyVerifyView> implements ISendApplyVerifyPresenter {
    private final ContactViewData mContactViewData;
    private final PassportViewData mPassportViewData;

    public SendApplyVerifyPresenter(ContactViewData contactViewData, PassportViewData passportViewData) {
        mContactViewData = contactViewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public String getCurrentUserName() {
        // Reads fullName from the object that getCurUser returns; no request is made.
        return getCurUser().fullName;
    }

    @Override
    public void getCurrentUserWorkInfo() {
        CurUser curUser = getCurUser();
        // TextUtils.isEmpty treats null and empty text alike. The work info is shown when either
        // field is empty and hidden only when both are filled. For example, a set company with an
        // empty profession shows it, with both current values passed to the view.
        if (TextUtils.isEmpty(curUser.company) || TextUtils.isEmpty(curUser.profession)) {
            mView.showWorkInfo(curUser.company, curUser.profession);
        } else {
            mView.hideWorkInfo();
        }
    }

    @Override
    public void saveUserWorkInfo(final String company, final String job) {
        final CurUser curUser = getCurUser();
        // The whole profile is sent again. Avatar, name, birth and gender are taken unchanged from
        // the local user; only company and job are replaced.
        mPassportViewData.updatePersonalProfile(curUser.avatar, curUser.fullName, company, job, curUser.birth, curUser.gender)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The local user is changed and saved only once the server emits, so a
                        // request that fails before emitting leaves it as it was.
                        curUser.company = company;
                        curUser.profession = job;
                        curUser.save();
                    }
                });
    }

    @Override
    public void sendApply(String contactId, String message) {
        // Composed with RxUtil.commonWithDialog, whereas the profile save uses RxUtil.error. The
        // AddFriendResult goes to the view as it arrives.
        mContactViewData.addContact(contactId, message)
                .compose(this.<AddFriendResult>bindToDestroyEvent())
                .compose(RxUtil.<AddFriendResult>applyAsySchedulers())
                .compose(RxUtil.<AddFriendResult>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<AddFriendResult>() {
                    @Override
                    public void onNext(AddFriendResult addFriendResult) {
                        mView.sendApplyMsgResult(addFriendResult);
                    }
                });
    }
}
