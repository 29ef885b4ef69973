/*
 * Reads mContent from the launch Intent during initInjector and puts it into an EditText when
 * setView runs. There is no presenter, and initData loads nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.EditText;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Shows the text of a task comment in an editable field, so that any part of it can be selected
 * and copied.
 */
@RequireBundler
public class TaskCommentEditActivity extends BaseActivityV2 {

    @Arg
    String mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_comment_edit;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mContent from the Intent extras. Without the extra it stays null, and
        // setText(null) shows an empty field.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_text);
        EditText etContent = (EditText) findViewById(R.id.et_content);
        etContent.setText(mContent);
        // Places the cursor after the last character; for text of 12 characters the selection
        // index is 12.
        etContent.setSelection(etContent.getText().length());
    }

    @Override
    protected void initData() {
    }
}
