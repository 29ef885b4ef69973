/*
 * Detail adapter with one optional post row ahead of the replies. getPostCount is 1 when a post is
 * set and 0 otherwise, and getItemViewType, getReply and getItemCount all offset by it. Until the
 * post arrives, the replies therefore start at position 0. The post row is bound by PostViewHolder
 * with the post listeners, and each reply by ReplyViewHolder with the reply listener.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.post.viewholder.PostViewHolder;

import java.util.List;

/**
 * A post (row 0, once loaded) followed by its replies.
 */
public class PostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_POST = 0;
    private static final int TYPE_REPLY = 1;

    private final Context mContext;
    /**
     * Null until the post is loaded.
     */
    private Post mPost;
    private final List<PostReplyVM> mReplies;
    private boolean mCommentListRefresh;
    private PostAdapter.OnPostActionListener mPostActionListener;
    private ReplyViewHolder.ReplyActionListener mActionListener;
    private PostViewHolder.OnOriPostClickListener mOnOriPostClickListener;

    public PostDetailAdapter(Context context, Post post, List<PostReplyVM> replies) {
        mContext = context;
        mPost = post;
        mReplies = replies;
    }

    public void setPost(Post post) {
        // Does not notify, so the caller must refresh the adapter for the post row to appear or
        // change.
        mPost = post;
    }

    /**
     * Marks that the replies were reloaded, so the post row is bound again with its new count.
     */
    public void setCommentListRefresh(boolean commentListRefresh) {
        mCommentListRefresh = commentListRefresh;
    }

    public void setPostActionListener(PostAdapter.OnPostActionListener postActionListener) {
        mPostActionListener = postActionListener;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setOnOriPostClickListener(PostViewHolder.OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    private int getPostCount() {
        return mPost == null ? 0 : 1;
    }

    public PostReplyVM getReply(int position) {
        // Example: with a post set, position 1 is reply 0; without one, position 0 is reply 0.
        // Calling this for the post row gives index -1.
        return mReplies.get(position - getPostCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position < getPostCount() ? TYPE_POST : TYPE_REPLY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_POST) {
            // The post row uses the feed's item layout.
            return new PostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_post, parent, false), true);
        }
        return new ReplyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostViewHolder) {
            PostViewHolder postHolder = (PostViewHolder) holder;
            postHolder.setOnPostActionListener(mPostActionListener);
            postHolder.setOnOriPostClickListener(mOnOriPostClickListener);
            postHolder.bind(mPost);
            // Clears the flag once the post row has been bound.
            mCommentListRefresh = false;
        } else {
            ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
            replyHolder.setActionListener(mActionListener);
            replyHolder.bind(getReply(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null reply list counts as empty, so a post on its own gives one row.
        return getPostCount() + (mReplies == null ? 0 : mReplies.size());
    }
}
