/*
 * Single callback through which IndustryTemplatePresenter, from its onNext, hands the loaded
 * ProjectTemplate list to the view.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IIndustryTemplateView extends IBaseView{
    void loadData(List<ProjectTemplate> data);

}
