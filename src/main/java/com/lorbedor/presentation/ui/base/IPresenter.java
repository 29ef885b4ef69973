package com.lorbedor.presentation.ui.base;

import com.lorbedor.data.model.local.CurUser;

/**
 * Contract of every presenter: gives the signed-in user.
 */
public interface IPresenter {

    CurUser getCurUser();
}
