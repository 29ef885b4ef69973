package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the tasks of one company that a colleague is in charge of.
 */
public interface IColleagueTaskListPresenter extends IPresenter {

    void setColleague(Company company, Contact colleague);
}
