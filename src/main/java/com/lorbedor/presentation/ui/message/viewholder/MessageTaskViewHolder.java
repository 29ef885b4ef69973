/*
 * Binds task messages into the shared message row, picking a layout by inboxType. Types 4 and 14
 * show a fixed icon and title, hide the image grid, file list and bottom bar, and recolor the
 * event text named by getEventInfo. Types 11, 12, 15 and 16 show the creator's name and avatar,
 * the formatted text, attached files and pictures, and a source line built from united_name. Reply
 * and image clicks are wired once in the constructor and file clicks per row in setFiles; all of
 * them reach the same ActionListener, which may be null.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageTaskViewHolder extends MessageBaseViewHolder<MessageTask> {

    /**
     * Kept as the subtype so the file, image and reply callbacks declared below can be called; the
     * base class receives the same object.
     */
    private final ActionListener mActionListener;

    public MessageTaskViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
        super(viewGroup, actionListener);
        this.mActionListener = actionListener;

        // Subscribed once per holder rather than in bind, so rebinding adds no extra subscription;
        // the position is read at click time so it matches the row now shown.
        RxViewUtil.clicks(mIvComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(getLayoutPosition());
                }
            }
        });

        // Passes the tapped index and the grid's whole picture list, so a preview can start at the
        // tapped image.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
    }

    /**
     * The lint check is suppressed because the switch handles only some inboxType values; the
     * others match no case and get no type-specific binding.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public void bind(MessageTask messageTask) {
        super.bind(messageTask);
        switch (messageTask.inboxType) {
            case 4:
            case 14:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);

                mTvTitle.setText(R.string.task_message);
                mIvAvatar.setImageResource(R.drawable.ic_message_task_message);

                // The event text is searched in the formatted string, so the found index is valid
                // for the span being styled.
                Spannable span = new MDStringFormatter(messageTask.msg).addEvent(true, mContext).format();
                String[] eventInfo = messageTask.getEventInfo();
                // Requires exactly two event elements with a non-empty second one. Example: a
                // second element of length 6 found at index 3 is colored over offsets 3 to 9, end
                // exclusive.
                if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                    int index = span.toString().indexOf(eventInfo[1]);
                    if (index != -1) {
                        span.setSpan(new ForegroundColorSpan(0xFF1F8EE7), index, index + eventInfo[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                mTvContent.setText(span);
                break;
            case 11:
            case 12:
            case 15:
            case 16:
                // Types 4 and 14 hide the bottom bar, so this branch shows it again explicitly.
                mLlBottomContainer.setVisibility(View.VISIBLE);

                mTvTitle.setText(messageTask.create_user.fullName);
                ImageLoader.displayAvatar(mContext, messageTask.create_user.avatar, mIvAvatar);
                mTvContent.setText(new MDStringFormatter(messageTask.msg).addEvent(true, mContext).format());

                // Each helper hides its container on null or empty input, so attachments of a
                // previously bound message do not remain.
                setFiles(messageTask.getFiles());
                setPics(messageTask.getPics());

                mTvOrigin.setVisibility(View.VISIBLE);
                mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, messageTask.united_name));
                break;
        }
    }

    /**
     * Rebuilds the file list: clears the container, then inflates one document row per attachment
     * with its name, an icon chosen from the file name, and a click that passes that attachment to
     * onFileClick.
     */
    private void setFiles(List<MessageTask.AttachmentEntity> docs) {
        if (docs != null && docs.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps a rebind from appending to rows from an earlier message.
            mLlOtherContainer.removeAllViews();

            for (int i = 0; i < docs.size(); i++) {
                // Final so that each row's click listener captures its own attachment.
                final MessageTask.AttachmentEntity entity = docs.get(i);
                String docName = entity.original_file_name;
                // Inflated with attachToRoot false so the container supplies layout params; the
                // row is added explicitly after its listener is set.
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                docView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);

                tvDocName.setText(docName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));

                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before the callback is
                        // dispatched.
                        VdsAgent.onClick(this, v);
                        if (mActionListener != null) {
                            mActionListener.onFileClick(entity);
                        }
                    }
                });

                mLlOtherContainer.addView(docView);
            }
        } else {
            mLlOtherContainer.setVisibility(View.GONE);
        }
    }

    private void setPics(List<MessageTask.AttachmentEntity> pics) {
        // A null or empty list hides the grid instead of leaving earlier images shown.
        if (pics != null && pics.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks this holder raises on top of the base listener's; every call site checks the
     * listener for null before calling.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {

        void onFileClick(MessageTask.AttachmentEntity attachmentEntity);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);

        void onReplyClick(int position);
    }
}
