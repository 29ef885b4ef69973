package com.lorbedor.domain.viewdata.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Invitations into a company or group: invite links, invitations by account, and the entity
 * behind a scanned invitation QR code.
 */
public class InvitationViewData extends BaseViewData {

    private final IInvitationRepository mInvitationRepository;

    @Inject
    public InvitationViewData(IInvitationRepository invitationRepository) {
        mInvitationRepository = invitationRepository;
    }

    public Observable<String> getInviteLink(String sourceId, int inviteType, int linkType) {
        return mInvitationRepository.getInviteLink(sourceId, inviteType, linkType);
    }

    /**
     * Invites one account (mobile or email); emits the contacts that were invited.
     */
    public Observable<List<Contact>> inviteUserByAccount(String sourceId, int inviteType, String account) {
        return mInvitationRepository.inviteUserByAccount(sourceId, inviteType, account);
    }

    public Observable<Void> inviteUserByAccountIds(String sourceId, int inviteType, List<String> accountIds) {
        return mInvitationRepository.inviteUserByAccountIds(sourceId, inviteType, accountIds);
    }

    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String code) {
        return mInvitationRepository.getQrCodeEntity(code);
    }
}
