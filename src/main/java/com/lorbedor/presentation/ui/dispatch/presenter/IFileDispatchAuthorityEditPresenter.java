package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Changes who can open the share link of a knowledge file: 1 nobody, 2 members, 4 everyone.
 */
public interface IFileDispatchAuthorityEditPresenter extends IPresenter {

    void updateVisibleType(Node node, int visibleType);
}
