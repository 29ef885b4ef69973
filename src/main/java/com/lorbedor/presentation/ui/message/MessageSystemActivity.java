/*
 * Shows system messages in the shared message screen, giving MessageBaseActivity the layout, empty
 * state, adapter and presenter it needs. A row tap reads the message's event info and opens the
 * screen that matches its event type. Star taps go to the presenter. The drawer filter only
 * switches between all and starred messages, then closes the drawer and reloads through initData.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageSystemAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageSystemActivity extends MessageBaseActivity<MessageSystem> implements IMessageSystemView {

    @Inject
    IMessageSystemPresenter mPresenter;

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    /**
     * Created once with the activity, so bindAdapter and the listener set in setView share one
     * instance.
     */
    private final MessageSystemAdapter mAdapter = new MessageSystemAdapter();

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_system_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_system_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    /**
     * mPresenter is null until this Dagger injection runs; Bundler.inject then reads this screen's
     * launch arguments.
     */
    @Override
    protected void initInjector() {
        DaggerMessageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.system_message);

        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            // SwitchIntDef silences lint's check that a switch over an @IntDef value lists every
            // constant; the default branch covers the remaining values.
            @SuppressLint("SwitchIntDef")
            @Override
            public void onItemClick(int position) {
                MessageSystem messageSystem = mAdapter.getItem(position);
                String[] strs = messageSystem.getEventInfo();
                // Returns silently when the event info has fewer than two entries or an empty
                // first entry, because that first entry is the id passed to every target screen
                // below.
                if (strs.length < 2 || TextUtils.isEmpty(strs[0])) return;

                // Each event type maps to one screen. For example, event type 14 with a non-empty
                // first entry opens post detail for that id, while an unlisted type such as 2
                // shows the unsupported message.
                switch (messageSystem.eventType) {
                    case 5:
                        Bundler.newTaskDetailCheckListActivity(strs[0])
                                .start(MessageSystemActivity.this);
                        break;
                    case 3:
                        Bundler.groupMemberActivity(MessageSystem.class, null, 1, strs[0], null)
                                .start(MessageSystemActivity.this);
                        break;
                    case 7:
                        Bundler.projectTaskListActivity(strs[0]).start(MessageSystemActivity.this);
                        break;
                    case 6:
                        Bundler.companyCheckPendingListActivity(strs[0]).start(MessageSystemActivity.this);
                        break;
                    case 14:
                        Bundler.postDetailActivity(strs[0]).start(MessageSystemActivity.this);
                        break;
                    case 8:
                        Bundler.companyInvitationActivity(strs[0]).start(MessageSystemActivity.this);
                        break;
                    case 9:
                        Bundler.contactDetailActivity(strs[0]).start(MessageSystemActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                // The presenter receives the tapped row's item and handles the starring.
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });


        // skip(1) ignores the value that checkedChanges emits on subscription, so setting up the
        // view does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Unlike the schedule and task lists, no load type is set here; only the
                        // favorite flag changes. Any other checked id still closes the drawer and
                        // reloads.
                        switch (integer) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }
}
