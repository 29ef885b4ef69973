/*
 * Edits a link title and address, filling both from the optional launch arguments. When the
 * address field loses focus holding text while the title is blank, the presenter is asked to
 * detect a title, and updateTitle writes that title back only if the field is still blank.
 * Confirming posts a LinkFileEvent that carries both fields and every launch argument on
 * MDEventBus. Without a fileId the screen then closes; with one, the presenter updates the file
 * and saveLinkFileSuccess closes the screen.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import javax.inject.Inject;

/**
 * Enters a web link (title and address). A new link goes back to the screen that asked for it in
 * a LinkFileEvent; an existing linked file (fileId given) is also updated on the server.
 */
@RequireBundler
public class LinkFileActivity extends BaseActivityV2 implements ISaveLinkView {

    @Inject
    ISaveLinkPresenter mPresenter;

    /**
     * mClass and mId are only copied unchanged into the posted event; nothing else in this class
     * reads them.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * fileId chooses the path in confirm: a blank value means a new link, and a set value means an
     * existing file to update.
     */
    @Arg
    @Required(false)
    String fileId;
    @Arg
    @Required(false)
    String title;
    @Arg
    @Required(false)
    String originLinkUrl;

    private EditText mEtTitle;
    private EditText mEtUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_file;
    }

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter first. Bundler.inject then fills the @Arg fields from the launch
        // extras, which setView reads to pre-fill the inputs.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.link_file);
        mEtTitle = (EditText) findViewById(R.id.et_title);
        mEtUrl = (EditText) findViewById(R.id.et_url);
        if (!TextUtils.isEmpty(title)) {
            // The title argument is shown after it passes through
            // FileUtil.getFileNameWithoutExtension, while confirm later puts the unchanged
            // argument into node_name.
            mEtTitle.setText(FileUtil.getFileNameWithoutExtension(title));
        }
        if (!TextUtils.isEmpty(originLinkUrl)) {
            mEtUrl.setText(originLinkUrl);
        }
        mEtUrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String url = mEtUrl.getText().toString().trim();
                // Detection runs only on losing focus, with a non-blank trimmed address and a
                // blank title, so a title the user typed is not replaced.
                if (!hasFocus && !TextUtils.isEmpty(url) && TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    mPresenter.detectTitle(url);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds only the confirm action, whose id onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirm() {
        String linkTitle = mEtTitle.getText().toString().trim();
        String url = mEtUrl.getText().toString().trim();
        // A blank address stops here with a message; nothing is posted and the screen stays open.
        if (TextUtils.isEmpty(url)) {
            showMsg(R.string.link_url_cant_be_null);
            return;
        }
        // A blank title falls back to the address, so a link entered with only an address uses it
        // as its title.
        if (TextUtils.isEmpty(linkTitle)) {
            linkTitle = url;
        }
        LinkFileEvent event = new LinkFileEvent();
        event.title = linkTitle;
        event.linkUrl = url;
        // The event carries both the edited address and the address the screen was launched with.
        event.originLinkUrl = originLinkUrl;
        event.fileId = fileId;
        event.mClass = mClass;
        event.mId = mId;
        // The event is posted before any server update starts, so listeners get it whatever the
        // update's outcome.
        MDEventBus.getBus().post(event);
        // With no fileId the screen closes at once; otherwise it stays open until
        // saveLinkFileSuccess.
        if (TextUtils.isEmpty(fileId)) {
            finishView();
        } else {
            // The Node describes the file as it was at launch, with its id, the launch title and
            // the old address; the new title and address are passed separately.
            Node node = new Node();
            node.node_id = fileId;
            node.node_name = title;
            node.origin_link_url = originLinkUrl;
            mPresenter.updateLinkFile(linkTitle, url, node);
        }
    }

    @Override
    public void updateTitle(String title) {
        // A detected title fills only an empty field, so text typed while detection ran is kept.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            mEtTitle.setText(title);
        }
    }

    @Override
    public void saveLinkFileSuccess(Node node) {
        // Closes the screen once the presenter reports the saved file, which ends the update path
        // of confirm.
        finishView();
    }
}
