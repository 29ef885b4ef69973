/*
 * Lists the subordinates in mSubordniteTaskSettings, which arrives with mProjectId as Bundler
 * launch arguments; the screen has no presenter and no data load of its own. setView sets up a
 * RecyclerView with an inline adapter that binds each setting's follow_account avatar and name.
 * Tapping a row opens the colleague task list through Bundler, with a Company built from
 * mProjectId and that contact, marked as a subordinate.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;

/**
 * The subordinates whose tasks the user follows; a tap lists that person's tasks.
 */
@RequireBundler
public class SubordinateTaskActivity extends BaseActivityV2 {

    @Arg
    String mProjectId;
    /**
     * May be null when the extra is absent; getItemCount treats null as an empty list.
     */
    @Arg
    ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subordinate_task;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mProjectId and mSubordniteTaskSettings from the launch Intent extras.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound; the list comes entirely from the launch arguments.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.subordinate_task);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and
                // the row's views are looked up by id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Contact contact = mSubordniteTaskSettings.get(position).follow_account;
                // A setting without follow_account clears the recycled row's avatar, name and
                // click listener, so the row does not keep the values of the person it last
                // showed.
                if (contact == null) {
                    ((RoundedImageView) holder.itemView.findViewById(R.id.iv_avatar)).setImageDrawable(null);
                    ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(null);
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                ImageLoader.displayAvatar(SubordinateTaskActivity.this, contact.avatar, (RoundedImageView) holder.itemView.findViewById(R.id.iv_avatar));
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(contact.fullName);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only companyId is set on the new Company; every other field keeps the
                        // value from Company's constructor.
                        Company company = new Company();
                        company.companyId = mProjectId;
                        // The contact captured at bind time is passed along, so each row opens its
                        // own person's task list.
                        Bundler.colleagueTaskListActivity(company, contact)
                                .isSubordinate(true)
                                .start(SubordinateTaskActivity.this);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Null arguments give zero rows instead of a NullPointerException.
                return mSubordniteTaskSettings == null ? 0 : mSubordniteTaskSettings.size();
            }
        });
    }

    /**
     * Nothing is loaded here, because the data arrived with the Intent.
     */
    @Override
    protected void initData() {
    }
}
