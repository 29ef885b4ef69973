package com.lorbedor.data.repository.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;

import java.util.List;

import rx.Observable;

/**
 * Inviting people into a company, group or project (sourceId of the kind inviteType).
 */
public interface IInvitationRepository {

    Observable<String> getInviteLink(String sourceId, int inviteType, int linkType);

    /**
     * Invites the owner of a phone number or e-mail address; emits the accounts found.
     */
    Observable<List<Contact>> inviteUserByAccount(String sourceId, int inviteType, String account);

    Observable<Void> inviteUserByAccountIds(String sourceId, int inviteType, List<String> accountIds);

    /**
     * What a scanned invitation QR code stands for.
     */
    Observable<InvitationQrcodeEntity> getQrCodeEntity(String code);
}
