/*
 * Edits the members list inside the ScheduleDetailVM passed in its launch extras. The activity
 * listens on MDEventBus from initInjector until onDestroy, so it receives the
 * ContactSelectResultEvent from the address-book picker it starts. Each selected contact whose
 * contactId is not yet present becomes a ScheduleUser in that list, and all member names are shown
 * comma-separated in mTvMembers. The finish menu item posts the edited view model and closes the
 * screen.
 */
package com.lorbedor.presentation.ui.schedule;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * The members of a schedule being written: colleagues are added from the address book, and
 * finishing hands the schedule back with ScheduleMemberChangeEvent.
 */
@RequireBundler
public class ScheduleMemberActivity extends BaseActivityV2 {

    @Arg
    @Required(false)
    ScheduleDetailVM mScheduleDetailVM;

    private TextView mTvMembers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_member;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills mScheduleDetailVM from the launch extras; the bus registration here
        // is balanced by the unregister in onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.add_schedule_member);
        mTvMembers = (TextView) findViewById(R.id.tv_schedule_members);
        findViewById(R.id.tv_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same class and null id passed here are what onContactSelect checks in the
                // result event.
                Bundler.addressBookSelectActivity(SelectType.ADD_MEMBER_FOR_SCHEDULE, ScheduleMemberActivity.class, null)
                        .start(ScheduleMemberActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        ScheduleDetail detail = mScheduleDetailVM.getData();
        // A null members list is replaced with an empty one, so showMembers and onContactSelect
        // can iterate and add without null checks.
        if (detail.members == null) {
            detail.members = new ArrayList<>();
        }
        showMembers();
    }

    private void showMembers() {
        ArrayList<String> names = new ArrayList<>();
        for (ScheduleUser user : mScheduleDetailVM.getData().members) {
            names.add(user.fullName);
        }
        // Names are joined with ", ", so members A and B show as "A, B"; an empty list shows empty
        // text.
        mTvMembers.setText(TextUtils.join(", ", names));
    }

    @Subscribe
    public void onContactSelect(ContactSelectResultEvent event) {
        // Results meant for another screen, checked by class and a null id, are ignored.
        if (!event.check(ScheduleMemberActivity.class, null)) {
            return;
        }
        for (Contact contact : event.mSelectedContactList) {
            boolean added = false;
            for (ScheduleUser user : mScheduleDetailVM.getData().members) {
                // Duplicate test by contactId, where TextUtils.equals treats two null ids as
                // equal. Contacts added earlier in this loop are already in the list, so a contact
                // selected twice is added once.
                added |= TextUtils.equals(user.contactId, contact.contactId);
            }
            if (!added) {
                ScheduleUser user = new ScheduleUser();
                user.contactId = contact.contactId;
                user.fullName = contact.fullName;
                mScheduleDetailVM.getData().members.add(user);
            }
        }
        showMembers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_finish) {
            // The posted event carries the same view model object this screen edited.
            MDEventBus.getBus().post(new ScheduleMemberChangeEvent(mScheduleDetailVM));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
