/*
 * View contract for the user's groups. MyGroupPresenter calls renderGroups with each list it
 * loads, and the other methods take selection, creation-result and rename events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import java.util.List;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyGroupView extends IBaseView {
    void updateGroupList(SelectGroupEvent event);

    void onGroupCreateResult(CreateGroupResultEvent event);

    void onGroupRenamed(EditGroupEvent event);

    void renderGroups(List<Group> groups);
}
