/*
 * Loads the groups for the view's current project and keeps them in one list that the view reads
 * through getLocalJoinedGroup. getGroupInfo fetches in the background, then refills that list and
 * flags each group whose id is among the view's selected ids.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the groups the user has joined in the project's company, with the project's groups
 * marked selected. The list is one instance, filled in place, so adapters built on it follow.
 */
public class ProjectOpennessPresenter<T extends IProjectOpennessView> extends BasePresenter<T> implements IProjectOpennessPresenter {

    private final GroupViewData mGroupViewData;
    /**
     * Only onNext writes to this list, so it stays empty until the first fetch returns.
     */
    private final List<Group> mGroups = new ArrayList<>();

    public ProjectOpennessPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public List<Group> getLocalJoinedGroup() {
        return mGroups;
    }

    @Override
    public void getGroupInfo(String projectId) {
        // The request is keyed on the project_id of the view's project detail, so the view must
        // already hold that detail when this is called.
        mGroupViewData.refreshAllGroup(mView.getProjectDetail().project_id)
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .compose(this.<List<Group>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        List<String> selected = mView.getSelectedGroup();
                        // The list is cleared only once results arrive, so a failed fetch leaves
                        // the previous groups in place.
                        mGroups.clear();
                        for (Group group : groups) {
                            // A null selection from the view leaves every group unselected. For
                            // example, a selection of one id "a" with groups a and b marks only a.
                            group.isSelected = selected != null && selected.contains(group.groupId);
                            mGroups.add(group);
                        }
                    }
                });
    }
}
