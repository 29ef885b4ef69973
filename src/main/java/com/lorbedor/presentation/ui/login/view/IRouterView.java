package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Deep-link entry: sends the user to login (prefilled), home, or a shared file preview.
 */
public interface IRouterView extends IBaseView {
    void gotoLoginPage(String account, String encryptPassword);

    void gotoHomePage();

    void gotoPreviewPage(Node node);
}
