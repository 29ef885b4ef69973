/*
 * Lists, 20 per page, the tasks in one company that are charged to a chosen colleague.
 * setColleague writes the company id and the colleague's contact id into one TaskFilter that lives
 * as long as the presenter. onFetchListData sends that filter with the base class's page, then
 * drops every returned task whose charger is someone else before converting the rest to TaskVM.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskPickListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;

public class ColleagueTaskListPresenter<T extends ITaskPickListView> extends BaseLoadMorePresenter<T, TaskVM> implements IColleagueTaskListPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Built once and changed in place by setColleague, so values from earlier calls stay unless
     * they are overwritten.
     */
    private final TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    private Contact mColleague;

    public ColleagueTaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setColleague(Company company, Contact colleague) {
        mColleague = colleague;
        // A null company leaves the previous project id in the filter; a null colleague clears the
        // charger id.
        if (company != null) {
            mTaskFilter.projectId = company.companyId;
        }
        mTaskFilter.mChargeIds = colleague == null ? null : colleague.contactId;
    }

    /**
     * Keeps the tasks of each page whose charger is the colleague.
     */
    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        return mTaskViewData.getTaskList(page, 20, mTaskFilter)
                .map(new Func1<List<Task>, List<Task>>() {
                    @Override
                    public List<Task> call(List<Task> tasks) {
                        List<Task> result = new ArrayList<>();
                        for (Task task : tasks) {
                            // With no colleague, every task passes. Otherwise, if the server
                            // returns 20 tasks and 3 are charged to the colleague, the page holds
                            // 3; tasks with no charger are dropped.
                            if (mColleague == null || (task.charge_user != null
                                    && TextUtils.equals(task.charge_user.contactId, mColleague.contactId))) {
                                result.add(task);
                            }
                        }
                        return result;
                    }
                })
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }
}
