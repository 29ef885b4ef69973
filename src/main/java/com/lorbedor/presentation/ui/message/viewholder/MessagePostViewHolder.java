/*
 * Binds post messages into the shared inbox row. bind() first lets the base reset the row, then
 * picks the title and avatar through writer(), shows reply or post text, and fills the image grid
 * and the container below it with one inflated view per document plus one for the link. Taps on
 * the comment icon, an image, a document or the link go to the subclass ActionListener, which also
 * receives the base row and star taps.
 */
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
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Row for post messages: the writer of a mention or reply (the plain title otherwise), the reply
 * (if any) over the post content, its pictures, documents and link; the comment icon replies.
 */
public class MessagePostViewHolder extends MessageBaseViewHolder<MessagePost> {
    private final ActionListener mActionListener;

    public MessagePostViewHolder(ViewGroup viewGroup, final ActionListener actionListener) {
        super(viewGroup, actionListener);
        // The same listener the base holds, kept here under the subtype so the reply, image, file
        // and link callbacks are reachable.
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
        Contact writer = writer(messagePost);
        // A null writer, for example inboxType 7 with no replyment or any type outside 5 to 9,
        // falls back to the generic post icon and title.
        if (writer != null) {
            mTvTitle.setText(writer.fullName);
            ImageLoader.displayAvatar(mContext, writer.avatar, mIvAvatar);
        } else {
            mIvAvatar.setImageResource(R.drawable.ic_message_post_message);
            mTvTitle.setText(R.string.post_message);
        }
        // Always shown for post rows, after super.bind hid it.
        mLlBottomContainer.setVisibility(View.VISIBLE);
        Post post = messagePost.post;
        String content = null;
        // Non-empty reply text wins over the post text; an empty reply string falls through to the
        // post, and with neither the content is set to an empty string.
        if (messagePost.replyment != null && !TextUtils.isEmpty(messagePost.replyment.content)) {
            content = messagePost.replyment.content;
        } else if (post != null) {
            content = post.content;
        }
        mTvContent.setText(content == null ? "" : new MDStringFormatter(content).addEvent(true, mContext).format());
        // Without post details the method stops here; images and the other container stay hidden
        // as super.bind left them, so child views from an earlier binding are not seen.
        if (post == null || post.postDetails == null) {
            return;
        }
        List<PostAttachment> pics = post.postDetails.pics;
        // An empty pics list leaves the grid hidden rather than showing an empty grid.
        if (pics != null && !pics.isEmpty()) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        }
        // Cleared on each bind because the row is recycled; otherwise document and link views from
        // earlier messages would pile up.
        mLlOtherContainer.removeAllViews();
        List<PostAttachment> docs = post.postDetails.docs;
        if (docs != null) {
            for (final PostAttachment doc : docs) {
                // Each document gets its own inflated view, and doc is final so each click handler
                // reports its own attachment.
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
            // The link reuses the document layout with only its title set, so its icon stays as
            // the layout defines it.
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
        // Visible only if something was added, for example two documents plus a link give three
        // children; no docs and no link leave it hidden.
        mLlOtherContainer.setVisibility(mLlOtherContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Who wrote what a mention or reply row tells of: the post's user (5, 6) or the reply's (7 to 9); null for other rows. */
    private static Contact writer(MessagePost message) {
        switch (message.inboxType) {
            case 5:
            case 6:
                return message.post == null ? null : message.post.user;
            case 7:
            case 8:
            case 9:
                return message.replyment == null ? null : message.replyment.mCreateUser;
            default:
                return null;
        }
    }

    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);

        void onFileClick(PostAttachment attachmentEntity);

        void onLinkClick(PostLink postLink);
    }
}
