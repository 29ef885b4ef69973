/*
 * Shows a form with a link URL, a title and a destination folder, then asks the presenter to save
 * the link there. While the title is empty, each edit of the URL asks the presenter to detect a
 * title, and the presenter answers through updateTitle. Tapping the folder label opens
 * SelectFolderActivity in Upload mode, and the choice comes back as a KcSelectUploadFolderEvent on
 * the event bus, which the activity joins in setView and leaves in onDestroy. A successful save
 * posts a LinkSavedEvent and closes the screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Saves a web link into a chosen knowledge folder; the title is looked up from the page.
 */
@RequireBundler
public class SaveLinkActivity extends BaseActivityV2 implements ISaveLinkView {

    /**
     * Defaults to true, and SaveLinkActivityBundler's Parser.into replaces it only when the
     * for_create extra is present.
     */
    @Arg
    @Required(false)
    boolean forCreate = true;

    @Inject
    ISaveLinkPresenter mPresenter;

    @BindView(R.id.et_link_url)
    EditText mEtLinkUrl;

    @BindView(R.id.et_link_title)
    EditText mEtLinkTitle;

    @BindView(R.id.tv_link_folder)
    TextView mTvLinkFolder;

    /**
     * Stays null until a folder event arrives, or when the event carries no folder, in which case
     * the confirm handler sends a node with a fixed id instead.
     */
    private Node mFolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_link;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        setTitle(R.string.add_link);
        mEtLinkUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit while the title is empty, passing the trimmed URL even when
                // it is empty; typing "a.io" one character at a time sends four requests.
                if (TextUtils.isEmpty(mEtLinkTitle.getText())) {
                    mPresenter.detectTitle(s.toString().trim());
                }
            }
        });
        RxViewUtil.clicks(mTvLinkFolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectFolderActivity().mFor(SelectFolderActivity.For.Upload).start(SaveLinkActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void updateTitle(String title) {
        // Checked again because the user may have typed a title after the request went out, so a
        // typed title is never replaced.
        if (TextUtils.isEmpty(mEtLinkTitle.getText())) {
            mEtLinkTitle.setText(title);
        }
    }

    @Override
    public void saveLinkFileSuccess(Node node) {
        MDEventBus.getBus().post(new LinkSavedEvent(node));
        finishView();
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        mFolder = event.mSelectFolder;
        // A null folder shows the my_file string instead of a node name.
        mTvLinkFolder.setText(mFolder == null ? getString(R.string.my_file) : mFolder.node_name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_file, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            String url = mEtLinkUrl.getText().toString().trim();
            String title = mEtLinkTitle.getText().toString().trim();
            // Both values are trimmed first, so a title made only of spaces is rejected just like
            // an empty one.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                showMsg(R.string.link_cant_be_empty);
            } else {
                Node folder = mFolder;
                // With no folder chosen, a new Node whose only field set is node_id
                // "file_node_mine_id" is sent; this is the same case in which the label shows
                // my_file.
                if (folder == null) {
                    folder = new Node();
                    folder.node_id = "file_node_mine_id";
                }
                mPresenter.saveLinkFile(title, url, folder);
            }
        }
        // Every menu item, confirm included, still goes on to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
