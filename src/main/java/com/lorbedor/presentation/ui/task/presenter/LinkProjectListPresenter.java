/*
 * Presenter that pages projects for linking, filtered by keyword and scoped by a project id.
 * search stores new keywords and asks the view to refresh. onFetchListData builds each page
 * request from the stored id and keywords, 20 items at a time, and maps the results to
 * ProjectDetailVM.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class LinkProjectListPresenter<T extends ILinkProjectListView> extends BaseLoadMorePresenter<T, ProjectDetailVM> implements ILinkProjectListPresenter {

	private final TaskViewData mTaskViewData;
	private String mProjectId;
	private String mKeywords;

	public LinkProjectListPresenter(TaskViewData taskViewData) {
		mTaskViewData = taskViewData;
	}

	@Override
	public void setProjectId(String projectId) {
		mProjectId = projectId;
	}

	@Override
	public void search(String keywords) {
		// Null is treated as "". Repeating the same keywords, or passing an empty value while none
		// are set, returns without a refresh. For example, with nothing stored, search(null) and
		// search("") both return early.
		if (keywords == null) {
			keywords = "";
		}
		if (keywords.equals(mKeywords) || TextUtils.isEmpty(keywords) && TextUtils.isEmpty(mKeywords)) {
			return;
		}
		mKeywords = keywords;
		mView.refresh();
	}

	@Override
	public Observable<List<ProjectDetailVM>> onFetchListData() {

		if ("project_mine".equals(mProjectId)) {//我的项目
			// The marker is replaced in the field itself, so this and every later fetch send a
			// null project id.
			mProjectId = null;
		}

		return mTaskViewData.getFoldersForCreateTask(mProjectId, mKeywords, page, 20)
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.<List<ProjectDetail>>error(mView))
				.compose(bindToDestroyEvent())
				.compose(VMUtil.<ProjectDetailVM, ProjectDetail>toVMList(ProjectDetailVM.class));
	}
}
