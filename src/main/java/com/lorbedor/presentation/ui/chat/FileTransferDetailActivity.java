package com.lorbedor.presentation.ui.chat;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The file transfer's card: the session in which the user sends files to their own devices,
 * opened from its row in the message centre; "send message" opens that session.
 */
@RequireBundler
public class FileTransferDetailActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_transfer_detail;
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
        setTitle(R.string.file_transfer);
        findViewById(R.id.btn_send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session session = new Session();
                session.id = Session.ID_FILE_TRANSFER;
                session.type = Session.Type.PRIVATE;
                session.name = getString(R.string.file_transfer);
                Bundler.chatActivity(session).start(FileTransferDetailActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
