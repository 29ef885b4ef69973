package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddressBookSelectPresenter extends IPresenter {
    /**
     * The locally known contact with this id, or a bare contact carrying only the id.
     */
    Contact getContact(String contactId);
}
