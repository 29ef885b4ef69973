/*
 * Sends contact calls either straight to the contact repository or to the local contact and chat
 * data sources. For colleague and friend lists it combines them: fetch from the server, write into
 * the local store, then read back what was stored, so callers get the stored form of these lists.
 * Friends are stored under the Company.MY_FRIEND_COMPANY key, in the same way as a company's
 * colleagues. Instances keep only their injected sources and hold no state between calls.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import com.lorbedor.data.model.net.user.GetApprovalUser;

import rx.Observable;
import rx.functions.Func1;

/**
 * Contacts: colleagues of a company (kept locally and refreshed from the server), friends, new
 * friend requests and recommendations, and joining requests of a company.
 */
public class ContactViewData extends BaseViewData<Contact> {

    private final IContactDataSource mContactDataSource;
    private final ICompanyDataSource mCompanyDataSource;
    private final IContactRepository mContactRepository;
    private final IChatDataSource mChatDataSource;

    /**
     * Marked for injection, so the Dagger factory builds it with these four sources in this order.
     */
    @Inject
    public ContactViewData(IContactDataSource contactDataSource, ICompanyDataSource companyDataSource,
                           IContactRepository contactRepository, IChatDataSource chatDataSource) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
        mChatDataSource = chatDataSource;
    }

    /**
     * The locally stored contact, or null when it is not stored.
     */
    public Observable<Contact> getContact(String contactId) {
        return mContactDataSource.getContact(contactId);
    }

    public Observable<ContactCard> getContactCard(String contactId) {
        return mContactRepository.getContactCard(contactId);
    }

    /**
     * relation: 1 accepts a friend request, 3 refuses it.
     */
    public Observable<Boolean> updateFriendStatus(String contactId, int relation) {
        // The relation code goes to the repository unchanged; values other than 1 and 3 are not
        // checked here.
        return mContactRepository.updateFriendStatus(contactId, relation);
    }

    public Observable<Void> deleteFriend(String contactId) {
        // Deleting a friend maps to the repository's removeContact call; nothing in the local
        // store is changed here.
        return mContactRepository.removeContact(contactId);
    }

    /**
     * The stored chat session with this contact, or null.
     */
    public Session getSessionFromLocal(String contactId) {
        // Returns at once rather than as an Observable; the session is looked up by the contact's
        // id.
        return mChatDataSource.getSessionFromLocal(contactId);
    }

    /**
     * Sends a friend request with a message.
     */
    public Observable<AddFriendResult> addContact(String contactId, String message) {
        return mContactRepository.addContact(contactId, message);
    }

    public Observable<List<Contact>> getCommonContacts() {
        return mContactRepository.getCommonContacts();
    }

    public Observable<List<Contact>> getNewContacts() {
        return mContactRepository.getNewContacts();
    }

    public Observable<List<Contact>> getRecommendContacts() {
        return mContactRepository.getAddressRecommends();
    }

    public Observable<Void> ignoreCommend(String contactId) {
        return mContactRepository.ignoreCommend(contactId);
    }

    /**
     * The colleagues of one department, fetched in full (no timestamp).
     */
    public Observable<ContactStamp> getProjectContactsByDepartment(String companyId, String department) {
        // Unlike refreshProjectContacts, this result is not written to the local store.
        return mContactRepository.getProjectContactsByDepartment(companyId, null, department);
    }

    /**
     * The stored colleagues of a company; when none are stored they are fetched first.
     */
    public Observable<List<Contact>> getProjectContacts(final String companyId) {
        return mContactDataSource.getCompanyContacts(companyId)
                .flatMap(new Func1<List<Contact>, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(List<Contact> contacts) {
                        // A null or empty stored list triggers a server fetch, so a company with
                        // no stored colleagues goes to the server on every call.
                        if (contacts == null || contacts.isEmpty()) {
                            return refreshProjectContacts(companyId);
                        }
                        return Observable.just(contacts);
                    }
                });
    }

    /**
     * Fetches all colleagues of a company, stores them and returns the stored list.
     */
    public Observable<List<Contact>> refreshProjectContacts(final String companyId) {
        // Null goes in the second place, as in getProjectContactsByDepartment, so the whole
        // colleague list is requested.
        return mContactRepository.getProjectContacts(companyId, null)
                .flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStamp contactStamp) {
                        // Writes the server's answer into the local store under this company; the
                        // next step ignores the Boolean it emits.
                        return mContactDataSource.updateCompanyContact(companyId, contactStamp);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(Boolean aBoolean) {
                        // Reads the store again so the caller sees the stored rows; if the update
                        // emits more than once, this read runs once per emission.
                        return mContactDataSource.getCompanyContacts(companyId);
                    }
                });
    }

    /**
     * Fetches the user's friends, stores them and returns the stored list.
     */
    public Observable<List<Contact>> refreshMyContacts() {
        return mContactRepository.getMyContacts(null)
                .flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStamp contactStamp) {
                        // Friends are stored as the contacts of the MY_FRIEND_COMPANY
                        // pseudo-company, so the same store methods serve both friends and
                        // colleagues.
                        return mContactDataSource.updateCompanyContact(Company.MY_FRIEND_COMPANY, contactStamp);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(Boolean aBoolean) {
                        // Reads the friend list back from the store, as refreshProjectContacts
                        // does for a company.
                        return mContactDataSource.getCompanyContacts(Company.MY_FRIEND_COMPANY);
                    }
                });
    }

    /**
     * A server call whose result is not stored locally.
     */
    public Observable<List<Contact>> getSubordinate(String companyId) {
        return mContactRepository.getSubordinates(companyId);
    }

    /**
     * Stored contacts whose name, pinyin or account matches the keywords; a null companyId
     * searches every company and the friends.
     */
    public Observable<List<Contact>> searchContact(String keywords, String companyId) {
        // Searches the local store only, so contacts that have not been refreshed from the server
        // are not found.
        return mContactDataSource.searchContact(keywords, companyId);
    }

    public Observable<List<GetApprovalUser>> getApprovalUsers(String companyId, int pageIndex, int pageSize) {
        return mContactRepository.getApprovalUsers(companyId, pageIndex, pageSize);
    }

    public Observable<Void> agreeUserJoin(String companyId, String accountId, String departmentId, String workSiteId,
                                          String jobId, String jobNumber, String contactPhone) {
        // The parameters pass through in the same order; swapping two of the String arguments
        // still compiles but sends the wrong fields.
        return mContactRepository.agreeUserJoin(companyId, accountId, departmentId, workSiteId, jobId, jobNumber, contactPhone);
    }

    public Observable<Boolean> refuseUserJoin(String companyId, String accountId) {
        return mContactRepository.refuseUserJoin(companyId, accountId);
    }
}
