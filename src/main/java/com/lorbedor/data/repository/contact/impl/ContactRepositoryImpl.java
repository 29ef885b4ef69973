/*
 * Implements the contact repository by turning each call into a request on the IUserService proxy
 * from ApiServiceProxy, always passing the token held by the shared GlobalEntity first. Beyond
 * forwarding, it does two pieces of preparation. A timestamp argument equal to the string "0" is
 * replaced with null before fetching friend or project contact lists. A list of phone numbers is
 * flattened into one bracketed string before upload. The list fetches without paging parameters
 * (own, project and new contacts) send the fixed values -1 and 20 where the paged overload sends
 * page and page size.
 */
package com.lorbedor.data.repository.contact.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.contact.IContactRepository;

import java.util.List;

import rx.Observable;

public class ContactRepositoryImpl implements IContactRepository{

    /**
     * Both fields are set only in the constructor, and the token is read from mGlobalEntity anew
     * on every call.
     */
    GlobalEntity mGlobalEntity;
    ApiServiceProxy mApiServiceProxy;

    public ContactRepositoryImpl(
            ApiServiceProxy apiServiceProxy,
            GlobalEntity globalEntity
            ){
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looks the proxy up again on each call instead of keeping it in a field.
     */
    private IUserService getUserService(){
        return mApiServiceProxy.getProxy(IUserService.class);
    }

    /**
     * A timestamp of "0" is sent as null, and a null timestamp also stays null. Any other value,
     * for example "42", goes through unchanged. The page and page size are fixed at -1 and 20.
     */
    @Override
    public Observable<ContactStamp> getMyContacts(String timestamp){
        return getUserService().getMyFriends(
                mGlobalEntity.getToken(),
                -1,
                20,
                "0".equals(timestamp)?null:timestamp);
    }

    /**
     * Applies the same "0"-to-null timestamp rule as the one-argument overload, but with the
     * caller's page and pageSize.
     */
    @Override
    public Observable<ContactStamp> getMyContacts(String timestamp, int page,int pageSize){
        return getUserService().getMyFriends(
                mGlobalEntity.getToken(),
                page,
                pageSize,
                "0".equals(timestamp)?null:timestamp);
    }

    /**
     * Passes null for the department argument, where getProjectContactsByDepartment passes the
     * caller's department. The timestamp and paging rules match getMyContacts.
     */
    @Override
    public Observable<ContactStamp> getProjectContacts(String projectId, String timeStamp){
        return getUserService().getProjectUsers(
                mGlobalEntity.getToken(),
                projectId,
                null,
                -1,
                20,
                "0".equals(timeStamp)?null:timeStamp);
    }

    @Override
    public Observable<ContactStamp> getProjectContactsByDepartment(String projectId, String timeStamp, String department){
        return getUserService().getProjectUsers(
                mGlobalEntity.getToken(),
                projectId,
                department,
                -1,
                20,
                "0".equals(timeStamp)?null:timeStamp);
    }

    @Override
    public Observable<List<Contact>> getNewContacts(){
        return getUserService().getNewFriends(
                mGlobalEntity.getToken(),
                -1,
                20);
    }

    /**
     * Builds the payload by hand. Each number loses every '-' and ' ', and the results are joined
     * with commas inside square brackets, without quotes, so ["12-34", "5 6"] becomes "[1234,56]".
     * A null or empty list yields "[]", and a null element throws NullPointerException at replace.
     * The capacity size*2+2 is only a starting size, since StringBuilder grows as needed.
     */
    @Override
    public Observable<Boolean> uploadMobiles(List<String> mobiles){
        StringBuilder sb = new StringBuilder(mobiles==null?2:mobiles.size() * 2 + 2);
        sb.append("[");
        if (mobiles != null && mobiles.size() > 0) {
            for (String item : mobiles) {
                item = item.replace("-", "").replace(" ", "");
                sb.append(item).append(",");
            }
            // Drops the trailing comma. This runs only after at least one item was appended, so
            // the opening bracket is never removed.
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");
        return getUserService().addMobileAddressWithName(
                mGlobalEntity.getToken(),
                sb.toString());
    }

    @Override
    public Observable<List<Contact>> getAddressRecommends(){
        return getUserService().getMobileAddressRecommend(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<Contact>> getSubordinates(String companyId){
        return getUserService().getUserSubordinate(mGlobalEntity.getToken(),companyId);
    }

    @Override
    public Observable<List<Contact>> getTaskSubordinate(String companyId){
        return getUserService().getTaskSubordinate(mGlobalEntity.getToken(),companyId);
    }

    @Override
    public Observable<Void> ignoreCommend(String contactId){
        return getUserService().ignoreCommend(
                mGlobalEntity.getToken(),contactId);
    }

    @Override
    public Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize){
        return getUserService().getApprovalUsers(mGlobalEntity.getToken(), projectId, pageIndex, pageSize);
    }

    @Override
    public Observable<Void> agreeUserJoin(String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone){
        return getUserService().agreeUserJoin(mGlobalEntity.getToken(), project_id, account_id, department_id, work_site_id, job_id, job_number, contact_phone);
    }

    @Override
    public Observable<Boolean> refuseUserJoin(String project_id, String account_id){
        return getUserService().refuseUserJoin(mGlobalEntity.getToken(), project_id, account_id);
    }

    @Override
    public Observable<List<Contact>> getCommonContacts(){
        return getUserService().getMetionedUsers(mGlobalEntity.getToken());
    }

    @Override
    public Observable<ContactCard> getContactCard(String userId){
        return getUserService().getUserCard(mGlobalEntity.getToken(),userId);
    }

    @Override
    public Observable<AddFriendResult> addContact(String userId, String message){
        return getUserService().addFriend(mGlobalEntity.getToken(),
                userId,
                message);
    }

    @Override
    public Observable<Contact> getContactByIdentifier(String mobile){
        return getUserService().getAccountByphone(
                mGlobalEntity.getToken(),mobile);
    }

    @Override
    public Observable<Boolean> updateFriendStatus(String userId, int relation){
        return getUserService().updateFriendStatus(mGlobalEntity.getToken(),
                userId,relation);
    }

    @Override
    public Observable<Void> removeContact(String userId){
        return getUserService().removeFriend(mGlobalEntity.getToken(),
                userId);
    }

    @Override
    public Observable<Boolean> shieldContact(String contactId, boolean isBlock){
        return getUserService().shieldFriend(mGlobalEntity.getToken(),contactId,isBlock);
    }

    @Override
    public Observable<List<Contact>> getRoleContacts(String companyId) {
        return getUserService().getRoleContacts(mGlobalEntity.getToken(), companyId);
    }
}
