/*
 * Contract for the router presenter: handle incoming URI data and fetch knowledge nodes.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.net.Uri;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRouterPresenter extends IPresenter {
    void load(Uri data);

    void getKnowledgeNode(String nodeId);
}
