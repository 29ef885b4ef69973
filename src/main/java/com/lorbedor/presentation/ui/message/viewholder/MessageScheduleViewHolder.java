/*
 * Binds schedule messages into the shared message row inherited from MessageBaseViewHolder,
 * picking a layout by inboxType. Type 3 shows a fixed icon and title, hides the image grid, file
 * list and bottom bar, and recolors a fixed phrase in the formatted text. Types 26 to 28 show the
 * creator's name and avatar, the attached files and pictures, and a source line. The constructor
 * wires reply and image clicks once, and setFiles wires file clicks per row; all of them reach the
 * same ActionListener, which may be null.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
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
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageScheduleViewHolder extends MessageBaseViewHolder<MessageSchedule> {

    /**
     * Phrase searched for in the formatted text of type 3 messages; only its first occurrence is
     * recolored.
     */
    private static final String HIGHLIGHT_KEY_WORDS = "请点击这里前往查看/确认";
    /**
     * Kept as the subtype so the file, image and reply callbacks declared below can be called; the
     * base class receives the same object.
     */
    private final ActionListener mActionListener;

    public MessageScheduleViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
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

        // Forwards the tapped index together with the grid's whole picture list, so the listener
        // can open a preview starting at that image.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
    }

    @Override
    public void bind(MessageSchedule messageSystem) {
        super.bind(messageSystem);
        // Values not listed here match no case, so they get no type-specific binding beyond
        // super.bind.
        switch (messageSystem.inboxType) {
            case 3:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);

                mIvAvatar.setImageResource(R.drawable.ic_message_schedule_message);
                mTvTitle.setText(R.string.schedule_message);

                // The index is searched in the formatted string rather than the raw msg, because
                // the span's offsets refer to the formatted text.
                Spannable span = new MDStringFormatter(messageSystem.msg).addEvent(true, mContext).format();
                int index = span.toString().indexOf(HIGHLIGHT_KEY_WORDS);
                if (index != -1) {
                    // Example: if the 12-character phrase starts at index 12, offsets 12 up to 24,
                    // end exclusive, are colored.
                    span.setSpan(new ForegroundColorSpan(0xFF1F8EE7), index, index + HIGHLIGHT_KEY_WORDS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                mTvContent.setText(span);
                break;
            case 26:
            case 27:
            case 28:
                // Type 3 rows hide the bottom bar, so this branch shows it again explicitly.
                mLlBottomContainer.setVisibility(View.VISIBLE);

                mTvTitle.setText(messageSystem.create_user.fullName);
                ImageLoader.displayAvatar(mContext, messageSystem.create_user.avatar, mIvAvatar);
                mTvContent.setText(new MDStringFormatter(messageSystem.msg).addEvent(true, mContext).format());

                // Each helper hides its container on null or empty input, so no attachments of a
                // previously bound message stay visible.
                setFiles(messageSystem.getFiles());
                setPics(messageSystem.getPics());

                mTvOrigin.setVisibility(View.VISIBLE);
                mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, messageSystem.unitedName));
                break;
        }


    }

    /**
     * Rebuilds the file list: clears the container, then inflates one document row per attachment
     * with its name, an icon chosen from the file name, and a click that passes that attachment to
     * onFileClick.
     */
    private void setFiles(List<MessageSchedule.AttachmentEntity> docs) {
        if (docs != null && docs.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps a rebind from appending to rows left by an earlier message.
            mLlOtherContainer.removeAllViews();

            for (int i = 0; i < docs.size(); i++) {
                // Final so that each row's click listener captures its own attachment.
                final MessageSchedule.AttachmentEntity entity = docs.get(i);
                String docName = entity.original_file_name;
                // Inflated with attachToRoot false so the container supplies layout params; the
                // row is added explicitly at the end of the loop.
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

    private void setPics(List<MessageSchedule.AttachmentEntity> pics) {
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
     * listener for null first.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onFileClick(MessageSchedule.AttachmentEntity attachmentEntity);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);

        void onReplyClick(int position);
    }
}
