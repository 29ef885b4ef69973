/*
 * After a company is created, invites picked contacts to join it. inviteColleague collects their
 * contact ids and sends one invitation request for the company using the company invite type. The
 * request is bound to the destroy event, runs on async schedulers and shows a dialog. The view is
 * told of success only when the stream completes.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCompanySuccessPresenter<T extends ICreateCompanySuccessView> extends BasePresenter<T> implements ICreateCompanySuccessPresenter {
    /**
     * Invite type of a company, as the home screen's invitations use it.
     */
    private static final int INVITE_TYPE_COMPANY = 4;

    private final CompanyViewData mCompanyViewData;
    private final InvitationViewData mInvitationViewData;

    public CreateCompanySuccessPresenter(CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> contacts) {
        // A null or empty list returns at once. No request is sent, no dialog appears, and
        // showInviteSuccess is not called.
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // Ids are collected in list order. For example, contacts with ids a and b become [a, b].
        // Duplicates are kept, and a contact with a null id contributes null.
        List<String> contactIds = new ArrayList<>();
        for (Contact contact : contacts) {
            contactIds.add(contact.contactId);
        }
        mInvitationViewData.inviteUserByAccountIds(companyId, INVITE_TYPE_COMPANY, contactIds)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    // The Void stream has no useful items, so completion marks success. An error
                    // skips this callback.
                    @Override
                    public void onCompleted() {
                        mView.showInviteSuccess();
                    }
                });
    }
}
