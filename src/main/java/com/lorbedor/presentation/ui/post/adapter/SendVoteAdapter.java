/*
 * Shows the options of a vote being written, each as an editable text field, a picture slot and a
 * delete mark, all backed by the caller's list of Option objects. Typing writes straight into the
 * matching Option, so the caller can read the current texts from its own list without asking the
 * adapter. Picture and delete taps only report a position to the listener, which changes the list
 * and then notifies the adapter. A row's delete mark is set only when it is bound, so rows keep an
 * out-of-date mark until they are bound again.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostVote.Option;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * The options of a vote being written: text, optional picture, and a delete mark while more than
 * two options remain.
 */
public class SendVoteAdapter extends RecyclerView.Adapter<SendVoteAdapter.OptionViewHolder> {
    private final Context mContext;
    /**
     * The caller's own list, not a copy: text edits change its elements in place, and its size
     * drives both the row count and the delete marks.
     */
    private final List<Option> mOptions;
    /**
     * May stay null, in which case picture and delete taps do nothing.
     */
    private OnVoteOptionClickListener mListener;

    public SendVoteAdapter(Context context, List<Option> options) {
        mContext = context;
        mOptions = options;
    }

    public void setVoteOptionClickListener(OnVoteOptionClickListener listener) {
        mListener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listeners are attached once per holder here, not in onBindViewHolder, so a recycled
        // row never collects extra watchers; each one looks up the row's current position only
        // when it fires.
        final OptionViewHolder holder = new OptionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_send_vote_option, parent, false));
        holder.mEtOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, because the holder may have been
                // rebound to a different option since it was created.
                int position = holder.getAdapterPosition();
                // NO_POSITION (-1) means the row has no current place in the adapter, for example
                // while it is being removed, and using it would index the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    mOptions.get(position).optionName = s.toString();
                }
            }
        });
        holder.mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is passed on unchecked, so the listener can receive
                    // RecyclerView.NO_POSITION (-1) for a row that has no current place.
                    mListener.onOptionPicClick(holder.getAdapterPosition());
                }
            }
        });
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOptionDelClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        Option option = mOptions.get(position);
        // setText also fires the watcher added in onCreateViewHolder, which writes the shown text
        // back into this same option.
        holder.mEtOption.setText(option.optionName);
        // With a thumbnail the picture is loaded into the slot; without one the add-picture icon
        // is shown instead.
        if (option.thumbnailPic != null) {
            ImageLoader.displayImage(mContext, option.thumbnailPic, holder.mIvPic);
        } else {
            holder.mIvPic.setImageResource(R.drawable.ic_add_picture);
        }
        // The caption beside the slot is shown only while there is no thumbnail.
        holder.mTvPic.setVisibility(option.thumbnailPic != null ? View.GONE : View.VISIBLE);
        // With three options every row shows the mark; once one is removed and the rows are
        // rebound, two remain and every mark hides.
        holder.mIvDelete.setVisibility(mOptions.size() > 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    /**
     * Holds the row's views, looked up once, so binding does no findViewById calls.
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final EditText mEtOption;
        final ImageView mIvPic;
        final TextView mTvPic;
        final ImageView mIvDelete;

        OptionViewHolder(View itemView) {
            super(itemView);
            mEtOption = (EditText) itemView.findViewById(R.id.et_option);
            mIvPic = (ImageView) itemView.findViewById(R.id.iv_option_pic);
            mTvPic = (TextView) itemView.findViewById(R.id.tv_option_pic);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Taps on an option's picture and delete mark.
     */
    public interface OnVoteOptionClickListener {
        void onOptionPicClick(int position);

        void onOptionDelClick(int position);
    }
}
