/*
 * Lists a group's members and opens a member's contact card on tap. mGroupId comes from the launch
 * extras in initInjector, and initData asks the presenter for that group's members. The presenter
 * returns them through updateGroupMember, which refills the shared list and redraws the adapter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A group's members, each opening his contact card.
 */
@RequireBundler
public class GroupMemberActivity extends BaseActivityV2 implements IGroupMemberView {

    @BindView(R.id.rv_group_member)
    RecyclerView mRvGroupMember;

    @Inject
    IGroupMemberPresenter mPresenter;

    @Arg
    Class mClass;
    @Arg
    GroupDetail mGroupDetail;
    @Arg
    String mGroupId;
    @Arg
    String mId;
    @Arg
    int mType;

    /**
     * Final and changed only in place, because the adapter is built over this very list.
     */
    private final List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch extras before the presenter is injected.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.hint_members);
        mRvGroupMember.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new ContactAdapter(this, mContactList, false);
        mRvGroupMember.setAdapter(mContactAdapter);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Opens contact detail for the tapped row's contactId; the position is not used.
                Bundler.contactDetailActivity(contact.contactId).start(GroupMemberActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads by mGroupId alone; the result arrives later through updateGroupMember.
        mPresenter.getGroupMember(mGroupId);
    }

    @Override
    public void updateGroupMember(List<Contact> contacts) {
        // Clear then addAll keeps the list instance the adapter holds, and an empty result empties
        // the screen. notifyDataSetChanged redraws every row, since no finer change is reported.
        mContactList.clear();
        mContactList.addAll(contacts);
        mContactAdapter.notifyDataSetChanged();
    }
}
