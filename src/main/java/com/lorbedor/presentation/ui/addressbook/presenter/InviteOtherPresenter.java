/*
 * Presenter with no state and an empty constructor, generic over any IBaseView view type; all its
 * behaviour comes from BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class InviteOtherPresenter<T extends IBaseView> extends BasePresenter<T> implements IInviteOtherPresenter {

    public InviteOtherPresenter() {
    }
}
