package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Presenter with no dependencies and no methods beyond those of BasePresenter, bound to a plain
 * IBaseView.
 */
public class ContactAddPresenter extends BasePresenter<IBaseView> implements IContactAddPresenter {

    public ContactAddPresenter() {
    }
}
