package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Shows one group by loading the full group list and picking out the matching id. If no group
 * matches, it renders a placeholder group instead. Loading runs with a dialog via commonWithDialog
 * and is bound to the destroy event.
 */
public class GroupDetailPresenter<T extends IGroupDetailView> extends BasePresenter<T> implements IGroupDetailPresenter {
    private final GroupViewData mGroupViewData;

    public GroupDetailPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void loadGroup(final String groupId) {
        mGroupViewData.refreshAllGroup(null)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        Group found = null;
                        // A null list is treated as empty, which leads to the placeholder below.
                        if (groups != null) {
                            for (Group group : groups) {
                                // TextUtils.equals is null-safe and treats two nulls as equal. The
                                // first match wins, and break stops the scan.
                                if (TextUtils.equals(group.groupId, groupId)) {
                                    found = group;
                                    break;
                                }
                            }
                        }
                        if (found == null) {
                            // Example: with ids "g1" and "g2" loaded and groupId "g3", the view
                            // receives a new Group whose groupId is "g3" and whose other fields
                            // keep their defaults.
                            found = new Group();
                            found.groupId = groupId;
                        }
                        mView.renderGroup(found);
                    }
                });
    }
}
