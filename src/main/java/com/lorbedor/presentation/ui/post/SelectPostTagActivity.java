/*
 * Shows a list of tag suggestions that follows the keyword box and returns the chosen one. Each
 * edit of the box, and initData with an empty keyword, asks the presenter for common tags.
 * renderTags rebuilds the list with the trimmed keyword first and the given tag names after it. A
 * tap on a row posts that name on the event bus and closes the screen. setView must run before
 * renderTags, because it creates the adapter that renderTags fills.
 */
package com.lorbedor.presentation.ui.post;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks a tag for a post from the common ones matching the typed keyword, or the keyword itself;
 * the tag is posted as SelectTagResultEvent.
 */
@RequireBundler
public class SelectPostTagActivity extends BaseActivityV2 implements ISelectPostTagView {

    @Inject
    ISelectPostTagPresenter mPresenter;

    @BindView(R.id.et_keyword)
    EditText mEtKeyword;

    @BindView(R.id.list_view)
    ListView mListView;

    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_tag;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, and Bundler then injects any launch extras into the
        // activity.
        DaggerPostComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_tag);
        // Starts empty with a mutable list, so that clear and add in renderTags work.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTag(mAdapter.getItem(position));
            }
        });
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that leading or trailing spaces don't change the query. It fires on
                // every edit, including an edit down to an empty box.
                mPresenter.getCommonTag(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCommonTag("");
    }

    private void selectTag(String tagName) {
        // Rows built from tag names may be null or empty. Tapping one does nothing, and the screen
        // stays open.
        if (!TextUtils.isEmpty(tagName)) {
            MDEventBus.getBus().post(new SelectTagResultEvent(tagName));
            finishView();
        }
    }

    @Override
    public void renderTags(List<PostTag> tags) {
        mAdapter.clear();
        // Reads the box as it is now, not the keyword the request was made with, so the text
        // currently typed always leads the list.
        String keyword = mEtKeyword.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            mAdapter.add(keyword);
        }
        // Example: keyword "java" with tags "java" and "kotlin" gives the rows "java", "kotlin",
        // because the duplicate is skipped. With an empty keyword, a tag whose name is empty is
        // skipped as well.
        for (PostTag tag : tags) {
            if (!TextUtils.equals(tag.name, keyword)) {
                mAdapter.add(tag.name);
            }
        }
    }
}
