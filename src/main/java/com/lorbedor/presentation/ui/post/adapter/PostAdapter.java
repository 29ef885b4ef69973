/*
 * Feed adapter with two row types. When the header is on, getItemViewType, getItem and
 * getItemCount all shift by one, so each adapter position is one more than its list index. Post
 * rows are bound by PostListViewHolder with the two listeners held here. The header shows the
 * current user's avatar, opens the composer, and forwards its photo button to onAddPhotoClick.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import in.workarounds.bundler.Bundler;

import java.util.List;

/**
 * The post feed. With showAddPost, row 0 is a "write a post" header (opening the composer) with the user's avatar, and
 * post positions are shifted by one.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD_POST = 0;
    private static final int TYPE_POST = 1;

    private final Context mContext;
    private final List<Post> mPosts;
    private final boolean mShowAddPost;
    /**
     * Null until setCurUserAvatar is called; while it is null, the header leaves its avatar view
     * as it is.
     */
    private String mCurUserAvatar;
    private OnPostActionListener mOnPostActionListener;
    private PostListViewHolder.OnOriPostClickListener mOnOriPostClickListener;

    public PostAdapter(Context context, List<Post> posts, boolean showAddPost) {
        mContext = context;
        mPosts = posts;
        mShowAddPost = showAddPost;
    }

    public void setCurUserAvatar(String avatar) {
        mCurUserAvatar = avatar;
        // Rebinds every row, not only the header, to show the new avatar.
        notifyDataSetChanged();
    }

    public void setOnPostItemClickListener(OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    public void setOnOriPostClickListener(PostListViewHolder.OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    /**
     * The post at an adapter position.
     */
    public Post getItem(int position) {
        // Only valid for post rows: with the header on, position 0 maps to index -1 and fails.
        // Example: with the header on, position 3 maps to index 2.
        return mPosts.get(mShowAddPost ? position - 1 : position);
    }

    @Override
    public int getItemViewType(int position) {
        return mShowAddPost && position == 0 ? TYPE_ADD_POST : TYPE_POST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_POST) {
            // RecyclerView.ViewHolder is abstract, so the header uses an empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_post_add_header, parent, false)) {
            };
        }
        return new PostListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_post, parent, false), false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostListViewHolder) {
            PostListViewHolder postHolder = (PostListViewHolder) holder;
            // Listeners are set on every bind, so listeners assigned after a holder was created
            // reach it on its next bind.
            postHolder.setOnPostActionListener(mOnPostActionListener);
            postHolder.setOnOriPostClickListener(mOnOriPostClickListener);
            postHolder.bind(getItem(position));
        } else {
            ImageView avatar = (ImageView) holder.itemView.findViewById(R.id.iv_avatar);
            if (mCurUserAvatar != null) {
                ImageLoader.displayAvatar(mContext, mCurUserAvatar, avatar);
            }
            holder.itemView.findViewById(R.id.tv_add_post).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the composer from the adapter's context.
                    Bundler.newSendPostActivity(1, null, null, PostListFragment.class).start(mContext);
                }
            });
            holder.itemView.findViewById(R.id.iv_add_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null check because the listener is optional.
                    if (mOnPostActionListener != null) {
                        mOnPostActionListener.onAddPhotoClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Example: three posts with the header on give four rows.
        return (mPosts == null ? 0 : mPosts.size()) + (mShowAddPost ? 1 : 0);
    }

    /**
     * Actions on a post row, by adapter position; onAddPhotoClick comes from the header.
     */
    public interface OnPostActionListener {
        void onItemClick(View view, int position);

        void onReply(View view, int position, String id);

        void onLike(int position);

        void onCollect(int position);

        void onVote(int position, Post post, Integer... itemPositions);

        void onShareFolderClick(PostAttachmentFolder folder);

        void onAddPhotoClick();

        void onLocationClick(int position);
    }
}
