/*
 * Declares the asynchronous contact operations. They cover paged, timestamped fetches of a user's
 * own contacts and of a project's contacts, friend requests and their status changes, blocking and
 * removal, phone-book upload and recommendations, and subordinate and role lookups. They also
 * cover approving or refusing users who ask to join a project. Each result arrives through an
 * RxJava Observable.
 */
package com.lorbedor.data.repository.contact;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;

import java.util.List;

import rx.Observable;

public interface IContactRepository {

    Observable<ContactStamp> getMyContacts(String timestamp);

    /**
     * The one-argument overload fixes paging at -1 and 20 in the implementation; this one passes
     * the caller's values through.
     */
    Observable<ContactStamp> getMyContacts(String timestamp, int page,int pageSize);

    Observable<ContactStamp> getProjectContacts(String projectId, String timeStamp);

    Observable<ContactStamp> getProjectContactsByDepartment(String projectId, String timeStamp, String department);

    Observable<List<Contact>> getNewContacts();

    /**
     * The implementation joins the numbers into one bracketed, comma-separated string before
     * sending it.
     */
    Observable<Boolean> uploadMobiles(List<String> mobiles);

    Observable<List<Contact>> getAddressRecommends();

    Observable<List<Contact>> getSubordinates(String companyId);

    /**
     * The colleagues of a company that hold a role, with roleId and roleName set.
     */
    Observable<List<Contact>> getRoleContacts(String companyId);

    Observable<List<Contact>> getTaskSubordinate(String companyId);

    Observable<Void> ignoreCommend(String contactId);

    Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize);

    Observable<Void> agreeUserJoin(String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone);

    Observable<List<Contact>> getCommonContacts();

    Observable<ContactCard> getContactCard(String userId);

    Observable<AddFriendResult> addContact(String userId, String message);

    Observable<Contact> getContactByIdentifier(String mobile);

    Observable<Boolean> updateFriendStatus(String userId ,int relation);

    Observable<Void> removeContact(String userId);

    Observable<Boolean> shieldContact(String contactId, boolean isBlock);

    Observable<Boolean> refuseUserJoin(String project_id, String account_id);
}
