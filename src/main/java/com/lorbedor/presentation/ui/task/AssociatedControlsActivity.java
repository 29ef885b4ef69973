/*
 * List screen for picking the item that a relevance control links to. After injection and argument
 * parsing, initInjector gives the presenter type, source_type and source_id, and the presenter
 * then feeds the paged list. The search menu narrows the list, and tapping a row posts an
 * AssociatedControlsEvent with mClass, mId and the row's data, then closes the screen.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.RelevanceControlAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.model.RelevanceControlVM;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import javax.inject.Inject;

/**
 * Picks what a relevance custom field links to; the choice goes back in an
 * AssociatedControlsEvent.
 */
@RequireBundler
public class AssociatedControlsActivity extends BaseLoadMoreActivity<RelevanceControlVM> implements IBaseLoadMoreView {

    @Inject
    IAssociatedControlsPresenter mPresenter;

    @Arg
    int type;
    @Arg
    int source_type;
    @Arg
    String source_id;
    /**
     * mClass and mId are not read here except to be copied into the result event.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Must follow Bundler.inject; before it, the three arguments still hold their defaults of
        // 0, 0 and null.
        mPresenter.setSource(type, source_type, source_id);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.associated_controls);
        mAdapter.setOnItemClickListener(new OnItemClickListener<RelevanceControlVM>() {
            @Override
            public void onItemClick(RelevanceControlVM vm, int position) {
                // The event pairs the caller-supplied mClass and mId with the tapped row's data,
                // and the screen finishes right after posting.
                MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, vm.getData()));
                finishView();
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public BaseAdapterItem createItem(int itemType) {
        return new RelevanceControlAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // If the search item is missing or is not a SearchView, the menu still shows, but without
        // a search listener.
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    mPresenter.search(query);
                    // Returning false lets SearchView carry out its default submit handling as
                    // well.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Clearing the box resets the list through search(null); any other text change
                    // does nothing until it is submitted.
                    if (TextUtils.isEmpty(newText)) {
                        mPresenter.search(null);
                    }
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }
}
