/*
 * Renders a task file entry from a TaskCommentVM: the time, a text of author name and content,
 * pictures in a nine-grid, and folder and document rows below. setViews caches the item view's
 * context, and bind and the helpers read that cached context, so setViews must run before bind.
 * The grid here holds only pictures, and every document, videos included, becomes a row. Folder
 * clicks open a preview directly through PreviewUtil; only file and image clicks go through the
 * ActionListener.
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
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFileAdapterItem extends BaseAdapterItem<TaskCommentVM> {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;

    private final ActionListener mActionListener;
    /**
     * Null until setViews runs; used by bind and by every row helper for formatting and inflation.
     */
    private Context mContext;

    public TaskFileAdapterItem(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v2;
    }

    @Override
    public void setViews() {
        // Cached once here because the helpers need a context and are not handed the view.
        mContext = mView.getContext();
        // Image taps pass the grid's index and list to the listener, or are ignored when the
        // listener is null.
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
    public void bind(List<TaskCommentVM> list, TaskCommentVM item, int position) {
        Contact user = item.getUser();
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(item.getCreateTime())));
        // The author name and content are joined with a colon, so fullName "Sam" and content
        // "done" give "Sam:done" before formatting.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + item.getContent()).addEvent(false, mContext).format());
        // Hidden first because setCommentPics only ever shows the grid, so a recycled row does not
        // keep old pictures.
        mNglCommentImages.setVisibility(View.GONE);
        List<PostAttachment> picList = item.getPicList();
        setCommentPics(picList);
        List<PostAttachmentFolder> folderList = item.getFolderList();
        List<PostAttachment> documentList = item.getDocumentList();
        // The container shows when either list has entries; its old rows are removed before new
        // ones are added, so reuse does not duplicate them.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    /**
     * Shows the grid only for a non-empty picture list; otherwise it stays hidden as bind left it.
     */
    private void setCommentPics(List<PostAttachment> pics) {
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    /**
     * Adds one row per folder, labelled with its fileName; a null or empty list adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folders) {
        if (folders != null && folders.size() > 0) {
            for (int i = 0; i < folders.size(); i++) {
                final PostAttachmentFolder folder = folders.get(i);
                String name = folder.fileName;
                View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(name);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Opens the folder preview directly with the cached context, so this works
                        // even with a null listener.
                        PreviewUtil.previewFolder(mContext, folder);
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    /**
     * Adds a row for every document, videos included, with an icon chosen from the original file
     * name; a null or empty list adds nothing.
     */
    private void setCommentDocument(List<PostAttachment> documents) {
        if (documents != null && documents.size() > 0) {
            for (int i = 0; i < documents.size(); i++) {
                final PostAttachment postDoc = documents.get(i);
                String name = postDoc.originalFileName;
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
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
                        // Document clicks reach the caller only through the listener and are
                        // ignored when it is null.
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
     * Only file and image taps are reported; folder taps are handled inside the item.
     */
    public interface ActionListener {
        void onFileClick(IPreviewModel file);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);
    }
}
