/*
 * One callback that hands the view a list of Company objects.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectDriveView extends IBaseView{
    void loadCompanies(List<Company> datas);
}
