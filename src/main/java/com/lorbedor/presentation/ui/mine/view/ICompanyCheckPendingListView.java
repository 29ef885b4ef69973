/*
 * View that receives a list of GetApprovalUser entries to show, on top of IBaseView.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICompanyCheckPendingListView extends IBaseView {
    void showApprovalUsers(List<GetApprovalUser> users);
}
