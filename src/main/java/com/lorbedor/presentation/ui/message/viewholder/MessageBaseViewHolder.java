/*
 * Base RecyclerView row for every inbox kind: the constructor inflates one shared layout, looks up
 * its views into protected fields for subclasses, and routes row and star taps to an
 * ActionListener by layout position. bind() is the first step of each subclass bind: it writes the
 * shared time and star state and hides the optional sections, which the subclass then re-shows as
 * its message needs.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.data.model.local.message.MessageBase;

/**
 * Row of an inbox: avatar, title, time, star and content; subclasses fill the title, avatar,
 * content, images and attachments by message kind.
 */
public abstract class MessageBaseViewHolder<T extends MessageBase> extends RecyclerView.ViewHolder {

    protected final Context mContext;
    /**
     * Protected so subclasses can fill the views that bind() leaves alone; title, avatar and
     * content are never reset here, so every subclass bind must set them each time.
     */
    protected final ImageView mIvAvatar;
    protected final TextView mTvTitle;
    protected final TextView mTvTime;
    protected final ImageView mIvStar;
    protected final TextView mTvContent;
    protected final TextView mTvOrigin;
    protected final NineGridLayout mNglImages;
    protected final LinearLayout mLlOtherContainer;
    protected final LinearLayout mLlBottomContainer;
    protected final ImageView mIvComment;

    private final ActionListener mBaseActionListener;

    public MessageBaseViewHolder(ViewGroup viewGroup, final ActionListener actionListener) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_base, viewGroup, false));
        mContext = itemView.getContext();
        mBaseActionListener = actionListener;
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_message_avatar);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_message_title);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_message_time);
        mIvStar = (ImageView) itemView.findViewById(R.id.iv_message_star);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_message_content);
        mTvOrigin = (TextView) itemView.findViewById(R.id.tv_message_origin);
        mNglImages = (NineGridLayout) itemView.findViewById(R.id.ngl_message_images);
        mLlOtherContainer = (LinearLayout) itemView.findViewById(R.id.ll_message_other_container);
        mLlBottomContainer = (LinearLayout) itemView.findViewById(R.id.ll_message_bottom_container);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_message_comment);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and taps are then ignored; the position is read at tap
                // time, so it reflects the row's current place rather than the one it had when
                // bound.
                if (mBaseActionListener != null) {
                    mBaseActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
        mIvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseActionListener != null) {
                    mBaseActionListener.onStarClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Sets the parts every kind shares: time and star; the rest is reset for a recycled row.
     */
    public void bind(T message) {
        mTvTime.setText(message.createTime);
        // Selected state and drawable are both set from isFavorite, so a recycled row that was
        // starred shows the right star for the new message.
        mIvStar.setSelected(message.isFavorite);
        mIvStar.setImageResource(message.isFavorite ? R.drawable.ic_star_selected : R.drawable.ic_star_normal);
        // Hidden here so a recycled row never shows a previous message's origin, images or
        // attachments; subclasses call super.bind first and then make visible only what applies.
        mTvOrigin.setVisibility(View.GONE);
        mNglImages.setVisibility(View.GONE);
        mLlOtherContainer.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.GONE);
    }

    /**
     * Taps on an inbox row.
     */
    public interface ActionListener {
        void onItemClick(int position);

        void onStarClick(int position);
    }
}
