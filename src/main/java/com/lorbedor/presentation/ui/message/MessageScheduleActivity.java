/*
 * Shows the list of schedule messages in the shared message screen, giving the MessageBaseActivity
 * base class its filter layout, empty state, adapter and presenter. Row taps are routed by inbox
 * type and event type to schedule or reply screens, which are started through Bundler. Star taps
 * and filter changes go to the injected presenter. A filter change sets the presenter's favorite
 * flag and load type first, then closes the right drawer and calls initData, so the reload sees
 * the new settings.
 */
package com.lorbedor.presentation.ui.message;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageScheduleAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageScheduleView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageScheduleActivity extends MessageBaseActivity<MessageSchedule> implements IMessageScheduleView {

    @Inject
    IMessageSchedulePresenter mPresenter;

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    /**
     * Created once with the activity, so bindAdapter and the listener attached in setView always
     * refer to the same adapter instance.
     */
    private final MessageScheduleAdapter mAdapter = new MessageScheduleAdapter();

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_schedule;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_schedule_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_schedule_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    /**
     * mPresenter stays null until this Dagger injection runs, so bindMessagePresenter and every
     * click handler rely on it having happened.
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
    protected MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> bindAdapter() {
        return mAdapter;
    }

    /**
     * Runs the base setup first, then sets the title, attaches row actions and subscribes to
     * mRgFilter, which must already be bound at this point.
     */
    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.schedule_message);

        mAdapter.setActionListener(new MessageScheduleViewHolder.ActionListener() {
            @Override
            public void onReplyClick(int position) {
                final MessageSchedule messageSchedule = mAdapter.getItem(position);
                // an empty united id means the schedule no longer exists
                if (TextUtils.isEmpty(messageSchedule.unitedId)) {
                    Snackbar.make(mRootView, R.string.schedule_not_exist_or_deleted, Snackbar.LENGTH_LONG).show();
                } else {
                    // Only inbox types 26, 27 and 28 open the reply screen, and any other type
                    // makes the tap do nothing. Both branches pass 6 as the first argument, the
                    // raw recurTime and the creator's full name.
                    switch (messageSchedule.inboxType) {
                        case 26:
                        case 27:
                            Bundler.newSendPostActivity(6, messageSchedule.unitedId, messageSchedule.topicId, MessageScheduleActivity.class)
                                    .mRecurTime(messageSchedule.recurTime)
                                    .mReply2UserName(messageSchedule.create_user.fullName)
                                    .start(MessageScheduleActivity.this);
                            break;
                        case 28:
                            Bundler.newSendPostActivity(6, messageSchedule.unitedId, messageSchedule.topicId, MessageScheduleActivity.class)
                                    .mRecurTime(messageSchedule.recurTime)
                                    .mReply2UserName(messageSchedule.create_user.fullName)
                                    .start(MessageScheduleActivity.this);
                            break;
                    }
                }
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(MessageScheduleActivity.this, picList, imgIndex);
            }

            @Override
            public void onFileClick(MessageSchedule.AttachmentEntity attachmentEntity) {
                PreviewUtil.previewFile(MessageScheduleActivity.this, attachmentEntity);
            }

            @Override
            public void onItemClick(int position) {
                MessageSchedule messageSystem = mAdapter.getItem(position);

                // Inbox type 3 is routed by its event info and event type, types 26 to 28 go
                // straight to schedule detail using unitedId, and every other type shows the
                // unsupported message.
                switch (messageSystem.inboxType) {
                    case 3:
                        String[] eventInfo = messageSystem.getEventInfo();
                        // The event info needs at least two entries and a non-empty first one,
                        // which is used as the schedule id; otherwise the tap is ignored without
                        // any message. For example, event type 4 with a non-empty first entry
                        // opens schedule detail for that id.
                        if (eventInfo.length >= 2 && !TextUtils.isEmpty(eventInfo[0])) {
                            switch (messageSystem.eventType) {
                                case 1:
                                    Bundler.scheduleUnconfirmedActivity().mScheduleId(eventInfo[0]).start(MessageScheduleActivity.this);
                                    break;
                                case 4:
                                    Bundler.scheduleDetailActivity().scheduleId(eventInfo[0]).start(MessageScheduleActivity.this);
                                    break;
                                default:
                                    showMsg(R.string.operation_not_supported_in_current_version);
                                    break;
                            }
                        }
                        break;
                    case 26:
                    case 27:
                    case 28:
                        // Unlike the reply path, recurTime is converted by
                        // DateUtil.getScheduleRcurTime before it is passed to the detail screen.
                        Bundler.scheduleDetailActivity().scheduleId(messageSystem.unitedId).recurTime(DateUtil.getScheduleRcurTime(messageSystem.recurTime)).start(MessageScheduleActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                // The presenter receives the tapped row's item itself and handles the starring.
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // checkedChanges emits the currently checked id as soon as it is subscribed, so skip(1)
        // drops that value and only later changes cause a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // All and starred both use load type 17 and differ only in the favorite
                        // flag. Every other choice clears the flag, so an earlier starred filter
                        // does not carry over. An unlisted id, such as -1 after the group is
                        // cleared, leaves the presenter unchanged but still closes the drawer and
                        // reloads.
                        switch (integer) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(17);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.setLoadType(17);
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(15);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(16);
                                break;
                            case R.id.rb_ordinary_comment:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(30);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(10);
                                break;
                        }
                        // Runs only after the presenter settings have changed, so initData reloads
                        // with the new filter.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }
}
