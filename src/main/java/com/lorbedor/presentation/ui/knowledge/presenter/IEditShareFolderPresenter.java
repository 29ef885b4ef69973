/*
 * Contract for the screen that edits one share folder, set up by init with a folder id. getDetail
 * returns a RootDetail, the same type that updateMembers takes back, and contacts can be added
 * through two separate methods.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * Loads and edits one share folder: name, members, deletion.
 */
public interface IEditShareFolderPresenter extends IPresenter {

    RootDetail getDetail();

    void init(String folderId);

    void getShareFolderDetail();

    void deleteShareFolder();

    void quitShareFolder();

    void updateRootName(String name);

    void updateMembers(RootDetail detail);

    void addMembersFromExtendInvitation(List<Contact> contacts);

    void addMembersFromContact(List<Contact> contacts);
}
