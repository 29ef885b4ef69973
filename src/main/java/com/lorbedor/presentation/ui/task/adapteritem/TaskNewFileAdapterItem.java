/*
 * Binds one task comment attachment view model into a list row: a formatted timestamp, the
 * author-prefixed comment text, a nine-grid of pictures, and a container of tappable folder and
 * document rows. setViews captures the Context and wires the grid's image clicks, and bind then
 * fills every part from the view model on each call, hiding sections that have nothing to show.
 * Clicks on images, folders and documents are forwarded to the ActionListener given at
 * construction. That listener may be null, and then the clicks are dropped.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskNewFileAdapterItem extends BaseAdapterItem<TaskCommentAttachmentVM> {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;

    /**
     * Receives image, folder and file clicks; it is checked for null before each call, so a null
     * listener turns every click into a no-op.
     */
    private final ActionListener mActionListener;

    public interface ActionListener {
        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);

        void onFolderClick(PostAttachmentFolder folder);

        void onFileClick(IPreviewModel file);
    }

    public TaskNewFileAdapterItem(ActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Assigned only in setViews and read by bind and both row builders, so setViews must run
     * before the first bind.
     */
    private Context mContext;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        // The grid reports the tapped index together with its whole picture list, which is passed
        // through unchanged so the listener gets both the position and every picture.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
    }

    @Override
    public void bind(List<TaskCommentAttachmentVM> list, TaskCommentAttachmentVM vm, int position) {
        Contact user = vm.getUser();
        // The API creation time is parsed with the pattern yyyy-MM-dd HH:mm and then reformatted
        // by DateUtil for display.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext,
                DateUtil.getDateFromAPI(vm.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The text is the author's full name, a colon, then the comment body, so name A and
        // content ok give A:ok before MDStringFormatter runs; getUser must not return null because
        // fullName is read directly.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + vm.getContent())
                .addEvent(false, mContext)
                .format());
        // Hidden first so that a grid shown by an earlier bind of this row disappears when the new
        // comment has no pictures; setCommentPics shows it again only for a non-empty list.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(vm.getPicList());
        List<PostAttachmentFolder> folderList = vm.getFolderList();
        List<PostAttachment> documentList = vm.getDocumentList();

        // When both lists are empty the container is hidden and its old child rows are left in
        // place, since they are cleared only in the other branch.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Clears the rows added by a previous bind so they don't pile up; folders are added
            // before documents, so folder rows always sit above document rows.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    private void setCommentPics(List<PostAttachment> pics) {
        // A null or empty list leaves the grid in the hidden state set by bind.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.fileName;
                // Inflated against the container with attachToRoot false so it takes the
                // container's layout params, then attached explicitly by addView below.
                View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);
                // Each listener captures that iteration's own folder local, so every row reports
                // the folder it shows.
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO analytics agent before the listener
                        // is notified; the document rows do the same.
                        VdsAgent.onClick(this, v);
                        if (mActionListener != null) {
                            mActionListener.onFolderClick(folder);
                        }
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
                docView.setBackgroundColor(getColor(R.color.bg_gray_f5));
                TextView tvDocName = docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                // The icon resource is chosen by FileUtil from the original file name, the same
                // string shown as the row's label.
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mActionListener != null) {
                            mActionListener.onFileClick(postDoc);
                        }
                    }
                });
                mLlOtherContentContainer.addView(docView);
            }
        }
    }
}
