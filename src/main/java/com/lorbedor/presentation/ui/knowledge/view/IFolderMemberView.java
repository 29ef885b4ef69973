package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The members of one share folder.
 */
public interface IFolderMemberView extends IBaseView {

    void renderMembers(RootDetail rootDetail);
}
