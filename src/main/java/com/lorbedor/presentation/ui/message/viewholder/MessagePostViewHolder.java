package com.lorbedor.presentation.ui.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.IPreviewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Row for post messages: the reply (if any) over the post content, its pictures, documents and
 * link; the comment icon replies.
 */
public class MessagePostViewHolder extends MessageBaseViewHolder<MessagePost> {
    private final ActionListener mActionListener;

    public MessagePostViewHolder(ViewGroup viewGroup, final ActionListener actionListener) {
        super(viewGroup, actionListener);
        mActionListener = actionListener;
        mIvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(getLayoutPosition());
                }
            }
        });
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int position, ArrayList<IPreviewModel> array) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(position, array);
                }
            }
        });
    }

    @Override
    public void bind(MessagePost messagePost) {
        super.bind(messagePost);
        mIvAvatar.setImageResource(R.drawable.ic_message_post_message);
        mTvTitle.setText(R.string.post_message);
        mLlBottomContainer.setVisibility(View.VISIBLE);
        Post post = messagePost.post;
        String content = null;
        if (messagePost.replyment != null && !TextUtils.isEmpty(messagePost.replyment.content)) {
            content = messagePost.replyment.content;
        } else if (post != null) {
            content = post.content;
        }
        mTvContent.setText(content == null ? "" : new MDStringFormatter(content).addEvent(true, mContext).format());
        if (post == null || post.postDetails == null) {
            return;
        }
        List<PostAttachment> pics = post.postDetails.pics;
        if (pics != null && !pics.isEmpty()) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        }
        mLlOtherContainer.removeAllViews();
        List<PostAttachment> docs = post.postDetails.docs;
        if (docs != null) {
            for (final PostAttachment doc : docs) {
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                ((TextView) docView.findViewById(R.id.tv_doc_name)).setText(doc.originalFileName);
                ((ImageView) docView.findViewById(R.id.iv_doc_icon)).setImageResource(FileUtil.getFileTypeImgRes(doc.originalFileName));
                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(doc);
                        }
                    }
                });
                mLlOtherContainer.addView(docView);
            }
        }
        final PostLink postLink = post.postDetails.postLink;
        if (postLink != null) {
            View linkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
            ((TextView) linkView.findViewById(R.id.tv_doc_name)).setText(postLink.linkTitle);
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onLinkClick(postLink);
                    }
                }
            });
            mLlOtherContainer.addView(linkView);
        }
        mLlOtherContainer.setVisibility(mLlOtherContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);

        void onFileClick(PostAttachment attachmentEntity);

        void onLinkClick(PostLink postLink);
    }
}
