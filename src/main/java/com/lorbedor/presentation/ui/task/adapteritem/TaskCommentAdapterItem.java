/*
 * Renders one task comment row: author avatar, name, time, text with its reply target, source,
 * attachments, location and a more-action button. setViews wires each click once, and every
 * listener reads mPosition at click time, which bind overwrites on each re-bind, so events report
 * the row's current position. Pictures plus video documents go to the nine-grid, while folders and
 * non-video documents become inflated rows in a container. Every user action is forwarded to the
 * ActionListener, which may be null, in which case clicks do nothing.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskCommentAdapterItem extends BaseAdapterItem<TaskCommentVM> {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.tv_comment_content)
    MyTextViewEx mTvCommentContent;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.item_view_comment)
    LinearLayout mItemViewComment;

    /**
     * May be null; every callback checks it before use.
     */
    private final ActionListener mActionListener;
    /**
     * Supplies the current user's id, used in bind to decide whether the more-action button shows.
     */
    private final GlobalEntity mGlobalEntity;

    /**
     * Position from the latest bind, read by the click listeners set up in setViews.
     */
    private int mPosition;

    public TaskCommentAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
        mGlobalEntity = new GlobalEntity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment;
    }

    @Override
    public void setViews() {
        // The helper is created with the comment text view, and no reference to it is kept here.
        new SelectableTextHelper(mTvCommentContent);
        mItemViewComment.setBackgroundColor(Color.TRANSPARENT);
        // Listeners are set up once per item, not per bind, so they read mPosition rather than
        // capturing a position.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (mActionListener != null) {
                    mActionListener.onAvatarClick(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(mPosition);
                }
            }
        });
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (mActionListener != null) {
                    mActionListener.onMoreAction(mPosition);
                }
            }
        });
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (mActionListener != null) {
                    mActionListener.onLocationClick(mPosition);
                }
            }
        });
        RxViewUtil.longClicks(mItemViewComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (mActionListener != null) {
                    // Passes the text currently shown, which is whatever the latest bind inserted.
                    mActionListener.onItemLongClick(mPosition, mTvCommentContent.getText().toString());
                }
            }
        });
    }

    @Override
    public void bind(List<TaskCommentVM> list, TaskCommentVM item, int position) {
        // Stored first so that any click after this bind reports this position.
        this.mPosition = position;
        Contact user = item.getUser();
        ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);
        mTvUserName.setText(user.fullName);
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(item.getCreateTime())));

        // The reply target is passed with the content so the helper can build the text shown for a
        // reply.
        mTvCommentContent.insertGif(SpannableUtil.getTrendsReplyText(item.getContent(), item.getUserReplyTo(), mView.getContext()));
        // LinkMovementMethod lets clickable spans in the inserted text respond to taps.
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());


        mTvCommentContent.setTag(user.contactId);
        if (item.getSource() != null) {
            mTvSource.setText(String.format(getString(R.string.post_source_format), item.getSource()));
        } else {
            // Clearing the text keeps a recycled row from showing the previous comment's source.
            mTvSource.setText("");
        }
        // Hidden first because setCommentPics only ever makes the grid visible, so a recycled row
        // does not keep old images.
        mNglCommentImages.setVisibility(View.GONE);
        List<PostAttachmentFolder> folderList = item.getFolderList();
        List<PostAttachment> documentList = item.getDocumentList();
        List<PostAttachment> picList = item.getPicList();
        setCommentPics(picList, documentList);
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Rows from the previous bind are removed before new ones are added; without this they
            // would pile up each time the row is reused.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
        // getCurUserId must be non-null, or equals throws; the button shows only when the author's
        // contactId matches the current user.
        mIvMoreAction.setVisibility(mGlobalEntity.getCurUserId().equals(item.getUser().contactId) ? View.VISIBLE : View.GONE);
        // Assumes the item's data is a TaskComment; any other type throws ClassCastException.
        TaskComment taskComment = (TaskComment) item.getData();
        UpLoadLocation location = taskComment.location;
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * Adds one row per folder, labelled with originalFileName, whose click passes that folder to
     * the listener; a null or empty list adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folders) {
        if (folders != null && folders.size() > 0) {
            for (int i = 0; i < folders.size(); i++) {
                final PostAttachmentFolder folder = folders.get(i);
                String name = folder.originalFileName;
                View folderView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(name);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (mActionListener != null) {
                            mActionListener.onFolderClick(folder);
                        }
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    /**
     * Adds one row per non-video document, with an icon chosen from the file name and a click that
     * passes the document to the listener; a null or empty list adds nothing.
     */
    private void setCommentDocument(List<PostAttachment> documents) {
        if (documents != null && documents.size() > 0) {
            for (int i = 0; i < documents.size(); i++) {
                final PostAttachment postDoc = documents.get(i);
                String name = postDoc.originalFileName;
                // videos are shown in the image grid instead
                if (FileUtil.isVideo(name)) {
                    continue;
                }
                View view = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
                // The gray background is set on each inflated row in code rather than taken from
                // the layout.
                view.setBackgroundColor(getColor(R.color.bg_gray_f5));
                TextView tvDoc = view.findViewById(R.id.tv_doc_name);
                ImageView ivIcon = view.findViewById(R.id.iv_doc_icon);
                tvDoc.setText(name);
                ivIcon.setImageResource(FileUtil.getFileTypeImgRes(name));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (mActionListener != null) {
                            mActionListener.onFileClick(postDoc);
                        }
                    }
                });
                mLlOtherContentContainer.addView(view);
            }
        }
    }

    /**
     * Builds the grid list from pictures plus any video documents, in a new list, so the comment's
     * own picture list is left as it is. Example: 2 pictures and
     * documents [a.pdf, b.mp4], with b.mp4 seen as a video, gives 3 grid entries; only a.pdf gets
     * a row below.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> documents) {
        pics = pics == null ? new ArrayList<PostAttachment>() : new ArrayList<>(pics);
        // The null check sits in the loop condition, so null documents simply add no videos.
        for (int i = 0; documents != null && i < documents.size(); i++) {
            PostAttachment postDoc = documents.get(i);
            String name = postDoc.originalFileName;
            if (FileUtil.isVideo(name)) {
                pics.add(postDoc);
            }
        }
        // With nothing to show, the grid stays hidden as bind left it.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    /**
     * Callbacks for user actions on a comment row; position-based ones receive the position from
     * the latest bind, and the rest receive the clicked model.
     */
    public interface ActionListener {
        void onAvatarClick(int position);

        void onReplyClick(int position);

        void onFileClick(IPreviewModel file);

        void onFolderClick(PostAttachmentFolder folder);

        /**
         * picList is the grid's list, pictures first and then videos; with 2 pictures and one
         * video, imgIndex 2 refers to the video.
         */
        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);

        void onMoreAction(int position);

        void onLocationClick(int position);

        /**
         * The second argument carries the comment's displayed text.
         */
        void onItemLongClick(int position, String name);
    }
}
