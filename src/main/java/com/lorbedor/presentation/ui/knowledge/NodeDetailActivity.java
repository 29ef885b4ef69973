/*
 * Shows one knowledge node's details and opens it. The launch argument nodeId is injected in
 * initInjector, and initData asks the presenter for that node. The presenter answers through
 * renderNode, which fills the text views and keeps the node for the open button. Until renderNode
 * has run, mNode is null and the open button does nothing.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Details of one knowledge file: name, size, creator and where it lies; it can be opened from here.
 */
@RequireBundler
public class NodeDetailActivity extends BaseActivityV2 implements INodeDetailView {

    /**
     * Filled by Bundler.inject from the "node_id" extra; it stays null when the launch did not
     * supply it.
     */
    @Arg
    String nodeId;

    @Inject
    INodeDetailPresenter mPresenter;

    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;

    @BindView(R.id.tv_node_size)
    TextView mTvNodeSize;

    @BindView(R.id.tv_node_creator)
    TextView mTvNodeCreator;

    @BindView(R.id.tv_node_position)
    TextView mTvNodePosition;

    @BindView(R.id.btn_open)
    Button mBtnOpen;

    private Node mNode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_detail;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter and Bundler fills nodeId; initData uses both, so it relies on
        // this injection having run first.
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_detail);
        // RxViewUtil.clicks emits once for each click on the open button.
        RxViewUtil.clicks(mBtnOpen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Picture nodes go to the image preview and all other nodes to the file preview; a
                // null mNode, before renderNode has run, is ignored.
                if (mNode != null && mNode.isPicture()) {
                    PreviewUtil.previewImageForKC(NodeDetailActivity.this, mNode);
                } else if (mNode != null) {
                    PreviewUtil.previewFileForKC(NodeDetailActivity.this, mNode);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getNodeDetail(nodeId);
    }

    @Override
    public void renderNode(Node node) {
        // The node is kept so that the open button previews the same node these views show.
        mNode = node;
        mTvNodeName.setText(node.node_name);
        // node.size is turned into readable text by FileUtil.getFormatSize.
        mTvNodeSize.setText(FileUtil.getFormatSize(node.size));
        // A node without a creator shows an empty string rather than dereferencing null.
        mTvNodeCreator.setText(node.getCreator() == null ? "" : node.getCreator().fullName);
        mTvNodePosition.setText(node.position);
    }
}
