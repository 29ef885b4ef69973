/*
 * Shows one group's name and avatar, loaded by id through the presenter. mGroupId comes from the
 * launch extras in initInjector, initData asks the presenter to load it, and the presenter answers
 * through renderGroup, which also keeps the Group for the chat button. The activity listens on the
 * event bus from initInjector until onDestroy, reloading the same id on every EditGroupEvent.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * A group's name and avatar, with a button into the group chat.
 */
@RequireBundler
public class GroupDetailActivity extends BaseActivityV2 implements IGroupDetailView {

    @BindView(R.id.iv_group_detail_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_group_detail_name)
    TextView mTvName;
    @BindView(R.id.btn_group_detail_chat)
    Button mBtnChat;

    @Inject
    IGroupDetailPresenter mPresenter;

    @Arg
    String mGroupId;

    /**
     * Null until renderGroup first runs; until then a chat click builds a session with only id and
     * type.
     */
    private Group mGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initInjector() {
        // Copies launch extras into @Arg fields such as mGroupId, which initData and the chat
        // button read.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Paired with the unregister in onDestroy; the bus keeps a reference to a registered
        // subscriber until then.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.group_detail);
        mBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locally stored session for this id is reused unchanged; a new group session is
                // built only when none exists.
                Session session = util().socketManager().getSessionFromLocal(mGroupId);
                if (session == null) {
                    session = new Session();
                    session.id = mGroupId;
                    session.type = Session.Type.GROUP;
                    // Name and avatar are copied only once the group has loaded.
                    if (mGroup != null) {
                        session.name = mGroup.groupName;
                        session.avatar = mGroup.avatar;
                    }
                }
                Bundler.chatActivity(session).start(GroupDetailActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadGroup(mGroupId);
    }

    @Override
    public void renderGroup(Group group) {
        mGroup = group;
        // An empty or null group name falls back to the id; for example, groupName null with
        // groupId g42 shows g42.
        mTvName.setText(TextUtils.isEmpty(group.groupName) ? group.groupId : group.groupName);
        // With no avatar URL nothing is loaded, and the view keeps its current image.
        if (!TextUtils.isEmpty(group.avatar)) {
            ImageLoader.displayImage(this, group.avatar, mIvAvatar);
        }
    }

    /**
     * Every EditGroupEvent reloads this activity's group by its own id; the event's contents are
     * not read.
     */
    @Override
    @Subscribe
    public void updateDetailInfoAfterEdit(EditGroupEvent event) {
        mPresenter.loadGroup(mGroupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
