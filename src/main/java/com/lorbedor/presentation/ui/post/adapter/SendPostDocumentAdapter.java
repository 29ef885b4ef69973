/*
 * Adapter over the attached documents, one row each with a name, a file-type icon and a progress
 * label. Only PostUploadDocInfo entries that are not DONE show the label, which reads either the
 * upload-failed text or a percentage. Other IPostDoc kinds always hide it. Taps on the row and on
 * its delete mark go to OnDocumentItemClickListener, with the position read at tap time.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.UploadStatus;

import java.util.List;

/**
 * Documents attached to a post being written; local ones show their upload progress.
 */
public class SendPostDocumentAdapter extends RecyclerView.Adapter<SendPostDocumentAdapter.DocumentViewHolder> {
    private final Context mContext;
    private final List<IPostDoc> mDocs;
    private OnDocumentItemClickListener mListener;

    public SendPostDocumentAdapter(Context context, List<IPostDoc> docs) {
        mContext = context;
        mDocs = docs;
    }

    public void setOnDocumentItemClickListener(OnDocumentItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_send_post_document, parent, false));
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder holder, int position) {
        IPostDoc doc = mDocs.get(position);
        holder.mTvDocName.setText(doc.getFileName());
        // FileUtil picks the icon from the file name.
        holder.mIvDocIcon.setImageResource(FileUtil.getFileTypeImgRes(doc.getFileName()));
        // Any PostUploadDocInfo whose status is not DONE shows the label, so a pending upload
        // shows its percentage.
        if (doc instanceof PostUploadDocInfo && ((PostUploadDocInfo) doc).status != UploadStatus.DONE) {
            PostUploadDocInfo info = (PostUploadDocInfo) doc;
            holder.mTvProgress.setVisibility(View.VISIBLE);
            // percent is scaled by 100 and truncated; for example, 0.456 shows "45%".
            holder.mTvProgress.setText(info.status == UploadStatus.FAILED ? mContext.getString(R.string.upload_failed)
                    : (int) (info.percent * 100) + "%");
        } else {
            // Hidden explicitly, because a recycled row may have shown progress.
            holder.mTvProgress.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Read at tap time, so rows moved or removed since binding report their
                    // current position. It may be NO_POSITION while a row is being removed.
                    mListener.docFileClick(holder.getAdapterPosition());
                }
            }
        });
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDelDocClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The document list must be non-null.
        return mDocs.size();
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvDocIcon;
        final TextView mTvDocName;
        final TextView mTvProgress;
        final ImageView mIvDelete;

        DocumentViewHolder(View itemView) {
            super(itemView);
            mIvDocIcon = (ImageView) itemView.findViewById(R.id.iv_doc_icon);
            mTvDocName = (TextView) itemView.findViewById(R.id.tv_doc_name);
            mTvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Taps on a document row and on its delete mark.
     */
    public interface OnDocumentItemClickListener {
        void onDelDocClick(int position);

        void docFileClick(int position);
    }
}
