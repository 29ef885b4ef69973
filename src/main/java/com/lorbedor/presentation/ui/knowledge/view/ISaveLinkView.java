package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Form for a web link saved into the knowledge centre.
 */
public interface ISaveLinkView extends IBaseView {

    void updateTitle(String title);

    void saveLinkFileSuccess(Node node);
}
