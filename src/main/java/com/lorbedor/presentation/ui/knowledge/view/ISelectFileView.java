package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Host of the knowledge file picker.
 */
public interface ISelectFileView extends IBaseView {

    void renderCompanies(List<Company> companies);
}
