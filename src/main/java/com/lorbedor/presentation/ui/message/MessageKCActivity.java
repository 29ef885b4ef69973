/*
 * Shows knowledge-center notifications in the shared list screen, with an all-or-starred filter in
 * the drawer. Item taps branch on eventType. Type 11 asks the presenter for shared-folder details,
 * and gotoShareFolder opens a node list from a RootDetail. Types 12 and 13 open folder-member and
 * node-detail screens directly with the first event-info field. Star taps and filter changes go to
 * the presenter; a filter change also closes the drawer and reloads.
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
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageKCAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageKCActivity extends MessageBaseActivity<MessageSystem> implements IMessageKCView {

    /**
     * Injected in initInjector and returned by bindMessagePresenter, so the base class and the
     * listeners here share one presenter.
     */
    @Inject
    IMessageKCPresenter mPresenter;

    /**
     * A single adapter instance, so bindAdapter matches the adapter already attached to the
     * RecyclerView.
     */
    private final MessageKCAdapter mAdapter = new MessageKCAdapter();

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout cel) {
        cel.setIconDrawableId(R.drawable.ic_task_file_null);
        cel.setTitle(util().res().getString(R.string.message_kc_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Dagger injection runs before Bundler.inject applies the activity's generated arguments.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.knowledge_center_message);

        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {

            @SuppressLint("SwitchIntDef")
            @Override
            public void onItemClick(int position) {
                MessageSystem system = mAdapter.getItem(position);
                String[] arr = system.getEventInfo();
                // Messages whose event info has fewer than two fields or an empty first field are
                // ignored; only arr[0] is used below.
                if(arr.length < 2 || TextUtils.isEmpty(arr[0])) return;

                // For example, eventType 13 with arr = [id, x] opens the node detail for id; any
                // type other than 11, 12 or 13 shows the unsupported-operation message.
                switch (system.eventType) {
                    case 11:
                        mPresenter.getShareFolderDetail(arr[0]);
                        break;
                    case 12:
                        Bundler.folderMemberActivity(arr[0]).start(MessageKCActivity.this);
                        break;
                    case 13:
                        Bundler.nodeDetailActivity(arr[0]).start(MessageKCActivity.this);
                        break;
                    default :
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }

            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // skip(1) drops the selection that checkedChanges emits on subscribe, so only real user
        // changes reload.
        RxRadioGroup.checkedChanges(mRgFilter).skip(1).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                switch (i) {
                    case R.id.rb_all_message:
                        // Only the favorite flag changes here; this screen sets no load type.
                        mPresenter.setFavorite(false);
                        break;
                    case R.id.rb_star_message:
                        mPresenter.setFavorite(true);
                        break;
                }
                // After any choice the drawer closes and initData reloads from the reset state.
                mDl.closeDrawer(Gravity.RIGHT);
                initData();
            }
        });
    }

    @Override
    public void gotoShareFolder(RootDetail rootDetail) {
        // Opens the node list rooted at the shared folder described by rootDetail; editing is
        // allowed only when allowEdit() returns true.
        Bundler.nodeListActivity(0)
                .rootNode(Node.fromRootDetail(rootDetail))
                .editable(rootDetail.allowEdit())
                .start(this);
    }

}
