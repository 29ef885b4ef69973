/*
 * View contract for a group's detail page that renders a Group and takes an edit event to update
 * what it shows.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGroupDetailView extends IBaseView {
    void updateDetailInfoAfterEdit(EditGroupEvent event);

    void renderGroup(Group group);
}
