/*
 * Shows one reply in a RecyclerView row and routes taps on it outward. bind fills avatar, name,
 * time, text, source, attachments and location from an IReply; pictures and video documents go to
 * the nine-grid, while folders and other documents become rows in a container. Avatar, row,
 * more-action and location taps share onClick, which dispatches by view id; the reply icon and
 * attachment rows get listeners made in each bind. The action listener, folder listener and task
 * flag come from setters and are read at click or row-building time.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCommentAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
    public Context mContext;
    public RoundedImageView mRivAvatar;
    public TextView mTvUserName;
    public TextView mTvTime;
    public MyTextViewEx mTvCommentContent;
    public NineGridLayout mNglCommentImages;
    public LinearLayout mLlContentContainer;
    public TextView mTvSource;
    public ImageView mIvReply;
    public View divider;
    public ImageView mIvmoreAction;
    /**
     * Location line; its taps reach onClick and from there the action listener's
     * onLocationClicked.
     */
    private final DrawableBoundsTextView mTvLocation;
    /**
     * Built once per holder; bind uses it only to read the current user's id for the more-action
     * check.
     */
    private final GlobalEntity mGlobalEntity;

    private ReplyActionListener mActionListener;
    /**
     * Chooses the background of document rows. It is read while bind builds those rows, so it must
     * be set before bind to take effect.
     */
    private boolean isTaskComment = false;
    /**
     * When set, folder taps go to it instead of the default folder preview.
     */
    private ScheduleCommentAdapter.OnFolderClickListener mOnFolderClickListener;

    public ReplyViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mRivAvatar = itemView.findViewById(R.id.riv_avatar);
        mTvUserName = itemView.findViewById(R.id.tv_user_name);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvCommentContent = itemView.findViewById(R.id.tv_comment_content);
        mNglCommentImages = itemView.findViewById(R.id.ngl_comment_images);
        mLlContentContainer = itemView.findViewById(R.id.ll_other_content_container);
        mTvSource = itemView.findViewById(R.id.tv_source);
        mIvReply = itemView.findViewById(R.id.iv_reply);
        divider = itemView.findViewById(R.id.divider);
        mIvmoreAction = itemView.findViewById(R.id.iv_more_action);
        mTvLocation = itemView.findViewById(R.id.tv_location);
        // Attaches selection handling to the comment text; the helper object is not kept in a
        // field.
        new SelectableTextHelper(mTvCommentContent);
        mRivAvatar.setOnClickListener(this);
        // The row and the avatar share onClick, which tells them apart by view id. The avatar case
        // relies on the tag that bind puts on it.
        itemView.setOnClickListener(this);
        // Grid taps open the picture preview at the tapped index, whether or not an action
        // listener is set.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex);
            }
        });
        mGlobalEntity = new GlobalEntity();
        mTvLocation.setOnClickListener(this);
    }

    public void bind(IReply reply) {
        Contact user = reply.getUser();
        // contactId is stored as a tag so that onClick can later read the user id from the tapped
        // view.
        itemView.setTag(user.contactId);
        ImageLoader.displayAvatar(mContext, user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);
        mTvUserName.setText(user.fullName);
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(reply.getCreateTime())));
        // The text is a span built from the content and the replied-to user, and the link movement
        // method makes any link spans in it tappable.
        mTvCommentContent.insertGif(SpannableUtil.getTrendsReplyText(reply.getContent(), reply.getUserReplyTo(), mContext));
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);
        // The source is cleared when absent, because a recycled holder would otherwise keep the
        // text of an earlier reply.
        if (reply.getSource() != null) {
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), reply.getSource()));
        } else {
            mTvSource.setText("");
        }
        // A new listener is set on every bind. getLayoutPosition is read at click time, so the
        // position matches the row shown then.
        mIvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mActionListener != null) {
                    mActionListener.onReply(ReplyViewHolder.this, getLayoutPosition());
                }
            }
        });
        // The grid is hidden at the start of each bind; setCommentPics shows it again only when
        // there is something to display.
        mNglCommentImages.setVisibility(View.GONE);
        List<PostAttachmentFolder> folderList = reply.getFolderList();
        List<PostAttachment> documentList = reply.getDocumentList();

        // Videos among the documents are shown in the grid here and skipped by setCommentDocument,
        // so each appears once. For example, a video and a non-video document give one grid item
        // and one document row.
        setCommentPics(reply.getPicList(), documentList);
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlContentContainer.setVisibility(View.GONE);
        } else {
            mLlContentContainer.setVisibility(View.VISIBLE);
            // Clears the rows of the reply this holder showed before, so folder and document rows
            // don't pile up across binds.
            mLlContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        // The more-action icon is shown only when the reply's author id equals the current user's
        // id.
        mIvmoreAction.setVisibility(mGlobalEntity.getCurUserId().equals(reply.getUser().contactId) ? View.VISIBLE : View.GONE);
        mIvmoreAction.setOnClickListener(this);

        UpLoadLocation location = reply.getLocation();
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * Adds one inflated row per folder to the container, in list order; a null list adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.originalFileName;
                View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);
                // Each listener captures its own folder, so a tap opens the folder of that row.
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The listener is read at click time, so setting it after bind still takes
                        // effect.
                        if (mOnFolderClickListener != null) {
                            mOnFolderClickListener.onFolderClick(folder);
                        } else {
                            PreviewUtil.previewFolder(mContext, folder);
                        }
                    }
                });
                mLlContentContainer.addView(folderView);
            }
        }
    }

    /**
     * Adds a row for each document whose name is not a video, with an icon chosen from the file
     * name; a null list adds nothing.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                final PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;
                // Videos are skipped here because setCommentPics has already put them in the grid.
                if (FileUtil.isVideo(docName)) {
                    continue;
                }
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);
                if (isTaskComment) {
                    docView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                } else {
                    docView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
                }
                TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        PreviewUtil.previewFile(mContext, postDoc);
                    }
                });
                mLlContentContainer.addView(docView);
            }
        }
    }

    /**
     * Shows pictures plus video documents in the grid. For example, 2 pictures and 1 video among 3
     * documents give 3 grid items. With no pictures and no videos the grid stays hidden. The grid
     * gets a new list, so the reply's own picture list is left as it is.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documentList) {
        pics = pics == null ? new ArrayList<PostAttachment>() : new ArrayList<>(pics);
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                final PostAttachment postDoc = documentList.get(i);
                String docName = postDoc.originalFileName;
                if (FileUtil.isVideo(docName)) {
                    pics.add(postDoc);
                }
            }
        }
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    /**
     * Handles taps on the views registered in the constructor and in bind; a view whose id matches
     * no case does nothing.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.riv_avatar:
                // The tag is the contactId set in bind; an empty id opens nothing.
                String userId = (String) v.getTag();
                if (!TextUtils.isEmpty(userId)) {
                    Bundler.contactDetailActivity(userId).start(mContext);
                }
                break;
            // Reached only when the tapped view's id is item_view_comment.
            case R.id.item_view_comment:
                if (mActionListener != null) {
                    mActionListener.onItemClick(this);
                }
                break;
            case R.id.iv_more_action:
                if (mActionListener != null) {
                    mActionListener.onMoreAction(this);
                }
                break;
            case R.id.tv_location:
                if (mActionListener != null) {
                    mActionListener.onLocationClicked(this);
                }
                break;
        }
    }

    /**
     * Returns true for the row, which consumes the long press. It returns false for the comment
     * text, so that view's own long-press handling can still run after the listener is told.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.item_view_comment:
                if (mActionListener != null) {
                    mActionListener.onItemLongClick(this);
                }
                return true;
            case R.id.tv_comment_content:
                if (mActionListener != null) {
                    mActionListener.onItemLongClick(this);
                }
                return false;
        }
        return false;
    }

    /**
     * The listener is read at click time rather than in bind, so it can be set or replaced at any
     * point; with null, the listener actions are skipped.
     */
    public void setActionListener(ReplyActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * Affects only document rows built by later bind calls.
     */
    public void setTaskComment(boolean taskComment) {
        isTaskComment = taskComment;
    }

    public void setOnFolderClickListener(ScheduleCommentAdapter.OnFolderClickListener onFolderClickListener) {
        this.mOnFolderClickListener = onFolderClickListener;
    }

    /**
     * Callbacks for row actions; each passes this holder so the caller can find the item that is
     * bound to it.
     */
    public interface ReplyActionListener {

        void onReply(ReplyViewHolder holder, int position);

        void onMoreAction(ReplyViewHolder holder);

        void onLocationClicked(ReplyViewHolder holder);

        void onItemClick(ReplyViewHolder holder);

        void onItemLongClick(ReplyViewHolder viewHolder);
    }
}
