/*
 * Shows one node row in a file-picking list. bind sets the name, an icon chosen from the node type
 * and the selection mark, and item clicks are passed to the listener as the row's current
 * position.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class SelectFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_icon)
    ImageView icon;
    @BindView(R.id.tv_name)
    TextView title;
    @BindView(R.id.selected_icon)
    ImageView selected;

    private OnFileItemClickListener mOnFileItemClickAction;

    public SelectFileViewHolder(final View itemView, OnFileItemClickListener onFileItemClickAction) {
        super(itemView);

        this.mOnFileItemClickAction = onFileItemClickAction;

        ButterKnife.bind(this, itemView);

        // The position is read with getLayoutPosition at click time rather than at construction,
        // so it stays current after rows move. With a null listener, clicks are ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFileItemClickAction != null) {
                    mOnFileItemClickAction.onClickItem(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Node node) {
        title.setText(node.node_name);

        // A type 2 node shows its thumbnail when its name counts as a picture and otherwise a
        // drawable picked from the file name. A type 1 node shows a folder, except the node with
        // id file_node_mine_id, which gets the contacts icon. Any other type leaves the icon as it
        // was.
        if (node.type == 2) {
            if(FileUtil.isPicture(node.node_name)){
                ImageLoader.displayImage(icon.getContext(), node.thumbnail, icon);
            }else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
            }
        }
        if (node.type == 1) {
            if (node.node_id.equals("file_node_mine_id")) {
                icon.setImageResource(R.drawable.contacts_me);
            } else {
                icon.setImageResource(R.drawable.folder);
            }
        }

        if (node.isSelected) {
            selected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space in the layout.
            selected.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnFileItemClickListener {
        void onClickItem(int pos);
    }
}
