/*
 * Declares the callbacks a search screen implements for a presenter. They cover opening a picked
 * post, knowledge node, group, task or contact, and drawing a full GlobalSearch result or a
 * single-type result list. They also cover appending more results, showing company filters, and
 * reporting errors, sync success and refresh state.
 */
package com.lorbedor.presentation.ui.search.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import java.util.List;

public interface ISearchView extends IBaseView {
    void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity);

    void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity);

    void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity);

    void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity);

    void gotoContact(Contact contact);

    void gotoContactPage();

    void renderAllData(GlobalSearch globalSearch);

    /**
     * The list is raw, so the caller and the implementation must agree on the element type;
     * addSingleData takes the same kind of list to append.
     */
    void renderSingleData(List data);

    void updateContactData(List<Contact> contactList);

    void searchNewDataError();

    void addSingleData(List data);

    void renderFilter(List<CompanyVM> companyList);

    void refreshFilterButton();

    void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe eventTaskSelectWorkingWithMe);

    void syncSuccess();

    void hideKeyboard();

    boolean isRefreshing();
}
