/*
 * Shows a group's members as a list of contacts the user can select, and keeps that list in step
 * with selections made elsewhere through the event bus. initInjector reads the arguments, injects
 * the presenter and registers for events. initData asks the presenter for the members of pGroupId,
 * and updateGroupMember receives them. A tap selects a contact under the adapter's string tag, and
 * each SelectContactEvent re-checks the list. onDestroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Members of a group to pick from.
 */
@RequireBundler
public class GroupMemberSelectFragment extends BaseAddressBookFragment implements IGroupMemberSelectView {

    @Inject
    IGroupMemberSelectPresenter mPresenter;

    @Arg
    String pGroupId;
    @Arg
    boolean pHasOperatePermission;
    @Arg
    int pSelectMode;

    private final List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member_select;
    }

    @Override
    protected void initInjector() {
        // Arguments are read first, so pGroupId and the flags are set before anything uses them.
        // The register call here must stay paired with the unregister in onDestroy.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.rv_group_member_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the mContactList instance. updateGroupMember refills that same
        // instance and then notifies the adapter.
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        recyclerView.setAdapter(mContactAdapter);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The adapter's toString value goes along with the contact as a tag.
                // updateContactList checks incoming events against the same value. Only the tapped
                // row is redrawn here.
                selectContact(contact, mContactAdapter.toString());
                mContactAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getGroupMember(pGroupId);
    }

    @Override
    public void updateGroupMember(List<Contact> contacts) {
        // The list is cleared and refilled in place, because the field is final and is the list
        // the adapter was built with. checkContactList runs before the redraw.
        mContactList.clear();
        mContactList.addAll(contacts);
        checkContactList(mContactList);
        mContactAdapter.notifyDataSetChanged();
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        // This runs for every SelectContactEvent. The full redraw is skipped only when event.check
        // accepts this adapter's tag.
        checkContactList(mContactList);
        if (!event.check(mContactAdapter.toString()))
            mContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
