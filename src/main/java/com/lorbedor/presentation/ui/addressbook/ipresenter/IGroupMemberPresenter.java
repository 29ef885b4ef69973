/*
 * Presenter contract that fetches the members of the group with the given id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupMemberPresenter extends IPresenter {
    void getGroupMember(String groupId);
}
