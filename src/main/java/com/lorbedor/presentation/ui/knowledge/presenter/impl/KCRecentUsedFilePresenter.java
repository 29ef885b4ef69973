/*
 * Loads recently used knowledge files and gives them straight to the view, mapping a null result
 * to an empty list. It keeps no list of its own and uses applyAsySchedulers rather than common for
 * the stream.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class KCRecentUsedFilePresenter<T extends IKCRecentUsedFileView> extends BasePresenter<T> implements IKCRecentUsedFilePresenter {
    private final KnowledgeViewData mKnowledgeViewData;

    public KCRecentUsedFilePresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRecentFiles() {
        // The single argument of getRecentFiles is passed as null.
        mKnowledgeViewData.getRecentFiles(null)
                .compose(RxUtil.<List<Node>>applyAsySchedulers())
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // The view always receives a list: a null result becomes a new empty
                        // ArrayList.
                        mView.renderList(nodes == null ? new ArrayList<Node>() : nodes);
                    }
                });
    }
}
