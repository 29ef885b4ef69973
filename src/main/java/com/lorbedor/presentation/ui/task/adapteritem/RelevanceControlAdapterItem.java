/*
 * Fills an item_task_link_project row from a RelevanceControlVM. setViews finds the avatar and
 * title views in mView, and bind then loads the control's avatar through ImageLoader and shows its
 * name, so bind depends on setViews having run first.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.model.RelevanceControlVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import java.util.List;

/**
 * A link target row: its avatar and name.
 */
public class RelevanceControlAdapterItem extends BaseAdapterItem<RelevanceControlVM> {

    private RoundedImageView mIvAvatar;
    private TextView mTvName;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_link_project;
    }

    @Override
    public void setViews() {
        mIvAvatar = (RoundedImageView) mView.findViewById(R.id.iv_avatar);
        // The name goes into the view with the id tv_title.
        mTvName = (TextView) mView.findViewById(R.id.tv_title);
    }

    @Override
    public void bind(List<RelevanceControlVM> list, RelevanceControlVM item, int position) {
        RelevanceControl control = item.getData();
        ImageLoader.displayAvatar(mView.getContext(), control.avatar, mIvAvatar);
        mTvName.setText(control.name);
    }
}
