/*
 * Pages the records a custom field can link to, searched by keyword, for a load-more list view.
 * setSource fixes the type, source type and source id, and search stores the keywords and asks the
 * view to refresh. onFetchListData reads those four fields plus the base class's page to request
 * 20 rows at a time.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.model.RelevanceControlVM;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

public class AssociatedControlsPresenter<T extends IBaseLoadMoreView> extends BaseLoadMorePresenter<T, RelevanceControlVM> implements IAssociatedControlsPresenter {

    private final TaskViewData mTaskViewData;
    private int mType;
    private int mSourceType;
    private String mSourceId;
    private String mKeywords;

    public AssociatedControlsPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setSource(int type, int sourceType, String sourceId) {
        mType = type;
        mSourceType = sourceType;
        mSourceId = sourceId;
    }

    @Override
    public void search(String keywords) {
        // TextUtils.equals treats two nulls as equal, so repeating the same keywords, or passing
        // null while no keywords are set, triggers no refresh.
        if (TextUtils.equals(keywords, mKeywords)) {
            return;
        }
        mKeywords = keywords;
        mView.refresh();
    }

    @Override
    public Observable<List<RelevanceControlVM>> onFetchListData() {
        // Until setSource is called, type and source type are 0 and the source id is null. The
        // rows become RelevanceControlVM only at the end of the chain, after the destroy binding.
        return mTaskViewData.getRelationSources(mType, mSourceType, mSourceId, mKeywords, page, 20)
                .compose(RxUtil.<List<RelevanceControl>>applyAsySchedulers())
                .compose(RxUtil.<List<RelevanceControl>>error(mView))
                .compose(this.<List<RelevanceControl>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(RelevanceControlVM.class));
    }
}
