/*
 * Shows one schedule invitation in a list row. bind fills the name and the begin–end time from a
 * ScheduleDetailVM, then shows either the answer text or the accept and refuse buttons. setViews
 * wires the two buttons to the listener. The click handlers read mVm and mPosition when the click
 * happens, so they report whatever bind last stored; a click before any bind passes null and 0.
 */
package com.lorbedor.presentation.ui.schedule.adapteritem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * One schedule invitation with accept and refuse buttons, or its answer once given.
 */
public class ScheduleUnconfirmedAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {

    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;

    @BindView(R.id.tv_schedule_time)
    TextView mTvScheduleTime;

    @BindView(R.id.tv_schedule_state)
    TextView mTvScheduleState;

    @BindView(R.id.btn_accept)
    Button mBtnAccept;

    @BindView(R.id.btn_refuse)
    Button mBtnRefuse;

    /**
     * Receives both button clicks; it is not null-checked, so a null listener fails on the first
     * click.
     */
    private final InvitationActionListener mListener;
    private ScheduleDetailVM mVm;
    private int mPosition;

    public ScheduleUnconfirmedAdapterItem(InvitationActionListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_unconfirmed;
    }

    @Override
    public void setViews() {
        // The subscriptions are tied to the item, not to a row, so they always use the current mVm
        // and mPosition fields.
        RxViewUtil.clicks(mBtnAccept).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mListener.onAccept(mPosition, mVm);
            }
        });
        RxViewUtil.clicks(mBtnRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mListener.onRefuse(mPosition, mVm);
            }
        });
    }

    @Override
    public void bind(List<ScheduleDetailVM> viewModelList, ScheduleDetailVM vm, int position) {
        // Stored before the views are filled, so a later click reports this row and view model.
        mVm = vm;
        mPosition = position;
        ScheduleDetail detail = vm.getData();
        mTvScheduleName.setText(detail.name);
        // Begin and end go through the same pattern and are joined with " - ", giving one line for
        // the whole time range.
        mTvScheduleTime.setText(DateUtil.getDateStrFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm") + " - " + DateUtil.getDateStrFromAPI(detail.endDate, "yyyy-MM-dd HH:mm"));
        // An answer in either direction hides both buttons and shows the state text; with neither
        // flag set the buttons show and the state text is hidden.
        boolean answered = vm.isAccepted() || vm.isRefused();
        mBtnAccept.setVisibility(answered ? View.GONE : View.VISIBLE);
        mBtnRefuse.setVisibility(answered ? View.GONE : View.VISIBLE);
        mTvScheduleState.setVisibility(answered ? View.VISIBLE : View.GONE);
        if (answered) {
            // Accepted is tested first, so it wins when both flags are true; otherwise answered
            // guarantees refused is set and the refuse text is shown.
            mTvScheduleState.setText(vm.isAccepted() ? R.string.schedule_accept : R.string.schedule_refuse);
        }
    }

    /**
     * Accept or refuse of the invitation at a position.
     */
    public interface InvitationActionListener {
        void onAccept(int position, ScheduleDetailVM scheduleDetailVM);

        void onRefuse(int position, ScheduleDetailVM scheduleDetailVM);
    }
}
