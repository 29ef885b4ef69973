/*
 * Lets the user pick a project to link to a task from a searchable, paged list, and reports the
 * choice over the app event bus instead of returning a result. The three required arguments are
 * injected in initInjector after the Dagger component supplies the presenter, and the project id
 * is handed to the presenter there. Selecting a row posts EventLinkProjectSelected with the caller
 * class, the task id and the row's data, then closes the screen; when the caller is
 * NewTaskDetailCheckListActivity, a confirmation dialog comes first. Search text reaches the
 * presenter in three ways: debounced typing, submit, and closing the search view. Destroying the
 * screen posts EventCloseLinkProject.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.LinkTaskProjectAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class LinkProjectListActivity extends BaseLoadMoreActivity<ProjectDetailVM> implements ILinkProjectListView {

    @Inject
    ILinkProjectListPresenter       mPresenter;

    /**
     * The caller's class. It is echoed in the selection event and decides whether a confirmation
     * dialog appears before linking.
     */
    @Arg @Required
    Class                           mFromClass;

    @Arg @Required
    String                          mTaskId;

    @Arg @Required
    String                          mProjectId;

    @Override
    protected void initInjector() {
        // Both the presenter and mProjectId must be filled before setProjectId runs below, so both
        // injections come first.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setProjectId(mProjectId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The base setup runs before the click listener is attached to mAdapter.
        super.setView();
        setTitle(R.string.task_linked_project);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectDetailVM>() {
            @Override
            public void onItemClick(final ProjectDetailVM vm, int position) {
                //选中项目关联
                if (mFromClass.equals(NewTaskDetailCheckListActivity.class)) {
                    // For this caller, only the positive button posts the event and closes the
                    // screen; the negative button does nothing, so the list stays open for another
                    // choice.
                    new DialogBuilder(LinkProjectListActivity.this)
                            .title(R.string.sure_link_new_project_title)
                            .content(R.string.sure_link_new_project_content)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId,vm.getData()));
                                    finishView();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                                }
                            }).show();
                } else {
                    // Any other caller gets the event at once, with no confirmation.
                    MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId,vm.getData()));
                    finishView();
                }

            }
        });
    }

    /**
     * Empty override: no extra work is done before a load.
     */
    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Every view type maps to the same item class.
        return new LinkTaskProjectAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_only_search, menu);
        final MenuItem searchMenuItem = menu.findItem(R.id.menu_search);
        // Returning false when the search item is missing means the options menu is not shown.
        if (searchMenuItem == null) {
            return false;
        } else {
            final SearchView searchView = (SearchView) searchMenuItem.getActionView();
            if (searchView != null) {
                // Integer.MAX_VALUE lets the search view widen to all the room the toolbar gives
                // it.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                // ORs one more IME option into the existing ones, so options already set are kept.
                searchView.setImeOptions(searchView.getImeOptions() | 268435456);
                AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

                // The hint is set before the reflective step, so it stays even if the field lookup
                // fails; any exception is logged and the search field keeps working with its
                // default cursor.
                try {
                    searchTextView.setHint(R.string.project_list_search_hint);
                    // Swap the search field's cursor drawable through reflection
                    Field cursorDrawableField = TextView.class.getDeclaredField("mCursorDrawableRes");
                    cursorDrawableField.setAccessible(true);
                    cursorDrawableField.set(searchTextView, Integer.valueOf(R.drawable.cursor));
                } catch (Exception e) {
                    L.e(e);
                }

                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    public boolean onClose() {
                        // Closing the search view searches for the empty string, and returning
                        // false keeps the default close behaviour.
                        mPresenter.search("");
                        return false;
                    }
                });
                // Text changes are debounced by 1000 ms, so only the text standing after a
                // one-second pause reaches the presenter, on the main thread; the chain is
                // composed with bindToDestroyEvent.
                RxTextView.textChangeEvents(searchTextView).compose(this.bindToDestroyEvent()).debounce(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TextViewTextChangeEvent>() {
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        mPresenter.search(textViewTextChangeEvent.text().toString());
                    }
                });
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    // Submit searches at once instead of waiting for the debounce; returning false
                    // leaves the default submit handling in place.
                    public boolean onQueryTextSubmit(String query) {
                        mPresenter.search(query);
                        return false;
                    }

                    public boolean onQueryTextChange(String newText) {
                        // Typing is already handled by the debounced stream above, so nothing is
                        // done here.
                        return false;
                    }
                });
            }

            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether the screen closes after a selection or is left some
        // other way.
        super.onDestroy();
        MDEventBus.getBus().post(new EventCloseLinkProject());
    }
}
