/*
 * Shows one knowledge node as a list row and reports taps on it by position. The constructor
 * inflates the row, binds its views, hides or shows the action button, and subscribes click
 * streams on the row and on that button. The adapter then calls bind for each node to set the name
 * and icon. Both taps go to one listener, which may be null.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * A knowledge node row: icon, name and an optional "more" button.
 */
public class FileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_icon)
    ImageView mIcon;

    @BindView(R.id.tv_name)
    TextView mTitle;

    @BindView(R.id.iv_action)
    ImageView mAction;

    public FileViewHolder(ViewGroup parent, boolean hideAction, final OnFileItemClickAction clickAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_file, parent, false));
        ButterKnife.bind(this, itemView);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        mAction.setVisibility(hideAction ? View.GONE : View.VISIBLE);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (clickAction != null) {
                    // The position is read when the tap happens, so it follows the holder when the
                    // holder is rebound to another row.
                    clickAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (clickAction != null) {
                    clickAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Node node) {
        mTitle.setText(node.node_name);
        // Nodes of type 1 get a fixed drawable: the id file_node_mine_id gets the contacts image
        // and any other id gets the folder image. Picture files show their thumbnail, and every
        // other file gets an icon chosen from its file name.
        if (node.type == 1) {
            mIcon.setImageResource("file_node_mine_id".equals(node.node_id) ? R.drawable.contacts_me : R.drawable.folder);
        } else if (FileUtil.isPicture(node.node_name)) {
            ImageLoader.displayImage(mIcon.getContext(), node.thumbnail, mIcon);
        } else {
            mIcon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
        }
    }

    /**
     * Taps on a row (item) and on its "more" button (action), by layout position.
     */
    public interface OnFileItemClickAction {
        void onClickAction(int position);

        void onClickItem(int position);
    }
}
