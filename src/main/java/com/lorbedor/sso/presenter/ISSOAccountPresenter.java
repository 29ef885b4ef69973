package com.lorbedor.sso.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Authorizes another app, identified by its key, secret and redirect address, for a company of
 * the signed-in user.
 */
public interface ISSOAccountPresenter extends IPresenter {

    void init(String appKey, String appSecret, String redirectUri);

    void getToken(String companyId);
}
