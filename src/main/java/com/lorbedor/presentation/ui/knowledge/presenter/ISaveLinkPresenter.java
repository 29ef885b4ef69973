package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Saves a web link as a knowledge file, or edits a saved one.
 */
public interface ISaveLinkPresenter extends IPresenter {

    void detectTitle(String url);

    void saveLinkFile(String title, String url, Node node);

    void updateLinkFile(String title, String url, Node linkNode);
}
