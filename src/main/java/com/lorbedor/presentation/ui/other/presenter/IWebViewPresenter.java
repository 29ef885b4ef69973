/*
 * Presenter contract for three lookups, two keyed by a URL and one by a view key.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWebViewPresenter extends IPresenter {
    void getNodeDetail(String url);

    void getDetailByUrl(String url);

    void getUserRootExist(String viewKey);
}
