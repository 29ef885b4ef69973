/*
 * Shows the knowledge centre home: four entry rows that open other screens, and an expandable list
 * with one group per company and one row per share folder. The adapter holds no data; it reads the
 * company list, a lookup from company id to folder list, and a per-group loaded flag from the
 * injected presenter. The presenter reaches the screen through the IKcHomeView methods. initData
 * requests the companies, and loadCompanies then expands a default group and fetches folders for
 * every open group not yet loaded. Expanding a group fetches its folders the first time. Folder
 * create, rename and delete events on the event bus refetch the whole list.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Knowledge centre home: my files, starred files, the transfer centre, and per company its share
 * folders; a long press on a share folder stars it or opens its settings.
 */
@RequireBundler
public class KnowledgeCenterFragment extends BaseFragmentV2 implements IKcHomeView {

    /**
     * Set by the Dagger component in initInjector. The adapter and all listeners dereference it,
     * so they depend on injection having happened.
     */
    @Inject
    IKcActivityPresenter mPresenter;

    @BindView(R.id.tv_my_file)
    TextView mTvMyFile;

    @BindView(R.id.tv_star_file)
    TextView mTvStarFile;

    @BindView(R.id.tv_transmission)
    TextView mTvTransmission;

    @BindView(R.id.tv_create_share_folder)
    TextView mTvCreateShareFolder;

    @BindView(R.id.expandable_list_view)
    ExpandableListView mListView;

    /**
     * Every answer comes from the presenter at call time. Changing the presenter's data shows only
     * after notifyDataSetChanged, which loadCompanies and refresh call. A group position indexes
     * both getLocalCompaniesData() and getChildLoaded().
     */
    private final BaseExpandableListAdapter mAdapter = new BaseExpandableListAdapter() {
        @Override
        public int getGroupCount() {
            return mPresenter.getLocalCompaniesData().size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<ShareFolder> folders = getFolders(groupPosition);
            // getFolders gives null when there is no entry for the company's id, and that counts
            // as 0 children.
            return folders == null ? 0 : folders.size();
        }

        @Override
        public Company getGroup(int groupPosition) {
            return mPresenter.getLocalCompaniesData().get(groupPosition);
        }

        @Override
        public ShareFolder getChild(int groupPosition, int childPosition) {
            // The list only asks for child positions below getChildrenCount, which is 0 when
            // getFolders is null, so this lookup always has a list.
            return getFolders(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions double as ids. hasStableIds returning false tells the list not to rely on
            // them across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses convertView when the list offers one, otherwise inflates the platform layout,
            // whose root is the TextView the cast expects.
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
            view.setText(getGroup(groupPosition).companyName);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            ShareFolder folder = getChild(groupPosition, childPosition);
            // A folder whose root_id is "empty_flag" is a placeholder row; it shows the
            // no_share_folder text instead of a root_name, and the click and long-click handlers
            // skip it.
            view.setText("empty_flag".equals(folder.root_id) ? getString(R.string.no_share_folder) : folder.root_name);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    };

    /**
     * Finds the folder list by the companyId of the company at this group position, so it depends
     * on both presenter collections agreeing.
     */
    private List<ShareFolder> getFolders(int groupPosition) {
        return mPresenter.getExpandableData().get(mPresenter.getLocalCompaniesData().get(groupPosition).companyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_center;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter from a Dagger component built on the application component.
        DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Subscribes to the three folder events handled below; it is paired with the unregister in
        // onDestroy.
        MDEventBus.getBus().register(this);
        RxViewUtil.clicks(mTvMyFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The three node-list entries differ by the integer passed to nodeListActivity (1
                // here, 2 for starred, 0 for a share folder) and by a root node built with a fixed
                // node_id. Only this entry and the share-folder entry set editable.
                Node myFile = new Node();
                myFile.node_id = "file_node_mine_id";
                myFile.node_name = getString(R.string.my_file);
                Bundler.nodeListActivity(1).rootNode(myFile).editable(true).start(getActivity());
            }
        });
        RxViewUtil.clicks(mTvStarFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Node starred = new Node();
                starred.node_id = "file_node_star_id";
                starred.node_name = getString(R.string.star_file);
                Bundler.nodeListActivity(2).rootNode(starred).start(getActivity());
            }
        });
        RxViewUtil.clicks(mTvTransmission).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.transmissionCenterActivity().start(getActivity());
            }
        });
        RxViewUtil.clicks(mTvCreateShareFolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.createShareFolderActivity().start(getActivity());
            }
        });
        // The adapter is attached before the listeners are set; it reads the presenter's data at
        // once, and that data may still be empty.
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The folder fetch runs only while this group's loaded flag is false. It passes
                // the company id together with the group position.
                if (!mPresenter.getChildLoaded()[groupPosition]) {
                    mPresenter.getRootList(mPresenter.getLocalCompaniesData().get(groupPosition).companyId, groupPosition);
                }
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ShareFolder folder = (ShareFolder) mAdapter.getChild(groupPosition, childPosition);
                // Placeholder rows ignore the click. true is returned either way, so the click
                // counts as handled.
                if (!"empty_flag".equals(folder.root_id)) {
                    Node root = new Node();
                    root.node_id = folder.root_id;
                    root.node_name = folder.root_name;
                    root.root_id = "share_folder_id_flag";
                    // The root node carries the folder's id and name, and root_id is set to a
                    // fixed marker string rather than a real root.
                    Bundler.nodeListActivity(0).rootNode(root).editable(true).start(getActivity());
                }
                return true;
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // This listener receives flat list positions. Converting to a packed position
                // tells group headers from children, and returning false for a header leaves that
                // long press unhandled here.
                long packed = mListView.getExpandableListPosition(position);
                if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                    return false;
                }
                final int group = ExpandableListView.getPackedPositionGroup(packed);
                final int child = ExpandableListView.getPackedPositionChild(packed);
                final ShareFolder folder = (ShareFolder) mAdapter.getChild(group, child);
                if (!"empty_flag".equals(folder.root_id)) {
                    new MaterialDialog.Builder(getActivity())
                            .title(folder.root_name)
                            .items(getString(R.string.file_node_star), getString(R.string.share_folder_setting))
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    // Item 0 is the star entry, which stars the folder and passes
                                    // its group and child position. The other item opens the
                                    // settings screen for the folder's root_id.
                                    if (position == 0) {
                                        mPresenter.starShareFolder(folder.root_id, true, group, child);
                                    } else {
                                        Bundler.editShareFolderActivity(folder.root_id).start(getActivity());
                                    }
                                }
                            })
                            .show();
                }
                // true is returned even for a placeholder row, so the long press is consumed
                // without showing a dialog.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Runs at setup and again from every folder event handler below, so each event refetches
        // the company list.
        mPresenter.getCompaniesFromNet(true, getString(R.string.share_with_friend));
    }

    @Override
    public void loadCompanies() {
        mAdapter.notifyDataSetChanged();
        // A default group opens: group 0 when getOnlyMine is true, otherwise group 1 when
        // getHasOneCompany is true. The second case expects at least two groups in the adapter.
        if (mPresenter.getOnlyMine()) {
            mListView.expandGroup(0);
        } else if (mPresenter.getHasOneCompany()) {
            mListView.expandGroup(1);
        }
        // a group left open when the list is reloaded gets its folders again
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            // The index is used for isGroupExpanded, getChildLoaded and getLocalCompaniesData
            // alike, so all three must have the same group order.
            if (mListView.isGroupExpanded(i) && !mPresenter.getChildLoaded()[i]) {
                mPresenter.getRootList(mPresenter.getLocalCompaniesData().get(i).companyId, i);
            }
        }
    }

    @Override
    public void refresh() {
        // Only redraws rows from the presenter's current data; nothing is fetched here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleStarActionSuccess(int groupPosition, int childPosition, boolean star) {
        // The positions are not used here. Only a success message for star or unstar is shown.
        showMsg(star ? R.string.file_node_star_success : R.string.file_node_unstar_success);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFolderNameChanged(UpdateShareFolderNameEvent event) {
        // Rename, create and delete all refetch everything through initData instead of patching a
        // single row.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFolderCreated(CreateFolderEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFolderDeleted(DeleteFolderEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching this fragment after
        // destruction; it balances the register call in setView.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
