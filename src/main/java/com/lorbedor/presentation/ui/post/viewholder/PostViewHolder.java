/*
 * Binds one Post to a feed or detail row: the header (avatar, name, time, source), the post text,
 * a footer with like, collect and comment controls, and optional attachments (picture grid,
 * folders, documents, link, video, vote) in a shared container. A reposted original post, or a
 * "reply to" quote, is shown below the content. The constructor looks up every view once and
 * routes shared clicks and long-clicks to the holder itself. bind must run on every recycle: it
 * hides each optional section first and shows it again only when the post has that data. Clicks
 * are passed to the PostAdapter.OnPostActionListener and OnOriPostClickListener set by the owner,
 * together with getLayoutPosition. Link and video views are inflated once and reused; folder,
 * document and vote rows are inflated again on each bind.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigfat.numberprogressbar.NumberProgressBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.SeeMoreTextView;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.data.model.net.post.PostVideo;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.listener.OnVoteClickListener;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click and long-click listener for the views registered in the constructor. Views
 * that need per-post data get anonymous listeners during bind instead.
 */
public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private Context mContext;
    private RoundedImageView mRivAvatar;

    /**
     * Public, and also set through setOnOriPostClickListener. While it is null, taps on the
     * original post do nothing.
     */
    public OnOriPostClickListener mOnOriPostClickListener;
    /**
     * While this is null, like and collect taps only restyle the icons, and folder, location and
     * item taps are ignored. The comment button then opens the send-post screen directly.
     */
    private PostAdapter.OnPostActionListener mOnPostActionListener;

    private TextView mTvPostUserName;
    private TextView mTvPostTime;
    private TextView mTvSource;
    private SeeMoreTextView mSeeMoreTvPostContent;
    private NineGridLayout mNglPostImages;
    private LinearLayout mLlContentContainer;

    private LinearLayout mLlOriPost;
    private MyTextViewEx mTvOriPostContent;
    private NineGridLayout mNglOriPostImages;
    private LinearLayout mllOriPostContentContainer;
    /**
     * Made visible only by setReplyToContent, which bind calls for posts where isReplyByMe is set.
     */
    private MyTextViewEx mTvReplyToContent;//回复给xx：的内容

    private LinearLayout mLlFooter;
    private ImageView mIvCollect;
    private TextView mTvCommentCount;
    private ImageView mIvComment;
    private TextView mTvFavourCount;
    private ImageView mIvFavour;
    private final DrawableBoundsTextView mTvLocation;
    /**
     * Inflated on first use and kept for later binds. The setters clear the container before
     * adding the view again, so the view never has two parents.
     */
    private View mLinkView, mVideoView;
    private View mOriPostVideoView;
    private View mOriPostLinkView;
    /**
     * Created only on the detail page and null otherwise. Nothing else in this class reads it.
     */
    private SelectableTextHelper mSelectableTextHelper;

    /**
     * isDetailPage true shows long text unfolded, raises both image grids to a limit of 10 and
     * makes the content text selectable. false keeps the default list behaviour.
     */
    public PostViewHolder(View itemView, boolean isDetailPage) {
        super(itemView);
        mContext = itemView.getContext();
        mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = (TextView) itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = (TextView) itemView.findViewById(R.id.tv_post_time);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent = (SeeMoreTextView) itemView.findViewById(R.id.tv_post_content);
        // List rows fold long text behind the see-more view. The detail page shows the full text.
        mSeeMoreTvPostContent.setFold(isDetailPage ? false : true);
        mNglPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);

        mLlOriPost = (LinearLayout) itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent = (MyTextViewEx) itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_ori_post_other_content_container);
        mTvReplyToContent = (MyTextViewEx) itemView.findViewById(R.id.tv_reply_to_content);

        mLlFooter = (LinearLayout) itemView.findViewById(R.id.ll_post_footer);
        mIvCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_comment);
        mTvFavourCount = (TextView) itemView.findViewById(R.id.tv_favour_count);
        mIvFavour = (ImageView) itemView.findViewById(R.id.iv_favour);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);

        // These views and the ones below without their own case in onClick (content text,
        // see-more, foot_empty_view, reply-to text) fall to the default branch, which reports an
        // item click.
        itemView.setOnClickListener(this);
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);
        // The footer has its own empty case in onClick. Taps on its background are swallowed, so
        // they never count as item clicks.
        mLlFooter.setOnClickListener(this);
        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);
        mRivAvatar.setOnClickListener(this);
        mTvReplyToContent.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);

        // onLongClick matches on the ids tv_content and tv_ori_post_content. The copy menu appears
        // only if the inner content view carries the first of these ids.
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        mTvOriPostContent.setOnLongClickListener(this);
        // onClick reads the post id from this view's tag, which setFooter sets on each bind.
        mIvComment.setOnClickListener(this);

        if(isDetailPage){
            mNglPostImages.setMaxImgCount(10);
            mNglOriPostImages.setMaxImgCount(10);
            mSelectableTextHelper = new SelectableTextHelper(mSeeMoreTvPostContent.getTvContent());
        }

        // Both grids open the full-screen preview at the tapped index, with the grid's whole
        // picture list.
        mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex);
            }
        });
        mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex);
            }
        });

    }

    /**
     * post.user must be non-null. Every optional section is set to GONE first, then shown again
     * only if this post carries it, so a recycled row keeps nothing from the previous post.
     */
    public void bind(final Post post) {
        ImageLoader.displayAvatar(mContext, post.user.avatar, mRivAvatar);
        // onClick reads this tag back to open the contact page. An empty id makes the avatar tap
        // do nothing.
        mRivAvatar.setTag(post.user.contactId);
        mTvPostUserName.setText(post.user.fullName);
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));
        if (!TextUtils.isEmpty(post.source)) {
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), post.source));
        } else {
            // The text is cleared explicitly so a recycled row does not keep the previous post's
            // source.
            mTvSource.setText("");
        }

        setPostContent(post);
        setFooter(post);

        // These resets must come before the content branches, which only ever switch sections to
        // VISIBLE.
        mNglPostImages.setVisibility(View.GONE);
        mLlContentContainer.setVisibility(View.GONE);

        mLlOriPost.setVisibility(View.GONE);

        //content
        if (post.postDetails != null) {
            // setPostPics shows the grid only for a non-empty list. For an empty list the grid
            // stays GONE from the reset above.
            if (post.postDetails.pics != null) {
                setPostPics(post, mNglPostImages);
            }

            //文件夹或文档
            if (CollectionUtil.isEmpty(post.postDetails.attachmentFolders)
                    && CollectionUtil.isEmpty(post.postDetails.docs)) {
                mLlContentContainer.setVisibility(View.GONE);
            } else {
                mLlContentContainer.setVisibility(View.VISIBLE);
                // Clears rows left from the previous bind. Folders are then added before
                // documents.
                mLlContentContainer.removeAllViews();
                setPostFolder(post, mLlContentContainer);
                setPostDocument(post, mLlContentContainer);
            }

            // setPostLink, setPostVideo and setPostVote each call removeAllViews on this same
            // container when they have data. A later section therefore replaces anything added
            // before it, folder and document rows included, and only the last present one stays.
            // For example, a post with both a link and a video shows only the video.
            if (post.postDetails.postLink != null) {
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(post, mLlContentContainer, mLinkView);
            }
            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }
                setPostVideo(post, mLlContentContainer, mVideoView);
            }

            if (post.postDetails.postVote != null) {
                setPostVote(post, mLlContentContainer);
            }

        }

        mTvReplyToContent.setVisibility(View.GONE);
        // A reply to the current user shows a quoted reply and leaves the original-post block
        // hidden from the reset above. Otherwise a deleted or present repost fills that block.
        if (post.repost != null || post.isRepostDelete) {
            if (post.isReplyByMe) {
                //回复我的
                setReplyToContent(post.repost != null ? post.repost : new Post());
            } else if (post.isRepostDelete) {
                // setOriPost shows the deleted-trend text whenever the given post's postId is
                // empty. Passing a blank Post relies on that.
                setOriPost(new Post());
            } else {
                setOriPost(post.repost);
            }
        }

        // The location text is tappable. onClick forwards it as onLocationClick with the row
        // position.
        if(post.mLocation == null){
            mTvLocation.setVisibility(View.GONE);
        }else{
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }

    }

    /**
     * A reply to the current user has no footer at all. Otherwise the comment tag, like and
     * collect state and the reply count are refreshed on every bind.
     */
    private void setFooter(Post post) {
        if (post.isReplyByMe) {
            mLlFooter.setVisibility(View.GONE);
        } else {
            mLlFooter.setVisibility(View.VISIBLE);
            mIvComment.setTag(post.postId);
            setFavourStyle(post.isLike, post.likeCount);
            setIvFavourClick(post);
            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);
            // A count of zero shows as blank rather than "0". For example, 0 becomes "" and 5
            // becomes "5".
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }

    /**
     * The spannable is built at the content view's current text size in pixels, cut to an int.
     * insertGif renders it, and LinkMovementMethod lets clickable spans respond to taps. Without
     * that call, links in the text would not react.
     */
    private void setPostContent(Post post) {
        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }
        int textSize = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        Spannable content = SpannableUtil.getPostText(post, mContext, textSize, false);
        mSeeMoreTvPostContent.getTvContent().insertGif(content);
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * “回复给xx:”的内容
     * @param rePost
     */
    private void setReplyToContent(final Post rePost) {
        mTvReplyToContent.setVisibility(View.VISIBLE);
        // With empty content, the quote falls back to a "deleted" message. isComment picks the
        // reply wording over the trend wording.
        if (!TextUtils.isEmpty(rePost.content)) {

            mTvReplyToContent.insertGif(SpannableUtil.getPostReplyToContent(rePost));
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            if (!rePost.isComment) {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
            } else {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_reply_have_been_deleted));
            }
        }
    }

    /**
     * A collected post shows a filled orange circle with a white icon. Otherwise it shows the gray
     * selector background with the plain icon.
     */
    private void setIvCollectStyle(boolean isCollect) {
        if (isCollect) {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }

    private void setFavourStyle(boolean isFavour, int count) {
        // setOnClickListener makes a view clickable again, so this lasts only until
        // setIvFavourClick runs during bind. When called from inside the like click handler, it
        // leaves the button unclickable until the next bind.
        mIvFavour.setClickable(false);
        if (isFavour) {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }
        // Like the reply count, zero likes show as blank.
        mTvFavourCount.setText(count == 0 ? "" : String.valueOf(count));
    }

    /**
     * Restyles at once from the inverse of post.isFavorite, as it stood at bind time. The post
     * object is not changed here, so repeated taps without a rebind show the same inverted style.
     */
    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }
                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    /**
     * Shows the opposite like state with the count moved by one. For example, isLike false and
     * likeCount 3 show a filled icon with "4"; isLike true and likeCount 3 show "2". The post
     * itself is left unchanged.
     */
    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLike(getLayoutPosition());
                }
                if (!post.isLike) {
                    setFavourStyle(true, post.likeCount + 1);
                } else {
                    setFavourStyle(false, post.likeCount - 1);
                }
            }
        });
    }

    /**
     * Shows the original-post block and hides its grid and container first. Only sections the
     * original post actually has become visible again.
     */
    private void setOriPost(final Post oriPost) {
        mLlOriPost.setVisibility(View.VISIBLE);
        mNglOriPostImages.setVisibility(View.GONE);
        mllOriPostContentContainer.setVisibility(View.GONE);

        // Unlike the text listener below, this one passes postId without checking whether it is
        // empty.
        mLlOriPost.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        mTvOriPostContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mOnOriPostClickListener != null && !TextUtils.isEmpty(oriPost.postId)) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        mllOriPostContentContainer.setVisibility(View.GONE);
        // Clears rows from the previous bind. In the deleted case the container stays empty and
        // hidden.
        mllOriPostContentContainer.removeAllViews();

        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
        } else {
            mTvOriPostContent.insertGif(SpannableUtil.getOriPostText(oriPost, mContext));
            mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());
            if (oriPost.postDetails != null) {

                if (oriPost.postDetails.pics != null) {
                    setPostPics(oriPost, mNglOriPostImages);
                }
                // Only folders and documents switch the container on here. The link, video and
                // vote setters make it visible themselves.
                if (!CollectionUtil.isEmpty(oriPost.postDetails.attachmentFolders)
                        || !CollectionUtil.isEmpty(oriPost.postDetails.docs)) {
                    mllOriPostContentContainer.setVisibility(View.VISIBLE);
                }
                if (oriPost.postDetails.attachmentFolders != null) {
                    setPostFolder(oriPost, mllOriPostContentContainer);
                }
                if (oriPost.postDetails.docs != null) {
                    setPostDocument(oriPost, mllOriPostContentContainer);
                }
                // Same replacement rule as in bind: link, video and vote each clear this container
                // before adding their own view.
                if (oriPost.postDetails.postLink != null) {
                    if (mOriPostLinkView == null) {
                        mOriPostLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                    }
                    setPostLink(oriPost, mllOriPostContentContainer, mOriPostLinkView);
                }
                if (oriPost.postDetails.postVideo != null) {
                    if (mOriPostVideoView == null) {
                        mOriPostVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mllOriPostContentContainer, false);
                    }
                    setPostVideo(oriPost, mllOriPostContentContainer, mOriPostVideoView);
                }
                if (oriPost.postDetails.postVote != null) {
                    setPostVote(oriPost, mllOriPostContentContainer);
                }
            }
        }
    }

    /**
     * Does nothing when videoUrl is empty, so earlier rows and the container's visibility stay as
     * they were. Otherwise it replaces the container's contents with the reused videoView.
     */
    private void setPostVideo(final Post post, LinearLayout contentContainer, View videoView) {
        final PostVideo postVideo = post.postDetails.postVideo;

        if (!TextUtils.isEmpty(postVideo.videoUrl)) {
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.removeAllViews();

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Opens the video URL in the web-view screen and passes the current context's
                    // class as the caller.
                    Bundler.webViewActivity(postVideo.videoUrl, mContext.getClass(), null).start(mContext);
                }
            });
            TextView tvVideoTitle = ((TextView) videoView.findViewById(R.id.tv_video_title));
            ImageView ivVideoThumb = ((ImageView) videoView.findViewById(R.id.iv_video_thumb));
            ImageLoader.displayImage(mContext, postVideo.videoThumbUrl, ivVideoThumb);
            tvVideoTitle.setText(postVideo.videoFileName);


            contentContainer.addView(videoView);
        }
    }

    /**
     * Returns without touching the container when there are no options. Otherwise it replaces the
     * container with one row per option and a footer.
     */
    private void setPostVote(final Post post, LinearLayout contentContainer) {

        final PostVote postVote = post.postDetails.postVote;
        if (postVote.options == null || postVote.options.size() == 0) {
            return;
        }
        contentContainer.removeAllViews();
        contentContainer.setVisibility(View.VISIBLE);

        boolean isOverdue = false;
        // A deadline that fails to parse with this pattern leaves isOverdue false, so the vote is
        // treated as still open.
        Date deadDate = DateUtil.getDate(postVote.deadLine, "yyyy-MM-dd HH:mm:ss");
        if (deadDate != null) {
            Date nowDate = new Date();
            isOverdue = nowDate.compareTo(deadDate) > 0;//当前时间大于截止时间，代表过期
        }

        // If any option has a picture, every row shows its image slot. Rows without a picture then
        // keep an empty image view.
        boolean isOptionImageShow = false;
        for (int i = 0; i < postVote.options.size(); i++) {
            PostVote.Option option = postVote.options.get(i);
            if (!TextUtils.isEmpty(option.originalPic)) {
                isOptionImageShow = true;
                break;
            }
        }

        for (int i = 0; i < postVote.options.size(); i++) {
            final PostVote.Option option = postVote.options.get(i);
            View itemVote = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);
            TextView voteTitle = ((TextView) itemVote.findViewById(R.id.tv_option_title));
            ImageView ivOptionImg = ((ImageView) itemVote.findViewById(R.id.iv_option_img));
            ImageView ivOptionSelected = ((ImageView) itemVote.findViewById(R.id.iv_option_selected));
            NumberProgressBar npbOptionPercent = ((NumberProgressBar) itemVote.findViewById(R.id.npb_option_percent));
            TextView tvOptionCount = ((TextView) itemVote.findViewById(R.id.tv_option_count));

            voteTitle.setText(option.optionName);
            voteTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    new MaterialDialog.Builder(mContext).content(option.optionName).positiveText(R.string.confirm).build().show();
                }
            });
            if (isOptionImageShow) {
                ivOptionImg.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);
                    ivOptionImg.setOnClickListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The preview receives the whole options list and starts at this
                            // option's position in it.
                            PreviewUtil.previewNormalImages(mContext, postVote.options, postVote.options.indexOf(option));
                        }
                    });
                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }

            // Results, the percentage and the user's own choice are shown once the vote has closed
            // or the user has voted.
            if (isOverdue || postVote.isVoted) {
                tvOptionCount.setVisibility(View.VISIBLE);
                if (option.containsMe) {
                    ivOptionSelected.setVisibility(View.VISIBLE);
                } else {
                    ivOptionSelected.setVisibility(View.GONE);
                }
                // For example, count 3 of voteSum 8 gives 37.5: the bar gets 37.5 and the text
                // shows 37, because the int cast truncates. When voteSum is 0 the value is 0,
                // which avoids a NaN from 0/0.
                float percentNum = postVote.voteSum == 0 ? 0 : ((float) option.count / (float) postVote.voteSum) * 100;
                tvOptionCount.setText(String.format(ResUtil.getStringRes(R.string.option_percent_format), (int) percentNum));

                npbOptionPercent.setProgress(percentNum);
                tvOptionCount.setTag(option);
                // Tapping a result opens the same OnVoteClickListener as the vote button, with the
                // position captured at bind time.
                tvOptionCount.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            } else {
                //未投票，也没截止
                npbOptionPercent.setProgress(0.0F);
                tvOptionCount.setVisibility(View.GONE);
                ivOptionSelected.setVisibility(View.GONE);
            }
            contentContainer.addView(itemVote);
        }
        View voteFooter = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);
        TextView tvVoteState = (TextView) voteFooter.findViewById(R.id.tv_vote_state);//已投票人数或投后可见
        TextView tvVoteLimit = (TextView) voteFooter.findViewById(R.id.tv_vote_limit);//选项限制数
        TextView tvVoteDeadline = (TextView) voteFooter.findViewById(R.id.tv_vote_deadline);//时间 已截止或有效期
        TextView tvVote = (TextView) voteFooter.findViewById(R.id.btn_vote);//投票或重新投票,如果是已截止就不显示
        if (isOverdue || postVote.isVoted) {
            // The total is revealed only after closing or voting. Before that a hint is shown.
            tvVoteState.setText(String.format(ResUtil.getStringRes(R.string.total_vote_count_format), postVote.voteSum));
        } else {
            tvVoteState.setText(ResUtil.getStringRes(R.string.after_vote_can_view_result));
        }
        // The limit text gets an anonymous suffix only when postVote.anonymous is set.
        String voteLimitStr = String.format(ResUtil.getStringRes(R.string.most_select_num_formant), postVote.availableNumber);
        voteLimitStr += postVote.anonymous ? ResUtil.getStringRes(R.string.anonymous_bracket) : "";
        tvVoteLimit.setText(voteLimitStr);

        // A closed vote hides the button. An open one shows "vote", or "re-vote" with plain blue
        // text after the user has voted.
        if (isOverdue) {
            tvVoteDeadline.setText(ResUtil.getStringRes(R.string.already_end));
            tvVote.setVisibility(View.GONE);//截止了，就不显示投票按钮了
        } else {
            tvVote.setVisibility(View.VISIBLE);//投票按钮
            tvVote.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            if (postVote.isVoted) {
                tvVote.setText(ResUtil.getStringRes(R.string.re_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
                tvVote.setBackgroundDrawable(null);
            } else {
                tvVote.setText(ResUtil.getStringRes(R.string.vote));
                tvVote.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_btn_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.white));
            }
            // The shown deadline is parsed with getDateFromAPI, while the overdue check above
            // parsed it with an explicit pattern.
            tvVoteDeadline.setText(String.format(ResUtil.getStringRes(R.string.up_to_date_format), DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postVote.deadLine))));//有效期
        }

        contentContainer.addView(voteFooter);
    }

    /**
     * Appends one row per document without clearing the container; the caller clears it first. The
     * icon is chosen from the file name, and a tap previews the attachment.
     */
    private void setPostDocument(final Post post, LinearLayout contentContainer) {
        List<PostAttachment> postDocuments = post.postDetails.docs;
        if (postDocuments != null) {
            for (int i = 0; i < postDocuments.size(); i++) {
                final PostAttachment attachment = postDocuments.get(i);
                String docName = attachment.originalFileName;
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);

                TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                docView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        PreviewUtil.previewFile(mContext, attachment);
                    }
                });
                contentContainer.addView(docView);
            }
        }
    }

    /**
     * Appends one row per folder without clearing the container. A tap hands the folder to
     * onShareFolderClick only when a listener is set.
     */
    private void setPostFolder(Post post, LinearLayout contentContainer) {
        List<PostAttachmentFolder> folderList = post.postDetails.attachmentFolders;
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.fileName;
                View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);

                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);

                folderView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mOnPostActionListener != null) mOnPostActionListener.onShareFolderClick(folder);
                    }
                });
                contentContainer.addView(folderView);
            }
        }
    }

    /**
     * Requires a non-null pics list. An empty list leaves the grid as the caller set it, which is
     * GONE after the resets in bind and setOriPost.
     */
    private void setPostPics(Post post, NineGridLayout nineGridLayout) {
        if (post.postDetails.pics.size() > 0) {
            nineGridLayout.setVisibility(View.VISIBLE);
            nineGridLayout.setImagesData(post.postDetails.pics);
        }
    }

    /**
     * Same reuse and replacement rules as setPostVideo. The thumbnail is requested at 256 by 256,
     * and a missing thumbnail URL falls back to a built-in drawable.
     */
    public void setPostLink(Post post, LinearLayout contentContainer, View linkView) {
        final PostLink postLink = post.postDetails.postLink;
        if (!TextUtils.isEmpty(postLink.linkUrl)) {
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.removeAllViews();

            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Bundler.webViewActivity(postLink.linkUrl, mContext.getClass(), null).start(mContext);
                }
            });
            ImageView ivLinkThumb = ((ImageView) linkView.findViewById(R.id.iv_link_thumb));
            if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
                ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivLinkThumb,256,256);
            } else {
                ivLinkThumb.setImageResource(R.drawable.btn_knowledge_link_white);
            }
            TextView tvLinkTitle = ((TextView) linkView.findViewById(R.id.tv_link_title));
            tvLinkTitle.setText(postLink.linkTitle);
            contentContainer.addView(linkView);
        }
    }

    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The switch routes by view id. Any view registered in the constructor without its own
        // case lands in default.
        switch (view.getId()) {
            case R.id.riv_avatar:
                final String userId = (String) view.getTag();
                if (!TextUtils.isEmpty(userId)) {
                    Bundler.contactDetailActivity(userId).start(mContext);
                }
                break;
            case R.id.iv_comment:
                if (mOnPostActionListener != null) {
                    // The listener receives the view, the row position and the post id from the
                    // tag. Without a listener, the send-post screen opens with the first argument
                    // 2 and the same post id.
                    mOnPostActionListener.onReply(view, getLayoutPosition(), (String) view.getTag());
                } else {
                    Bundler.newSendPostActivity(2, (String) view.getTag(), null, mContext.getClass()).start(mContext);
                }
                break;
            case R.id.ll_post_footer:

                break;
            case R.id.tv_location:
                if(mOnPostActionListener != null) mOnPostActionListener.onLocationClick(getLayoutPosition());
                break;
            default:
                if (mOnPostActionListener != null) mOnPostActionListener.onItemClick(view, getLayoutPosition());
                break;

        }
    }

    /**
     * Returns true only for the two content views, so the long-press is consumed there. For any
     * other view it returns false and the event continues.
     */
    @Override
    public boolean onLongClick(final View view) {
        boolean result = true;
        switch (view.getId()) {

            case R.id.tv_content:
            case R.id.tv_ori_post_content:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String[] items = {ResUtil.getStringRes(R.string.copy_text)};
                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            // toString returns only the plain characters of the spanned text,
                            // without any styling, and that is what is copied.
                            String text = textView.getText().toString();
                            AppUtil.copy(text);
                            Toastor.showSingletonToast(itemView.getContext(), ResUtil.getStringRes(R.string.copy_success));
                        }
                    }
                });
                builder.show();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setOnOriPostClickListener(OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    /**
     * postId may be empty when the tap comes from the outer original-post container.
     */
    public interface OnOriPostClickListener {
        void onOriPostClick(String postId);
    }
}
