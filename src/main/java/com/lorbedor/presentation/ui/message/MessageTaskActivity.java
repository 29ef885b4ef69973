/*
 * Shows task messages in the shared message screen, giving MessageBaseActivity its layout, empty
 * state, adapter and presenter. Reply taps open a send-post screen chosen by inbox type. Row taps
 * open task checklists or project task lists, using either the event info or the message's
 * united_id. Image and file taps go to PreviewUtil. Star taps and drawer filter changes go to the
 * injected presenter; a filter change sets the favorite flag and load type first, then closes the
 * right drawer and reloads through initData.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageTaskAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageTaskView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageTaskActivity extends MessageBaseActivity<MessageTask> implements IMessageTaskView {

    @Inject
    IMessageTaskPresenter mPresenter;

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    /**
     * Created once with the activity, so bindAdapter and the listener attached in setView always
     * use this same instance.
     */
    private final MessageTaskAdapter mAdapter = new MessageTaskAdapter();

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_task;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_task_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_task_empty));
    }

    /**
     * Runs the base setup before setting the title, attaching row actions to mAdapter and
     * subscribing to mRgFilter, which must be bound by then.
     */
    @Override
    protected void setView() {
        super.setView();

        setTitle(R.string.task_message);

        mAdapter.setActionListener(new MessageTaskViewHolder.ActionListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onReplyClick(int position) {
                final MessageTask messageTask = mAdapter.getItem(position);
                // an empty united id means the task no longer exists
                if (TextUtils.isEmpty(messageTask.united_id)) {
                    Snackbar.make(mRootView, R.string.task_not_exist_or_deleted, Snackbar.LENGTH_LONG).show();
                } else {
                    // Inbox types 10 to 12 pass 3 as the first argument and types 15 to 17 pass 4.
                    // Each passes united_id, topic_id and the creator's full name, and any other
                    // type does nothing.
                    switch (messageTask.inboxType) {
                        case 10:
                        case 11:
                            Bundler.newSendPostActivity(3, messageTask.united_id, messageTask.topic_id, MessageTaskActivity.class)
                                    .mReply2UserName(messageTask.create_user.fullName)
                                    .start(MessageTaskActivity.this);
                            break;
                        case 12:
                            Bundler.newSendPostActivity(3, messageTask.united_id, messageTask.topic_id, MessageTaskActivity.class)
                                    .mReply2UserName(messageTask.create_user.fullName)
                                    .start(MessageTaskActivity.this);
                            break;
                        case 15:
                        case 17:
                            Bundler.newSendPostActivity(4, messageTask.united_id, messageTask.topic_id, MessageTaskActivity.class)
                                    .mReply2UserName(messageTask.create_user.fullName)
                                    .start(MessageTaskActivity.this);
                            break;
                        case 16:
                            Bundler.newSendPostActivity(4, messageTask.united_id, messageTask.topic_id, MessageTaskActivity.class)
                                    .mReply2UserName(messageTask.create_user.fullName)
                                    .start(MessageTaskActivity.this);
                            break;
                    }
                }
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(MessageTaskActivity.this, picList, imgIndex);
            }

            @Override
            public void onFileClick(MessageTask.AttachmentEntity attachmentEntity) {
                PreviewUtil.previewFile(MessageTaskActivity.this, attachmentEntity);
            }

            // SwitchIntDef silences lint's check that a switch over an @IntDef value lists every
            // constant.
            @SuppressLint("SwitchIntDef")
            @Override
            public void  onItemClick(int position) {
                MessageTask messageTask = mAdapter.getItem(position);

                // Types 4 and 14 are routed by the event info and event type, types 10 to 12 and
                // 15 to 17 use united_id directly, and anything else shows the unsupported
                // message.
                switch (messageTask.inboxType) {
                    case 4:
                    case 14:
                        String[] strs = messageTask.getEventInfo();
                        // This return leaves onItemClick entirely, so a short event info or an
                        // empty first entry ends the tap silently, without the unsupported
                        // message.
                        if (strs.length < 2 || TextUtils.isEmpty(strs[0])) return;

                        // Event types 2 and 5 both open the checklist for the first event-info
                        // entry, and type 7 opens the project task list. For example, inbox type
                        // 14 with event type 7 opens the project task list for that entry.
                        switch (messageTask.eventType) {
                            case 2:
                            case 5:
                                Bundler.newTaskDetailCheckListActivity(strs[0])
                                        .start(MessageTaskActivity.this);
                                break;
                            case 7:
                                Bundler.projectTaskListActivity(strs[0]).start(MessageTaskActivity.this);
                                break;
                            default:
                                showMsg(R.string.operation_not_supported_in_current_version);
                                break;
                        }
                        break;
                    case 10:
                    case 11:
                    case 12:
                        // An empty united_id skips navigation and gives no feedback.
                        if (!TextUtils.isEmpty(messageTask.united_id)) {
                            Bundler.newTaskDetailCheckListActivity(messageTask.united_id).start(MessageTaskActivity.this);
                        }
                        break;
                    case 15:
                    case 16:
                    case 17:
                        if (!TextUtils.isEmpty(messageTask.united_id)) {
                            // Uses the same united_id check as above, but this group opens the
                            // project task list instead of the task checklist.
                            Bundler.projectTaskListActivity(messageTask.united_id).start(MessageTaskActivity.this);
                        }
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

        // skip(1) drops the checked id that is emitted on subscription, so only user choices cause
        // a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // All uses load type 6, mention 7, reply 8 and system 9, and each of them
                        // clears the favorite flag. Starred sets the flag and calls resetLoadType
                        // instead of using a fixed type. An unlisted checked id changes nothing on
                        // the presenter but still closes the drawer and reloads.
                        switch (integer) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(6);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(7);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(8);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(9);
                                break;
                        }
                        // Runs after the presenter has its new favorite flag and load type, so
                        // initData fetches with the current filter.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // mPresenter stays null until this injection, and bindMessagePresenter returns it to the
        // base class.
        DaggerMessageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }
}
