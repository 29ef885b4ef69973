/*
 * Loads the stored download and upload records for the view and writes changed record lists back.
 * Both loads run on background schedulers with the loading-view composition and stop when the
 * destroy event fires. A null list from the data layer becomes an empty list, so the view always
 * gets a list. In all four calls, an error is shown as a toast with the exception message.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LoadedPresenter<T extends ILoadedView> extends BasePresenter<T> implements
		ILoadedPresenter {
	private KnowledgeViewData mKnowledgeViewData;

	public LoadedPresenter(KnowledgeViewData knowledgeViewData) {
		mKnowledgeViewData = knowledgeViewData;
	}
	@Override
	public void getDownloaded() {
		mKnowledgeViewData.getDownloadedInfo()
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.loadingView(mView))
				.compose(bindToDestroyEvent())
				.subscribe(new Subscriber<List<DownloadInfo>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// On failure only the message is shown; the view's download list is not
						// loaded.
						util().toastor().showToast(e.getMessage());
					}

					@Override
					public void onNext(List<DownloadInfo> downloadInfos) {
						// The view never receives null.
						if (downloadInfos == null) {
							downloadInfos = new ArrayList<>();
						}

						mView.loadDownloadedData(downloadInfos);
					}
				});
	}

	@Override
	public void getUploaded() {
		mKnowledgeViewData.getUploadedInfoList()
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.loadingView(mView))
				.compose(bindToDestroyEvent())
				.subscribe(new Subscriber<List<UploadInfo>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// As with downloads, only the message is shown and no list reaches the
						// view.
						util().toastor().showToast(e.getMessage());
					}

					@Override
					public void onNext(List<UploadInfo> uploadInfos) {
						// Same null-to-empty rule as for downloads.
						if (uploadInfos == null) {
							uploadInfos = new ArrayList<>();
						}
						mView.loadUploadedData(uploadInfos);
					}
				});
	}

	@Override
	public void updateDownloadedInfoList(List<DownloadInfo> downloadInfos) {
		// No scheduler or destroy binding is applied here. The result is discarded; errors are shown as a toast.
		mKnowledgeViewData.updateDownloadedInfoList(downloadInfos)
				.subscribe(new Subscriber<Boolean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						util().toastor().showToast(e.getMessage());
					}

					@Override
					public void onNext(Boolean aBoolean) {

					}
				});
	}

	@Override
	public void updateUploadedInfoList(List<UploadInfo> uploadInfos) {
		// Same as for downloads: the result is ignored and errors are shown as a toast.
		mKnowledgeViewData.updateUploadedInfoList(uploadInfos)
				.subscribe(new Subscriber<Boolean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						util().toastor().showToast(e.getMessage());
					}

					@Override
					public void onNext(Boolean aBoolean) {

					}
				});
	}
}
