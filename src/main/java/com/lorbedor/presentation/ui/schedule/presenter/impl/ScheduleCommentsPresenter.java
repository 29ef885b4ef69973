/*
 * Presenter for one schedule's comment list. It fetches comments ten per page through
 * ScheduleViewData and appends each page to one shared list, which the view reads through
 * getComments after each loadData callback. pageIndex and hasMore carry the paging state between
 * calls to getScheduleComments, and refreshData resets that state before fetching again. It also
 * deletes a comment and checks a node's visible_type before passing the node to the view.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ScheduleCommentsPresenter extends BaseSchedulePresenter<IScheduleCommentsView>
        implements IScheduleCommentsPresenter {

    /**
     * The same list object is returned by getComments for the presenter's whole life; pages are
     * appended to it in place, and only refreshData clears it.
     */
    private List<ScheduleCommentVM> mComments;
    private final ScheduleViewData mScheduleViewData;

    private boolean hasMore;
    /**
     * One-based page number for the next request; it advances only after a page arrives, so a
     * failed request asks for the same page again.
     */
    private int pageIndex = 1;

    /**
     * Sent as the page size and also used as the full-page test that sets hasMore.
     */
    private final static int PAGE_SIZE = 10;

    public ScheduleCommentsPresenter(ScheduleViewData scheduleViewData) {
        mComments = new ArrayList<>();
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public List<ScheduleCommentVM> getComments() {
        return mComments;
    }

    @Override
    public boolean canDeleteComment(ScheduleCommentVM scheduleCommentVM) {
        return mScheduleViewData.candeleteComment(scheduleCommentVM);
    }

    @Override
    public void getScheduleComments(String itemId, String time, boolean isCreate, boolean moreReply) {
        mScheduleViewData.getSceduleDiscussion(itemId, time, isCreate, pageIndex, PAGE_SIZE, moreReply)
                .compose(this.<ScheduleCommentData>bindToDestroyEvent())
                .compose(RxUtil.<ScheduleCommentData>common(mView))
                .subscribe(new Subscriber<ScheduleCommentData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the list and pageIndex stay unchanged, but the view is still
                        // told to redraw.
                        mView.loadData();
                    }

                    @Override
                    public void onNext(ScheduleCommentData scheduleCommentData) {
                        // A full page is taken to mean more may follow: 10 items sets hasMore
                        // true, 7 sets it false. A last page of exactly 10 leaves it true until
                        // the next request returns fewer.
                        hasMore = (scheduleCommentData.pageDiscussion.size() >= PAGE_SIZE);
                        pageIndex++;
                        mComments.addAll(VMUtil.toVMList(scheduleCommentData.pageDiscussion, ScheduleCommentVM.class));
                        mView.loadData();
                    }
                });
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public void refreshData(String itemId, String time, boolean isCreate, boolean moreReply) {
        // The page reset and clear must come before the fetch; otherwise page 1 would be appended
        // after the old items or a later page number would be requested.
        pageIndex = 1;
        mComments.clear();
        getScheduleComments(itemId, time, isCreate, moreReply);
    }

    @Override
    public void removeComment(String commentId) {
        mScheduleViewData.removeScheduleComment(commentId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean result goes straight to the view, and mComments is not
                        // changed here.
                        mView.renderRemoveComment(aBoolean);
                    }
                });
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mScheduleViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(RxUtil.<Node>error(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a visible_type of 4 passes the node on to the view; any other value
                        // shows the no-permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
