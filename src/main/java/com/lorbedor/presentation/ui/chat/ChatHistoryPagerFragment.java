/*
 * Shows one session's stored messages in pages, taking the session as a fragment argument and the
 * presenter from Dagger. Each paging button click asks the presenter to change page. renderPage,
 * part of the view interface, refills the list, updates the page label and enables each button
 * from the presenter's state.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;

import java.util.List;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * A session's history a page at a time, with moves to the first, previous, next and last page.
 */
@RequireBundler
public class ChatHistoryPagerFragment extends ChatBaseFragment implements IChatHistoryPagerView, View.OnClickListener {
    @Arg
    Session session;

    @Inject
    IChatHistoryPagerPresenter mPresenter;

    private ChatActivityAdapter mAdapter;
    private TextView mTvPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_history_pager;
    }

    @Override
    protected void initInjector() {
        // Argument injection through Bundler runs first. Then a Dagger component built on the
        // application component injects this fragment, which sets mPresenter.
        Bundler.inject(this);
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RecyclerView messages = (RecyclerView) getView().findViewById(R.id.rv_chat_history);
        messages.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the current user's contactId, or null when the presenter has no
        // current user, together with this fragment and the card loader from util().
        mAdapter = new ChatActivityAdapter(getActivity(), mPresenter.getCurUser() == null ? null
                : mPresenter.getCurUser().contactId, this, util().cardLoader());
        messages.setAdapter(mAdapter);
        mTvPage = (TextView) getView().findViewById(R.id.tv_chat_history_page);
        // All four paging buttons share this fragment as their listener, and onClick tells them
        // apart by view id.
        for (int id : new int[]{R.id.btn_chat_history_first, R.id.btn_chat_history_previous,
                R.id.btn_chat_history_next, R.id.btn_chat_history_last}) {
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        mPresenter.initCount();
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four paging buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_chat_history_first:
                mPresenter.firstPage();
                break;
            case R.id.btn_chat_history_previous:
                mPresenter.previousPage();
                break;
            case R.id.btn_chat_history_next:
                mPresenter.nextPage();
                break;
            case R.id.btn_chat_history_last:
                mPresenter.lastPage();
                break;
        }
    }

    @Override
    public Session getSession() {
        // Hands the argument session to users of this view; it is null when no session argument
        // was supplied.
        return session;
    }

    @Override
    public void renderPage(List<SessionMsgEntity> messages) {
        // getView() must be non-null here, so renderPage should only run while the fragment's view
        // exists.
        mAdapter.setData(messages);
        // The label reads index, slash, count: for example 3 / 10 when the presenter reports page
        // index 3 of 10 pages.
        mTvPage.setText(mPresenter.getPageIndex() + " / " + mPresenter.getPageCount());
        // Each button is enabled or disabled by the matching presenter check, so the controls
        // follow the page just shown.
        getView().findViewById(R.id.btn_chat_history_first).setEnabled(mPresenter.canGotoFirstPage());
        getView().findViewById(R.id.btn_chat_history_previous).setEnabled(mPresenter.canGotoPreviousPage());
        getView().findViewById(R.id.btn_chat_history_next).setEnabled(mPresenter.canGotoNextPage());
        getView().findViewById(R.id.btn_chat_history_last).setEnabled(mPresenter.canGotoLastPage());
    }

    @Override
    protected ChatActivityAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }
}
