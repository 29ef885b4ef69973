/*
 * Screen for picking a task's tags. The launch extras give the task id and the tags already
 * chosen. The presenter loads every tag into the list, and the confirm item sends the chosen set
 * to the presenter, plus any new name typed in the field. Within this class, the event is posted
 * and the screen closed only from saveTaskTagsSuccess, once the presenter reports the save.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.Menu;
import android.view.MenuItem;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TagListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.presenter.ITaskTagListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskTagListView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Chooses the tags of a task; confirming saves them and posts an EventSetTaskTag.
 */
@RequireBundler
public class AddTaskTagActivity extends BaseActivityV2 implements ITaskTagListView {

    @Inject
    ITaskTagListPresenter mPresenter;

    /**
     * Filled by Bundler.inject from the launch extras; stays null when the extra is absent.
     */
    @Arg
    String pTaskId;
    @Arg
    ArrayList<TaskTagVM> pSelectedTagList;

    private TagListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_tag;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Reads the launch Intent into pTaskId and pSelectedTagList, after Dagger has set
        // mPresenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_tag);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no tags and renderTags fills them when getAllTags answers, while
        // the selection is set at once from the launch extras.
        mAdapter = new TagListAdapter(null);
        mAdapter.setSelected(pSelectedTagList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getAllTags();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // A name typed in the field is a new tag, chosen with the picked ones.
            String name = ((EditText) findViewById(R.id.et_tag)).getText().toString().trim();
            // A blank or whitespace-only field adds nothing; because of the trim, "  work "
            // becomes the tag name "work".
            if (!name.isEmpty()) {
                TaskTag tag = new TaskTag();
                tag.tag_name = name;
                TaskTagVM tagVM = new TaskTagVM();
                tagVM.setData(tag);
                // Whether a typed name that is already selected counts as a duplicate depends on
                // TaskTagVM.equals, since the new view model is a fresh object.
                if (!mAdapter.getSelected().contains(tagVM)) {
                    mAdapter.getSelected().add(tagVM);
                }
            }
            // The adapter's selection list is passed as is and read again in saveTaskTagsSuccess,
            // so a typed tag added above is in both the save and the event.
            mPresenter.saveTaskTags(pTaskId, mAdapter.getSelected());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void renderTags(List<TaskTagVM> tags) {
        mAdapter.setTags(tags);
    }

    @Override
    public void saveTaskTagsSuccess() {
        // Unwraps each selected view model into its TaskTag, keeping the selection order, to build
        // the event's payload.
        ArrayList<TaskTag> tags = new ArrayList<>();
        for (TaskTagVM tagVM : mAdapter.getSelected()) {
            tags.add(tagVM.getData());
        }
        // Listeners get the task id with the whole selected tag list, not a difference from the
        // old tags.
        MDEventBus.getBus().post(new EventSetTaskTag(pTaskId, tags));
        finishView();
    }
}
