/*
 * Renders a conversation's message list in a RecyclerView with one row layout shared by every
 * message type. bind hides the text, picture and card views, then shows and fills the one the type
 * needs. mDataList backs every position; setData replaces it wholesale and addData appends one
 * message at the end. Taps and long presses read the row's current adapter position and report it
 * to ActionListener, routed by message type. Card rows hand the holder, as IChatCard, to
 * ICardLoader, whose request is cancelled when the row is recycled.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Messages of one conversation, oldest first. Message types: 1 text, 2 picture, 3 voice, 4 file,
 * 5 card, 6 location, 7 video. The current user's messages sit on the right.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<ChatActivityAdapter.MessageViewHolder> {
    /**
     * Compared against SessionMsgEntity.type in bind and in the click routing. Any type outside 2
     * to 7, 1 included, takes the default branches and is shown and reported as text.
     */
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_PIC = 2;
    private static final int TYPE_VOICE = 3;
    private static final int TYPE_FILE = 4;
    private static final int TYPE_CARD = 5;
    private static final int TYPE_LOCATION = 6;
    private static final int TYPE_VIDEO = 7;

    private final LayoutInflater mInflater;
    private final String mMyId;
    private final ActionListener mActionListener;
    private final ICardLoader mCardLoader;
    /**
     * The adapter's own list: positions passed to listeners index into it. getDataList hands out
     * this same list, not a copy, so a caller that changes it must also call a notify method.
     */
    private final List<SessionMsgEntity> mDataList = new ArrayList<>();

    public ChatActivityAdapter(Context context, String myId, ActionListener actionListener, ICardLoader cardLoader) {
        mInflater = LayoutInflater.from(context);
        mMyId = myId;
        mActionListener = actionListener;
        mCardLoader = cardLoader;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, such as
     * RecyclerView.NO_POSITION.
     */
    public SessionMsgEntity getItem(int position) {
        return mDataList.get(position);
    }

    public List<SessionMsgEntity> getDataList() {
        return mDataList;
    }

    /**
     * The messages are copied into mDataList, so later changes to the caller's list do not show;
     * null just empties the adapter. Every row is then rebound.
     */
    public void setData(List<SessionMsgEntity> messages) {
        mDataList.clear();
        if (messages != null) {
            mDataList.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void addData(SessionMsgEntity message) {
        // Adding first makes size minus 1 the new index: with 5 messages the new one goes in at 4,
        // and only that row is bound.
        mDataList.add(message);
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Pictures and videos of the conversation in order, and the index of the given message's file
     * among them (0 when it is not one of them).
     */
    public Pair<List<MsgFileEntity>, Integer> getChatImagesAndVideosAndIndex(SessionMsgEntity entity) {
        // Walks every message in list order, keeping pictures and videos that have a file entity.
        // Example: the list is text, picture A, video B, a picture without a file, picture C, and
        // entity is C; this gives files A, B, C and index 2. The match is by reference, so an
        // equal but distinct message object yields 0.
        List<MsgFileEntity> files = new ArrayList<>();
        int index = 0;
        for (SessionMsgEntity message : mDataList) {
            if ((message.type == TYPE_PIC || message.type == TYPE_VIDEO) && message.msg != null && message.msg.fileEntity != null) {
                if (message == entity) {
                    index = files.size();
                }
                files.add(message.msg.fileEntity);
            }
        }
        return new Pair<>(files, index);
    }

    private boolean isFromMe(SessionMsgEntity message) {
        // No sender means not mine. TextUtils.equals treats two nulls as equal, so with a null
        // mMyId a sender whose id is also null counts as mine.
        return message.from != null && TextUtils.equals(message.from.id, mMyId);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every holder uses the same layout and is reused
        // across message types; that is why bind resets each content view before filling it.
        return new MessageViewHolder(mInflater.inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onViewRecycled(MessageViewHolder holder) {
        super.onViewRecycled(holder);
        // Drops any card load started for this holder before RecyclerView reuses it for another
        // message; without a loader there is nothing to cancel.
        if (mCardLoader != null) {
            mCardLoader.cancelRequest(holder);
        }
    }

    /**
     * Views of one row, looked up once when the holder is created. It implements IChatCard so the
     * card loader can write straight into the card views of this row.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements IChatCard {
        private final LinearLayout mLlRow;
        private final ImageView mIvAvatar;
        private final TextView mTvName;
        private final TextView mTvContent;
        private final ImageView mIvPic;
        private final View mLlCard;
        private final TextView mTvCardTitle;
        private final TextView mTvCardContent;
        private final TextView mTvCardUser;
        private final TextView mTvCardTime1;
        private final TextView mTvCardTime2;
        private final View mLlVote;
        private final List<DrawableBoundsTextView> mDbtvVotes;
        private final View mIvAttachmentFlag;
        private final TextView mTvError;

        MessageViewHolder(View itemView) {
            super(itemView);
            mLlRow = (LinearLayout) itemView.findViewById(R.id.ll_chat_message_row);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_chat_message_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_chat_message_name);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_chat_message_content);
            mIvPic = (ImageView) itemView.findViewById(R.id.iv_chat_message_pic);
            mLlCard = itemView.findViewById(R.id.ll_chat_message_card);
            mTvCardTitle = (TextView) itemView.findViewById(R.id.tv_chat_card_title);
            mTvCardContent = (TextView) itemView.findViewById(R.id.tv_chat_card_content);
            mTvCardUser = (TextView) itemView.findViewById(R.id.tv_chat_card_user);
            mTvCardTime1 = (TextView) itemView.findViewById(R.id.tv_chat_card_time1);
            mTvCardTime2 = (TextView) itemView.findViewById(R.id.tv_chat_card_time2);
            mLlVote = itemView.findViewById(R.id.ll_chat_card_vote);
            // A fixed list of the three vote views; Arrays.asList allows no add or remove.
            mDbtvVotes = Arrays.asList(
                    (DrawableBoundsTextView) itemView.findViewById(R.id.dbtv_chat_card_vote1),
                    (DrawableBoundsTextView) itemView.findViewById(R.id.dbtv_chat_card_vote2),
                    (DrawableBoundsTextView) itemView.findViewById(R.id.dbtv_chat_card_vote3));
            mIvAttachmentFlag = itemView.findViewById(R.id.iv_chat_card_attachment);
            mTvError = (TextView) itemView.findViewById(R.id.tv_chat_message_error);
        }

        /**
         * Sets every view's state and listener anew, since the holder may last have shown another
         * message. The listeners capture this message and fromMe, but read the position when
         * clicked.
         */
        void bind(final SessionMsgEntity message) {
            final boolean fromMe = isFromMe(message);
            mLlRow.setGravity(fromMe ? Gravity.RIGHT : Gravity.LEFT);
            mTvName.setText(message.from == null ? "" : message.from.name);
            if (message.from != null && !TextUtils.isEmpty(message.from.avatar)) {
                ImageLoader.displayImage(itemView.getContext(), message.from.avatar, mIvAvatar);
            } else {
                // The pending request on the view is cancelled before the default is set, so an
                // avatar still loading for a previous message cannot replace it.
                ImageLoader.cancelRequest(itemView.getContext(), mIvAvatar);
                mIvAvatar.setImageResource(R.drawable.default_avatar);
            }
            // The switch below shows exactly one of these three; the error mark is handled after
            // it.
            mTvContent.setVisibility(View.GONE);
            mIvPic.setVisibility(View.GONE);
            mLlCard.setVisibility(View.GONE);
            MsgFileEntity file = message.msg == null ? null : message.msg.fileEntity;
            switch (message.type) {
                case TYPE_PIC:
                case TYPE_VIDEO:
                    mIvPic.setVisibility(View.VISIBLE);
                    if (file != null) {
                        // The thumbnail is preferred; the full url is used when thumb is null or
                        // empty.
                        ImageLoader.displayImage(itemView.getContext(), TextUtils.isEmpty(file.thumb) ? file.url : file.thumb, mIvPic);
                    }
                    break;
                case TYPE_CARD:
                    mLlCard.setVisibility(View.VISIBLE);
                    if (message.msgCard != null) {
                        mTvCardTitle.setText(message.msgCard.title);
                        mTvCardContent.setText(message.msgCard.text);
                        // The loader fills in cards of a module's entity; a link card has neither.
                        if (mCardLoader != null && !TextUtils.isEmpty(message.msgCard.md)
                                && !TextUtils.isEmpty(message.msgCard.entityid)) {
                            mCardLoader.displayCard(this, message.msgCard);
                        }
                    }
                    break;
                case TYPE_VOICE:
                    // its length, while it plays, and a mark on a received one until it is first heard
                    mTvContent.setVisibility(View.VISIBLE);
                    // playStatus 1 is checked first, so a playing message shows the playing text
                    // whether heard or not. Otherwise a heard message, or one the user sent, shows
                    // the plain text. file.len fills the string's format argument.
                    mTvContent.setText(file == null ? "" : itemView.getContext().getString(message.playStatus == 1 ? R.string.chat_voice_playing
                            : file.read || fromMe ? R.string.chat_voice : R.string.chat_voice_unheard, file.len));
                    break;
                case TYPE_FILE:
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(file == null ? "" : file.name);
                    break;
                case TYPE_LOCATION:
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(message.msg == null ? "" : message.msg.con);
                    break;
                default:
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(message.msg == null ? "" : message.msg.con);
                    break;
            }
            // Send statuses below 0 are failures; a tap on the mark resends.
            mTvError.setVisibility(fromMe && message.sendStatus < 0 ? View.VISIBLE : View.GONE);
            // Set on every bind, replacing the previous row's listener even when the mark is
            // hidden.
            mTvError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the row's message where it is now: a page or message that came in since the
                    // row was laid out moves it, and none while the whole list is being bound again
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mActionListener.onMsgErrorClick(getAdapterPosition());
                    }
                }
            });
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mActionListener.onMsgAvatarClick(getAdapterPosition());
                    }
                }
            });
            // Shared by the text, picture and card views; message.type is fixed when bound, while
            // the position is read at tap time.
            View.OnClickListener contentClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onContentClick(message.type, getAdapterPosition());
                    }
                }
            };
            View.OnLongClickListener contentLongClick = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onContentLongClick(v, message.type, getAdapterPosition(), fromMe);
                    }
                    // Returns true even when the position is gone, so the long press is consumed
                    // and no click follows.
                    return true;
                }
            };
            // The listeners go on all three views, hidden ones included, so whichever view the
            // switch showed responds.
            for (View view : new View[]{mTvContent, mIvPic, mLlCard}) {
                view.setOnClickListener(contentClick);
                view.setOnLongClickListener(contentLongClick);
            }
            // Catches taps on the row outside the content, avatar and error views, which consume
            // their own taps through their listeners.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mActionListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        private void onContentClick(int type, int position) {
            // Each type maps to its own callback; text and any unlisted type go to onMsgTextClick.
            switch (type) {
                case TYPE_PIC:
                    mActionListener.onMsgPicClick(position);
                    break;
                case TYPE_VOICE:
                    mActionListener.onMsgVoiceClick(position);
                    break;
                case TYPE_FILE:
                    mActionListener.onMsgFileClick(position);
                    break;
                case TYPE_CARD:
                    mActionListener.onMsgCardClick(position);
                    break;
                case TYPE_LOCATION:
                    mActionListener.onMsgLocationClick(position);
                    break;
                case TYPE_VIDEO:
                    mActionListener.onMsgVideoClick(position);
                    break;
                default:
                    mActionListener.onMsgTextClick(position);
                    break;
            }
        }

        private void onContentLongClick(View view, int type, int position, boolean fromMe) {
            // Mirrors onContentClick for long presses, also passing the pressed view and whether
            // the message is the user's.
            switch (type) {
                case TYPE_PIC:
                    mActionListener.onMsgPicLongClick(view, position, fromMe);
                    break;
                case TYPE_VOICE:
                    mActionListener.onMsgVoiceLongClick(view, position, fromMe);
                    break;
                case TYPE_FILE:
                    mActionListener.onMsgFileLongClick(view, position, fromMe);
                    break;
                case TYPE_CARD:
                    mActionListener.onMsgCardLongClick(view, position, fromMe);
                    break;
                case TYPE_LOCATION:
                    mActionListener.onMsgLocationLongClick(view, position, fromMe);
                    break;
                case TYPE_VIDEO:
                    mActionListener.onMsgVideoLongClick(view, position, fromMe);
                    break;
                default:
                    mActionListener.onMsgTextLongClick(view, position, fromMe);
                    break;
            }
        }

        @Override
        public TextView getTvTitle() {
            return mTvCardTitle;
        }

        @Override
        public TextView getTvContent() {
            return mTvCardContent;
        }

        @Override
        public TextView getTvUser() {
            return mTvCardUser;
        }

        @Override
        public TextView getTvTime1() {
            return mTvCardTime1;
        }

        @Override
        public TextView getTvTime2() {
            return mTvCardTime2;
        }

        @Override
        public View getLlVote() {
            return mLlVote;
        }

        @Override
        public List<DrawableBoundsTextView> getDbtvVotes() {
            return mDbtvVotes;
        }

        @Override
        public View getIvAttachmentFlag() {
            return mIvAttachmentFlag;
        }
    }

    /**
     * The views of a card message (task, schedule, post, vote) that the card loader fills.
     */
    public interface IChatCard {
        TextView getTvTitle();

        TextView getTvContent();

        TextView getTvUser();

        TextView getTvTime1();

        TextView getTvTime2();

        View getLlVote();

        /**
         * In MessageViewHolder, the three vote views in layout order.
         */
        List<DrawableBoundsTextView> getDbtvVotes();

        View getIvAttachmentFlag();
    }

    /**
     * Taps and long presses on the parts of a message row.
     */
    public interface ActionListener {
        /**
         * This adapter passes getAdapterPosition at the moment of the tap, never NO_POSITION.
         */
        void onItemClick(int position);

        void onMsgAvatarClick(int position);

        void onMsgAvatarLongClick(int position);

        void onMsgTextClick(int position);

        void onMsgPicClick(int position);

        void onMsgVoiceClick(int position);

        void onMsgFileClick(int position);

        void onMsgCardClick(int position);

        void onMsgLocationClick(int position);

        void onMsgVideoClick(int position);

        void onMsgErrorClick(int position);

        void onGroupCreateCardClick();

        /**
         * fromMe is computed when the row was bound, not when it was pressed.
         */
        void onMsgTextLongClick(View view, int position, boolean fromMe);

        void onMsgCardLongClick(View view, int position, boolean fromMe);

        void onMsgPicLongClick(View view, int position, boolean fromMe);

        void onMsgFileLongClick(View view, int position, boolean fromMe);

        void onMsgVoiceLongClick(View view, int position, boolean fromMe);

        void onMsgVideoLongClick(View view, int position, boolean fromMe);

        void onMsgLocationLongClick(View view, int position, boolean fromMe);
    }
}
