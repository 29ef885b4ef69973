/*
 * Declares the settings screen contract for five address categories: main API, socket, host,
 * approval (reached through the Hr-named methods) and check. Each category has a default-list
 * getter, a working-list getter, and select, add, edit, remove and per-list save operations.
 * initData has to run first so the working lists exist. save applies the selected entry of every
 * category, and reset returns all of them to their defaults.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IApiSettingPresenter extends IPresenter {
    void initData();

    List<APIEntity> getDefaultApiList();

    List<APIEntity> getDefaultApiSocketList();

    List<APIEntity> getDefaultHostList();

    List<APIEntity> getDefaultHrApiList();

    List<APIEntity> getDefaultCheckApiList();

    List<APIEntity> getApiList();

    List<APIEntity> getApiSocketList();

    List<APIEntity> getHostList();

    List<APIEntity> getApprovalApiList();

    List<APIEntity> getCheckApiList();

    void selectApi(APIEntity apiEntity);

    void selectApiSocket(APIEntity apiEntity);

    void selectHost(APIEntity apiEntity);

    void selectHrApi(APIEntity apiEntity);

    void selectCheckApi(APIEntity apiEntity);

    void addApi(APIEntity apiEntity);

    void addApiSocket(APIEntity apiEntity);

    void addHost(APIEntity apiEntity);

    void addHrApi(APIEntity apiEntity);

    void addCheckApi(APIEntity apiEntity);

    void editApi(APIEntity apiEntity, String newUrl);

    void editApiSocket(APIEntity apiEntity, String newUrl);

    void editHost(APIEntity apiEntity, String newUrl);

    void editHrApi(APIEntity apiEntity, String newUrl);

    void editCheckApi(APIEntity apiEntity, String newUrl);

    void removeApi(APIEntity apiEntity);

    void removeApiSocket(APIEntity apiEntity);

    void removeHost(APIEntity apiEntity);

    void removeHrApi(APIEntity apiEntity);

    void removeCheckApi(APIEntity apiEntity);

    void saveApiList();

    void saveApiSocketList();

    void saveHostList();

    void saveHrApiList();

    void saveCheckApiList();

    void save();

    void reset();
}
