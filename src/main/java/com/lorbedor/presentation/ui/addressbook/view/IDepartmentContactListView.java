package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Members of one department, browse mode.
 */
public interface IDepartmentContactListView extends IBaseView {
    void renderData(ContactStamp contactStamp);
}
