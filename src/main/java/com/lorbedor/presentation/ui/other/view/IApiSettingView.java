/*
 * Screen contract for API settings: the presenter passes it five lists of APIEntity to render and
 * asks it to open add, edit or reset-confirm dialogs for each kind of entry.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IApiSettingView extends IBaseView {

    /**
     * All five groups arrive in one call, in the order API, web socket API, host, approval API and
     * check API.
     */
    void renderData(List<APIEntity> api, List<APIEntity> webSocketApi, List<APIEntity> hostData, List<APIEntity> approvalApiData, List<APIEntity> checkApiData);

    void showApiSocketAddDialog();

    void showApiAddDialog();

    void showHrApiAddDialog();

    void showHostAddDialog();

    void showCheckApiAddDialog();

    void showApiSocketEditDialog(APIEntity apiEntity);

    void showApiEditDialog(APIEntity apiEntity);

    void showHrApiEditDialog(APIEntity apiEntity);

    void showHostEditDialog(APIEntity apiEntity);

    void showCheckApiEditDialog(APIEntity apiEntity);

    void refreshView();

    void showResetConfirmDialog();


}
