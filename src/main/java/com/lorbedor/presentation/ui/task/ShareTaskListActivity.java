/*
 * Lists tasks, with search and load-more, so the user can pick one as the target for content
 * brought in from elsewhere, then acts on the pick according to mFromSourceType. Bundler fills the
 * @Arg fields and Dagger fills the presenter in initInjector, which also registers on the event
 * bus; onDestroy unregisters. Tapping a list item, or a task created through the create button,
 * both lead to selectTask. selectTask either forwards the task to another screen or posts it on
 * the bus, then closes. For the schedule source the pick goes to the presenter, and the screen
 * closes only after appendPostToTaskSuccess.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class ShareTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IShareTaskListView {

    @Inject
    IShareTaskListPresenter mPresenter;

    /**
     * Optional payloads: mShareText is used for type 2, mShareImages for 3 and mShareFiles for 4,
     * while mTaskMembers is passed to task creation for any type other than 2.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> mTaskMembers;
    @Arg
    @Required(false)
    String mShareText;
    @Arg
    @Required(false)
    ArrayList<ImageFile> mShareImages;
    @Arg
    @Required(false)
    ArrayList<File> mShareFiles;

    @BindView(R.id.tv_create_task)
    TextView mTvCreateTask;

    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    // 0: post task, 1: dispatched file, 2: shared text, 3: shared images, 4: shared files, 5: schedule
    @Arg
    int mFromSourceType;
    /**
     * mId and mClass travel back in EventShareTaskSelected for type 0, and mId is also what gets
     * appended to the picked task for type 5.
     */
    @Arg
    String mId;
    @Arg
    Class mClass;

    /**
     * Last sticky file-dispatch event received; type 1 needs it and, while it is null, only
     * closes.
     */
    private EventFileDispatch mEventFileDispatch;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_task_list;
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.select_task);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM vm, int position) {
                selectTask(vm.getData());
            }
        });
        RxViewUtil.clicks(mTvCreateTask)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Shared text becomes the new task's description, while every other source
                        // passes the member list instead; both start creation with this class as
                        // the caller, which onEventTaskCreated checks when the new task comes
                        // back.
                        if (mFromSourceType == 2) {
                            Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                                    .mDescription(mShareText)
                                    .start(ShareTaskListActivity.this);
                        } else {
                            Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                                    .mTaskMembers(mTaskMembers)
                                    .start(ShareTaskListActivity.this);
                        }
                    }
                });
        // The schedule source only appends to an existing task, so the create button is hidden and
        // the tip text changes.
        if (mFromSourceType == 5) {
            mTvCreateTask.setVisibility(View.GONE);
            mTvTips.setText(R.string.schedule_convert_to_task_tip);
        }
    }

    @Override
    public BaseAdapterItem createItem(int itemType) {
        return new TaskAdapterItem();
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registering here lets a sticky EventFileDispatch be delivered as soon as the
        // subscription exists.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem mSearchMenuItem = menu.findItem(R.id.menu_search);
        if(mSearchMenuItem == null){
            return super.onCreateOptionsMenu(menu);
        }
        SearchView mSearchView = (SearchView) mSearchMenuItem.getActionView();
        if (mSearchView != null) {
            // Lets the search field use the full toolbar width; the IME flag keeps the keyboard
            // from switching to a full-screen extract editor.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            AutoCompleteTextView searchAutoCompleteTextView = ((AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text));

            // Sets the cursor drawable through the private TextView field by reflection; if that
            // fails, the exception is only logged and the default cursor stays.
            try {
                searchAutoCompleteTextView.setHint(R.string.task_list_search_hint);
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchAutoCompleteTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }

            mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view clears the filter by searching with null.
                    mPresenter.search(null);
                    return false;
                }
            });

            // A search runs only after 1000 ms with no further change, e.g. three letters typed
            // quickly give one search; the stream is bound to the destroy event and delivers on
            // the main thread.
            RxTextView.textChangeEvents(searchAutoCompleteTextView)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent event) {
                            mPresenter.search(event.text().toString());
                        }
                    });

            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting searches at once without waiting for the debounce; returning
                    // false leaves the SearchView's default submit handling in place.
                    mPresenter.search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Subscribe
    public void onEventTaskCreated(EventTaskCreated event) {
        // Only tasks created from this screen's create button are handled. For shared text, the
        // app goes to tab 1 of the home screen, leaves a sticky ShareSuccessEvent for later
        // subscribers and closes; every other source handles the new task like a tapped one.
        if (event.check(ShareTaskListActivity.class, null)) {
            if (mFromSourceType == 2) {
                Bundler.newHomeActivity().mTabIndex(1).start(this);
                MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, event.mTask.task_id, null));
                finish();
            } else {
                selectTask(event.mTask);
            }
        }
    }

    @Override
    public void selectTask(Task task) {
        // Types 2, 3 and 4 open the send-post screen with their shared payload and isShare set.
        // Type 1 does so only once a dispatch event with an entity has arrived, and type 0 posts
        // the task back with mClass and mId. All of these close at once, while type 5 stays open
        // until appendPostToTaskSuccess.
        switch (mFromSourceType) {
            case 0:
                MDEventBus.getBus().post(new EventShareTaskSelected(mClass, mId, task));
                finishView();
                break;
            case 1:
                if (mEventFileDispatch != null && mEventFileDispatch.mDispatchEntity != null) {
                    Bundler.newSendPostActivity(3, task.task_id, null, mEventFileDispatch.mClass)
                            .start(this);
                }
                finishView();
                break;
            case 2:
                Bundler.newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mShareText(mShareText)
                        .isShare(true)
                        .start(this);
                finishView();
                break;
            case 3:
                Bundler.newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .start(this);
                finishView();
                break;
            case 4:
                Bundler.newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mShareFileList(mShareFiles)
                        .isShare(true)
                        .start(this);
                finishView();
                break;
            case 5:
                mPresenter.appendPostToTask(mId, task.task_id);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(sticky = true)
    public void onEventFileDispatch(EventFileDispatch event) {
        if (event != null) {
            mEventFileDispatch = event;
        }
    }

    @Override
    public void appendPostToTaskSuccess(String task_id) {
        // Opens the task the post was appended to, then closes this list.
        Bundler.newTaskDetailCheckListActivity(task_id).start(this);
        finishView();
    }
}
