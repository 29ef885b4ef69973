package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Friend requests (agree or refuse) followed by recommended contacts (ignore); a row opens the
 * contact's card.
 */
@RequireBundler
public class NewContactActivity extends BaseActivityV2 implements INewContactView {

    @BindView(R.id.srl_new_contact)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_new_contact)
    RecyclerView mRvNewContact;

    @Inject
    INewContactPresenter mPresenter;

    private final List<Contact> mNewContacts = new ArrayList<>();
    private final List<Contact> mCommendContacts = new ArrayList<>();
    private final NewContactAdapter mAdapter = new NewContactAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_contact;
    }

    @Override
    protected void initInjector() {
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
        setTitle(R.string.new_contact);
        mRvNewContact.setLayoutManager(new LinearLayoutManager(this));
        mRvNewContact.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshNewContact();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshNewContact();
        mPresenter.updateNewFriendCount();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateList(List<Contact> newContacts, List<Contact> commendContacts) {
        mNewContacts.clear();
        if (newContacts != null) {
            mNewContacts.addAll(newContacts);
        }
        mCommendContacts.clear();
        if (commendContacts != null) {
            mCommendContacts.addAll(commendContacts);
        }
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notifyListChanged() {
        mAdapter.notifyDataSetChanged();
        mPresenter.updateNewFriendCount();
    }

    @Override
    public void ignoreCommendContact(Contact contact) {
        mCommendContacts.remove(contact);
        mAdapter.notifyDataSetChanged();
    }

    private class NewContactAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            if (position < mNewContacts.size()) {
                holder.bind(mNewContacts.get(position), false);
            } else {
                holder.bind(mCommendContacts.get(position - mNewContacts.size()), true);
            }
        }

        @Override
        public int getItemCount() {
            return mNewContacts.size() + mCommendContacts.size();
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvAvatar;
        private final TextView mTvName;
        private final TextView mTvStatus;
        private final Button mBtnAgree;
        private final Button mBtnRefuse;
        private final Button mBtnIgnore;

        RowHolder(View itemView) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_new_contact_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_new_contact_name);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_new_contact_status);
            mBtnAgree = (Button) itemView.findViewById(R.id.btn_new_contact_agree);
            mBtnRefuse = (Button) itemView.findViewById(R.id.btn_new_contact_refuse);
            mBtnIgnore = (Button) itemView.findViewById(R.id.btn_new_contact_ignore);
        }

        void bind(final Contact contact, boolean isCommend) {
            mTvName.setText(contact.fullName);
            if (!TextUtils.isEmpty(contact.avatar)) {
                ImageLoader.displayImage(itemView.getContext(), contact.avatar, mIvAvatar);
            } else {
                ImageLoader.cancelRequest(itemView.getContext(), mIvAvatar);
                mIvAvatar.setImageResource(R.drawable.default_avatar);
            }
            boolean decided = contact.friendStatus == 1 || contact.friendStatus == 3;
            mBtnAgree.setVisibility(!isCommend && !decided ? View.VISIBLE : View.GONE);
            mBtnRefuse.setVisibility(!isCommend && !decided ? View.VISIBLE : View.GONE);
            mBtnIgnore.setVisibility(isCommend ? View.VISIBLE : View.GONE);
            if (!isCommend && decided) {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(contact.friendStatus == 1 ? R.string.agreed : R.string.refused);
            } else {
                mTvStatus.setVisibility(View.GONE);
            }
            mBtnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.agreeApply(contact);
                }
            });
            mBtnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.refuseApply(contact);
                }
            });
            mBtnIgnore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.ignoreCommend(contact);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.contactDetailActivity(contact.contactId).start(NewContactActivity.this);
                }
            });
        }
    }
}
