/*
 * Titles the screen with the argument session's name and places a ChatHistoryPagerFragment, built
 * with that same session, in the activity's container. It binds no presenter and loads no data
 * itself.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Holds the history pager of a session.
 */
@RequireBundler
public class ChatHistoryActivity extends BaseActivityV2 {
    @Arg
    Session pSession;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_history;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // A missing session gives an empty title instead of a NullPointerException.
        setTitle(pSession == null ? "" : pSession.name);
        // The fragment is added only when the container is empty, so a recreated activity whose
        // fragment was restored does not get a second pager.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_chat_history) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_chat_history, Bundler.chatHistoryPagerFragment(pSession).create())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
