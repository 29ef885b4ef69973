/*
 * Loads and updates the new-contact screen: it fetches two contact lists together, pushes them to
 * the view, and sends friend-request and recommendation actions for single contacts. Every request
 * goes through mContactViewData, is wrapped in the same chain of transformers from BasePresenter
 * and RxUtil, and reports back to mView. Agree and refuse change the shown Contact object in place
 * and then ask the view to redraw. Ignoring a recommendation instead hands the contact to the
 * view's ignoreCommendContact.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

public class NewContactPresenter<T extends INewContactView> extends BasePresenter<T>
        implements INewContactPresenter {

    private ContactViewData mContactViewData;

    @Inject
    public NewContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public String getAccountId() {
        // Returns the current user's contactId, or null when it is null or an empty string, since
        // TextUtils.isEmpty treats both as empty.
        CurUser curUser = getCurUser();
        if (!TextUtils.isEmpty(curUser.contactId)) {
            return curUser.contactId;
        }
        return null;
    }

    @Override
    public void refreshNewContact() {
        // zip pairs the first item of each list source into one NewContactsCollection, so the view
        // updates only once both have emitted. If either fails, the pair is never built and the
        // error goes down the chain instead.
        Observable.zip(mContactViewData.getNewContacts(),
                       mContactViewData.getRecommendContacts(),
                       new Func2<List<Contact>, List<Contact>, NewContactsCollection>() {
                           @Override
                           public NewContactsCollection call(List<Contact> newContacts, List<Contact> commendContacts) {
                               return new NewContactsCollection(newContacts, commendContacts);
                           }
                       })
                   .compose(bindToDestroyEvent())
                   .compose(RxUtil.applyAsySchedulers())
                   .compose(RxUtil.loadingView(mView))
                   .compose(RxUtil.error(mView))
                   .subscribe(new SimpleSubscriber<NewContactsCollection>() {
                       @Override
                       public void onNext(NewContactsCollection collection) {
                           mView.updateList(collection.mNewContactList, collection.mCommendContactList);
                       }
                   });
    }

    @Override
    public void agreeApply(final Contact contact) {
        // Status 1 is written to the contact only after the update emits true. On false, the
        // contact and the list stay as they were.
        mContactViewData.updateFriendStatus(contact.contactId, 1)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.error(mView))
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    contact.friendStatus = 1;
                                    mView.notifyListChanged();
                                }
                            }
                        });
    }

    @Override
    public void refuseApply(final Contact contact) {
        // Mirrors agreeApply with status code 3, which is kept on the contact only when the call
        // emits true.
        mContactViewData.updateFriendStatus(contact.contactId, 3)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.error(mView))
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    contact.friendStatus = 3;
                                    mView.notifyListChanged();
                                }
                            }
                        });
    }

    @Override
    public void ignoreCommend(final Contact contact) {
        // The view is told to drop the contact only inside onNext, so the observable must emit an
        // item, even a null Void, for the list to change.
        mContactViewData.ignoreCommend(contact.contactId)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.error(mView))
                        .subscribe(new SimpleSubscriber<Void>() {
                            @Override
                            public void onNext(Void aVoid) {
                                mView.ignoreCommendContact(contact);
                            }
                        });
    }

    @Override
    public void updateNewFriendCount() {
        // Starts the unread-count intent service through Bundler, using the context from the app
        // component.
        Bundler.unReadCountIntentService()
               .start(getAppComponent().context());
    }

    /**
     * Holds both lists so the zip function can return them as one value to onNext.
     */
    static class NewContactsCollection {
        public List<Contact> mNewContactList;
        public List<Contact> mCommendContactList;

        public NewContactsCollection(List<Contact> newContactList, List<Contact> commendContactList) {
            mNewContactList = newContactList;
            mCommendContactList = commendContactList;
        }
    }
}
