/*
 * Shows a chat message's text read-only and lets the user switch to an editable copy, then copies
 * the edited text to the clipboard. copyText, mId and mClass are filled from the launch extras by
 * Bundler.inject in initInjector, and setView reads copyText. Menu titles and visibility toggles
 * drive the two-step flow.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * 复制消息，编辑后复制
 */
@RequireBundler
public class ChatTextCopyEditActivity extends BaseActivityV2 {

    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    /**
     * Must not be null, because setView calls copyText.length().
     */
    @Arg
    @Required
    String copyText;
    @Arg
    @Required
    String mId;
    @Arg
    @Required
    Class mClass;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Titles are set by position, so they depend on item order in the menu_rich_editor
        // resource.
        getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
        menu.getItem(0).setTitle(getString(R.string.edit));
        menu.getItem(1).setTitle(getString(R.string.copy_all));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = true;
        VdsAgent.onOptionsItemSelected(this, item);
        // Copies the editor's current text, not copyText, so edits made after the editor is
        // revealed are what reach the clipboard. The keyboard is hidden before the screen closes.
        if (item.getItemId() == R.id.menu_rich_editor_edit) {
            AppUtil.copy(mEdit.getText().toString());
            util().toastor().showToast(R.string.copy_success);
            hideKeyboard();
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
        } else if (item.getItemId() == R.id.menu_rich_editor_finish) {
            // Swaps the read-only view for the editor only once; later taps while the editor is
            // visible change nothing.
            if (mEdit.getVisibility() != View.VISIBLE) {
                mEdit.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.GONE);
                showMsg(R.string.copy_edit_hint);
            }
            VdsAgent.handleClickResult(new Boolean(true));
        } else {
            onOptionsItemSelected = super.onOptionsItemSelected(item);
            VdsAgent.handleClickResult(new Boolean(onOptionsItemSelected));
        }
        return onOptionsItemSelected;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_text_copy_edit;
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
        mTvValue.setText(copyText);
        mEdit.setText(copyText);
        // Puts the cursor after the last character, e.g. at index 5 for "hello".
        mEdit.setSelection(copyText.length());
        setTitle(getString(R.string.edit_text));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard tied to mEdit before the default back handling closes the screen.
        hideKeyboard();
        super.onBackPressed();
    }

    private void hideKeyboard() {
        KeyBoardUtils.hideKeyboard(mEdit);
    }
}
