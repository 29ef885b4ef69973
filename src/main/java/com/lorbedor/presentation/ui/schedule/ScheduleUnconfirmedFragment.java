package com.lorbedor.presentation.ui.schedule;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.adapteritem.ScheduleUnconfirmedAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;

import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Pages of schedule invitations; each can be accepted or refused (with a reason).
 */
@RequireBundler
public class ScheduleUnconfirmedFragment extends BaseLoadMoreFragment<ScheduleDetailVM> implements IScheduleUnconfirmedView {

    @Inject
    IScheduleUnconfirmedPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        if (getActivity() instanceof ScheduleUnconfirmedActivity) {
            mPresenter.init(((ScheduleUnconfirmedActivity) getActivity()).clazz, ((ScheduleUnconfirmedActivity) getActivity()).mScheduleId);
        }
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
    }

    /**
     * Shown alone in its screen, not as a tab: the list loads when the fragment is set up.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new ScheduleUnconfirmedAdapterItem(new ScheduleUnconfirmedAdapterItem.InvitationActionListener() {
            @Override
            public void onAccept(int position, ScheduleDetailVM scheduleDetailVM) {
                mPresenter.acceptInvitation(position, scheduleDetailVM);
            }

            @Override
            public void onRefuse(final int position, final ScheduleDetailVM scheduleDetailVM) {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.schedule_refuse_reason)
                        .input(null, null, true, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                mPresenter.rejectInvitation(position, scheduleDetailVM, input.toString());
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void updateItemViewShow(int position) {
        // With a payload the row is rebound in place: a change animation would keep the old,
        // taller row hidden, and the list's relayout after the row shrinks could pick that up.
        mAdapter.notifyItemChanged(position, Boolean.TRUE);
    }

    @Override
    public void showNoPhoneDialog() {
        showMsg(R.string.bind_phone_first);
    }
}
