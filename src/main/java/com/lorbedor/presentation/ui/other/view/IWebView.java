/*
 * Web page screen contract: the presenter tells it which node to open, asks it to open a folder,
 * and reports missing permission.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWebView extends IBaseView {
    void jumpToNodeDetail(Node node);

    void getUserRootExist(boolean isUserRoot, Node node);

    void openNodeFolder(Node node);

    void noPermission();

    void getDetailBuUrl(Node node);


}
