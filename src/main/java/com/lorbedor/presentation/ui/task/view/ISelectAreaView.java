package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

/**
 * Shows provinces or the areas under one.
 */
public interface ISelectAreaView extends IBaseView {

    void setProvinceData(ArrayList<ProvinceCity> data);
}
