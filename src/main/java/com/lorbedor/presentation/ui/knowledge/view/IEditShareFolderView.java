/*
 * A single callback hands the settings screen the loaded RootDetail to display.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Settings of one share folder.
 */
public interface IEditShareFolderView extends IBaseView {

    void renderDetail(RootDetail rootDetail);
}
