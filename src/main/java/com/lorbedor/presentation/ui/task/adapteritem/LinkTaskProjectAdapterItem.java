/*
 * Shows one linked project as a row with the avatar of its charge user and its folder name, both
 * read from the ProjectDetail inside a ProjectDetailVM. The view fields are filled by view binding
 * before bind runs. setViews adds no listeners, and bind ignores the list and position.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class LinkTaskProjectAdapterItem extends BaseAdapterItem<ProjectDetailVM> {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public LinkTaskProjectAdapterItem() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_link_project;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<ProjectDetailVM> list, ProjectDetailVM item, int position) {
        // data and data.charge_user must be non-null here, or the avatar lookup throws
        // NullPointerException.
        ProjectDetail data = item.getData();
        ImageLoader.displayAvatar(mView.getContext(), data.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(data.folder_name);
    }
}
