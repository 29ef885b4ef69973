/*
 * Binds one feed post onto a recycled list row. The row shows the author header, folded or full
 * text, an image grid, folders, documents, a link, a video and a vote, plus either the text being
 * replied to or an embedded original post. The constructor looks up the child views once and wires
 * click and long-click routing. bind(Post) then hides and refills them on each recycle, handing
 * each content kind to a setter that appends rows into one of two LinearLayout containers. User
 * actions reach the adapter's OnPostActionListener with the current layout position, and
 * original-post taps reach OnOriPostClickListener.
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
import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.MDStringFormatter;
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
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the click and long-click listener for several of its own child views, and onClick and
 * onLongClick dispatch on the view id.
 */
public class PostListViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Link card for the post itself, inflated on first need in bind and reused by later binds. It
     * is separate from mOriPostLinkView, so a post and its embedded original each have their own
     * card and neither steals the other's parent.
     */
    private View mLinkView;
    private RoundedImageView mRivAvatar;
    private TextView mTvPostUserName;
    private TextView mTvPostTime;
    private TextView mTvSource;
    private SeeMoreTextView mSeeMoreTvPostContent;
    private NineGridLayout mNglPostImages;
    /**
     * Folders, documents, link, video and vote all go here. setPostLink, setPostVideo and
     * setPostVote each call removeAllViews before adding, so whichever of them runs replaces what
     * earlier setters put in.
     */
    private LinearLayout mLlContentContainer;//文件夹/文档/link
    private LinearLayout mLlOriPost;
    private NineGridLayout mNglOriPostImages;
    /**
     * Same role as mLlContentContainer, but for the embedded original post. It is cleared and
     * hidden at the start of setOriPost.
     */
    private LinearLayout mllOriPostContentContainer;
    private MyTextViewEx mTvOriPostContent;
    private LinearLayout mLlFooter;
    private ImageView mIvFavour;
    private TextView mTvFavourCount;
    private ImageView mIvComment;
    private TextView mTvCommentCount;
    private ImageView mIvCollect;
    private PostAdapter.OnPostActionListener mOnPostActionListener;
    private Context mContext;
    private MyTextViewEx mTvReplyToContent;
    /**
     * Video card, inflated on first need and always attached to mLlContentContainer, so clearing
     * that container detaches it before it is re-added.
     */
    private View mVideoView;
    /**
     * Video card for the original post, always attached to mllOriPostContentContainer.
     */
    private View mOriPostVideoView;
    private View mOriPostLinkView;
    /**
     * Only created on the detail page and stays null in list mode.
     */
    private SelectableTextHelper mSelectableTextHelper;
    private final TextView mTvShareRange;
    private final DrawableBoundsTextView mTvLocation;

    /**
     * isDetailPage switches three things: the content text starts unfolded, both image grids allow
     * 10 images, and the content text becomes selectable. In list mode the text starts folded and
     * the grids keep their default limit.
     */
    public PostListViewHolder(View itemView, boolean isDetailPage) {
        super(itemView);
        mContext = itemView.getContext();
        mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = (TextView) itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = (TextView) itemView.findViewById(R.id.tv_post_time);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent = (SeeMoreTextView) itemView.findViewById(R.id.tv_post_content);
        mSeeMoreTvPostContent.setFold(!isDetailPage);
        mNglPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);
        mLlOriPost = (LinearLayout) itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent = (MyTextViewEx) itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_ori_post_other_content_container);
        mTvReplyToContent = (MyTextViewEx) itemView.findViewById(R.id.tv_reply_to_content);
        mTvShareRange = (TextView) itemView.findViewById(R.id.tv_share_range);

        mLlFooter = (LinearLayout) itemView.findViewById(R.id.ll_post_footer);
        mIvCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_comment);
        mTvFavourCount = (TextView) itemView.findViewById(R.id.tv_favour_count);
        mIvFavour = (ImageView) itemView.findViewById(R.id.iv_favour);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);

        // The whole row, content text, see-more toggle, footer, empty footer area, avatar and
        // reply-to text all route to onClick. Apart from iv_comment and ll_post_footer, which have
        // their own cases, these ids fall to the default branch and report onItemClick.
        itemView.setOnClickListener(this);
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);
        mLlFooter.setOnClickListener(this);
        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);
        mRivAvatar.setOnClickListener(this);
        mTvReplyToContent.setOnClickListener(this);
        // Only the two content texts get long-click handling, and onLongClick offers them a copy
        // menu.
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        mTvOriPostContent.setOnLongClickListener(this);

        // The comment icon has its own case in onClick, which reads the post id that setFooter
        // stores as its tag.
        mIvComment.setOnClickListener(this);

        if (isDetailPage) {
            mNglPostImages.setMaxImgCount(10);
            mNglOriPostImages.setMaxImgCount(10);
            mSelectableTextHelper = new SelectableTextHelper(mSeeMoreTvPostContent.getTvContent());
        }

        // Tapping an image opens the previewer over the grid's whole image list, starting at the
        // tapped index.
        mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex);
            }
        });

        // Same preview behaviour for the original post's grid, written with a raw listener type.
        mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex);
            }
        });
    }

    /**
     * Must run on every recycle, because every view may still hold a previous post. The order
     * matters: handleRePostVideo rewrites the repost's attachment lists before setOriPost reads
     * them, and the grid, original block and container are hidden before the content setters
     * decide to show them again.
     */
    public void bind(final Post post) {
        handleRePostVideo(post);
        ImageLoader.displayAvatar(mContext, post.user.avatar, mRivAvatar);
        // Tapping the avatar opens the contact detail screen for this post's author, using the
        // contactId captured at bind time.
        RxViewUtil.clicks(mRivAvatar)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.contactDetailActivity(post.user.contactId).start(mContext);
                    }
                });
        mTvPostUserName.setText(post.user.fullName);
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));
        // An empty source clears the text, so a previous row's source is not left showing.
        if (!TextUtils.isEmpty(post.source)) {
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), post.source));
        }else{
            mTvSource.setText("");
        }
        setPostContent(post);
        setFooter(post);
        // These three are hidden up front, and each setter below turns on only what this post
        // actually has.
        mNglPostImages.setVisibility(View.GONE);
        mLlOriPost.setVisibility(View.GONE);
        mLlContentContainer.setVisibility(View.GONE);
        if (post.postDetails != null) {
            // A non-null but empty pics list leaves the grid hidden, because setPostPics shows it
            // only when size > 0.
            if (post.postDetails.pics != null) {
                setPostPics(post, mNglPostImages);
            }

            // The container is cleared here only when folders or documents exist. The link, video
            // and vote setters clear it themselves before adding their own views.
            if (CollectionUtil.isEmpty(post.postDetails.attachmentFolders)
                    && CollectionUtil.isEmpty(post.postDetails.docs)) {
                mLlContentContainer.setVisibility(View.GONE);
            } else {
                mLlContentContainer.setVisibility(View.VISIBLE);
                mLlContentContainer.removeAllViews();
                setPostFolder(post, mLlContentContainer);
                setPostDocument(post, mLlContentContainer);
            }

            // If linkUrl is empty, setPostLink returns early and leaves the container as it was,
            // which is hidden unless folders or documents turned it on.
            if (post.postDetails.postLink != null) {
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(post, mLlContentContainer, mLinkView);
            }

            // The video card follows the same lazy-inflate-and-reuse pattern as the link card, and
            // setPostVideo returns early when videoUrl is empty.
            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }
                setPostVideo(post, mLlContentContainer, mVideoView);
            }

            // setPostVote returns early when the vote has no options, and adds nothing in that
            // case.
            if (post.postDetails.postVote != null) {
                setPostVote(post, mLlContentContainer);
            }
        }

        // A post whose target exists or was deleted shows either the reply-to line (isReplyByMe)
        // or the original-post block. When the target object is missing, a new empty Post is
        // passed instead, and the callee takes its deleted-notice branch. For example, repost
        // null, isRepostDelete true and isReplyByMe false gives setOriPost(new Post()), whose
        // empty postId shows the deleted text.
        mTvReplyToContent.setVisibility(View.GONE);
        if (post.repost != null || post.isRepostDelete) {
            if (post.isReplyByMe) {
                setReplyToContent(post.repost != null ? post.repost : new Post());
            } else {
                if (post.isRepostDelete) {
                    setOriPost(new Post());
                } else {
                    setOriPost(post.repost);
                }
            }
        }

        // The share-range markup is formatted into a Spannable, but only its plain string is put
        // on the TextView.
        Spannable spannable = new MDStringFormatter(SpannableUtil.getShareRange(post)).format();
        mTvShareRange.setText(spannable.toString());

        // The location line is hidden when the post has no location, so a recycled row does not
        // keep an old place name.
        if(post.mLocation == null){
            mTvLocation.setVisibility(View.GONE);
        } else{
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }
        // A location tap reports only the row position, so the listener has to look up the post
        // itself.
        RxViewUtil.clicks(mTvLocation)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(mOnPostActionListener != null){
                            mOnPostActionListener.onLocationClick(getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * Moves video files out of the repost's document list into its picture list, so they appear in
     * the image grid instead of as document rows. It changes the repost in place. Once one pass
     * has moved every video out of docs, later binds of the same post find none and add nothing.
     * Example: docs [a.pdf, b.mp4, c.mp4] ends with docs [a.pdf] and pics containing b and c,
     * sorted by the element type's natural order.
     */
    private void handleRePostVideo(Post post) {
        Post rePost = post.repost;
        if (rePost != null) {
            if (rePost.postDetails != null && rePost.postDetails.docs != null && rePost.postDetails.docs.size() > 0) {
                for (int i = 0; i < rePost.postDetails.docs.size(); i++) {
                    PostAttachment attachment = rePost.postDetails.docs.get(i);
                    if (FileUtil.isVideo(attachment.fileName)) {
                        if (rePost.postDetails.pics == null) {
                            rePost.postDetails.pics = new ArrayList<>();
                        }
                        rePost.postDetails.pics.add(attachment);
                        // After remove(i), the next element shifts into slot i. The i-- makes the
                        // loop look at that slot again, so in the example c.mp4 is not skipped
                        // after b.mp4 is removed.
                        rePost.postDetails.docs.remove(i);
                        i--;
                        Collections.sort(rePost.postDetails.pics);
                    }
                }
            }

            post.repost = rePost;
        }
    }

    /**
     * The footer is hidden for replies by the current user. Otherwise its like, collect and
     * comment state is rebuilt, and fresh listeners capture this exact post.
     */
    private void setFooter(Post post) {
        if (post.isReplyByMe) {
            mLlFooter.setVisibility(View.GONE);
        } else {
            mLlFooter.setVisibility(View.VISIBLE);
            // onClick reads this tag back as a String for the iv_comment case.
            mIvComment.setTag(post.postId);
            setFavourStyle(post.isLike, post.likeCount);
            setIvFavourClick(post);
            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);
            // A count of 0 shows as blank rather than "0". The same rule applies to the like count
            // in setFavourStyle.
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }

    /**
     * setChange receives the negation of the fold state before the text is rebuilt: false when
     * folded, true when expanded.
     */
    private void setPostContent(Post post) {
        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }

        // The current text size in pixels, truncated to int, is passed to
        // SpannableUtil.getPostText along with the post.
        int textSize = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        Spannable content = SpannableUtil.getPostText(post, mContext, textSize, true);
        mSeeMoreTvPostContent.getTvContent().insertGif(content);
        // LinkMovementMethod is what makes clickable spans inside the text respond to taps.
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the replied-to text when content is non-empty. Otherwise it shows a deleted notice,
     * picked by isComment: the post-deleted string when false, the reply-deleted string when true.
     */
    private void setReplyToContent(Post rePost) {
        mTvReplyToContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rePost.content)) {
            mTvReplyToContent.insertGif(SpannableUtil.getPostReplyToContent(rePost));
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (!rePost.isComment) {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
            } else {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_reply_have_been_deleted));//该回复已删除
            }
        }
    }

    //设置收藏图标样式
    private void setIvCollectStyle(boolean isCollect) {
        if (isCollect) {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }

    //设置点赞图标样式
    private void setFavourStyle(boolean isFavour, int count) {
        //点赞未执行前不能重新点赞
        mIvFavour.setClickable(false);
        // Clicking was just turned off above. View.setOnClickListener, called by setIvFavourClick
        // during bind, turns it back on. So after a tap calls this method, the icon ignores
        // further taps until the row is bound again.
        if (isFavour) {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }
        mTvFavourCount.setText(count == 0 ? "" : String.valueOf(count));
    }

    /**
     * Reports the collect at tap time, then shows the opposite of post.isFavorite. This method
     * does not change post.isFavorite itself.
     */
    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }
                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    /**
     * Updates the icon and count right away instead of waiting for a result. Example: isLike false
     * with likeCount 4 shows a red icon and "5". isLike true with likeCount 1 shows a gray icon
     * and a blank count, because 0 is shown as blank.
     */
    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLike(getLayoutPosition());
                }
                if (!post.isLike) {
                    //点赞数加1
                    setFavourStyle(true, post.likeCount + 1);
                } else {
                    //点赞数减1
                    setFavourStyle(false, post.likeCount - 1);
                }
            }
        });
    }

    /**
     * Public and also settable through setOnOriPostClickListener. When it is null, taps on the
     * original post do nothing.
     */
    public OnOriPostClickListener mOnOriPostClickListener;

    /**
     * Fills the embedded original-post block. The block and its text both report oriPost.postId on
     * tap, but only the text listener skips an empty id.
     */
    private void setOriPost(final Post oriPost) {

        mLlOriPost.setVisibility(View.VISIBLE);
        mNglOriPostImages.setVisibility(View.GONE);
        mllOriPostContentContainer.setVisibility(View.GONE);
        mLlOriPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        mTvOriPostContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null) {
                    if (!TextUtils.isEmpty(oriPost.postId)) {
                        mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                    }
                }
            }
        });

        mllOriPostContentContainer.setVisibility(View.GONE);
        mllOriPostContentContainer.removeAllViews();
        // An empty postId means the original is gone. Only the deleted notice is shown, and the
        // grid and container stay hidden.
        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
        } else {
            mTvOriPostContent.insertGif(SpannableUtil.getOriPostText(oriPost, mContext));
            mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());
            if (oriPost.postDetails != null) {
                if (oriPost.postDetails.pics != null) {
                    setPostPics(oriPost, mNglOriPostImages);
                }
                // The container is made visible here only for folders or documents. The link,
                // video and vote setters make it visible themselves.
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

                if (oriPost.postDetails.postLink != null) {
                    if (mOriPostLinkView == null) {
                        // The card is inflated with the main container as the layout parent, but
                        // it is attached to the original-post container. With attachToRoot false,
                        // that parent only supplies layout params, and both are LinearLayouts.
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
     * Returns before touching the container when videoUrl is empty. Otherwise removeAllViews
     * empties the container, which also detaches the reused card from its last bind so addView
     * does not fail on a view that still has a parent. The card then becomes the only child. A tap
     * opens videoUrl in the web-view screen and passes the hosting context's class.
     */
    private void setPostVideo(final Post post, LinearLayout contentContainer, View videoView) {
        final PostVideo postVideo = post.postDetails.postVideo;

        if(TextUtils.isEmpty(postVideo.videoUrl)){
            return;
        }

        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.removeAllViews();

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.webViewActivity(postVideo.videoUrl, mContext.getClass(), null)
                        .start(mContext);
            }
        });

        TextView tvVideoTitle = (TextView) videoView.findViewById(R.id.tv_video_title);
        ImageView ivVideoThumb = (ImageView) videoView.findViewById(R.id.iv_video_thumb);

        ImageLoader.displayImage(mContext, postVideo.videoThumbUrl, ivVideoThumb);
        tvVideoTitle.setText(postVideo.videoFileName);

        contentContainer.addView(videoView);
    }

    /**
     * Builds one row per option and then a footer, after clearing the container. Results
     * (percentage, count, own-choice mark) appear only once the vote is overdue or the user has
     * voted. Until then every bar is set to 0 and the counts are hidden.
     */
    private void setPostVote(final Post post, LinearLayout contentContainer) {
        final PostVote postVote = post.postDetails.postVote;

        if (postVote.options == null || postVote.options.size() == 0) {
            return;
        }

        contentContainer.removeAllViews();
        contentContainer.setVisibility(View.VISIBLE);

        // The deadline string is parsed with the pattern shown. A null result counts as not
        // overdue below.
        Date deadDate = DateUtil.getDate(postVote.deadLine, "yyyy-MM-dd HH:mm:ss");

        boolean isOverdue = false;
        // compareTo > 0 means the current time is after the deadline.
        if (deadDate != null && (new Date().compareTo(deadDate) > 0)) {
            isOverdue = true;
        }

        // If any option has an image, every row keeps its image slot visible. Options without an
        // image just get no picture loaded into that slot.
        boolean hasImageInOption = false;
        for (int i = 0; i < postVote.options.size(); i++) {
            PostVote.Option option = postVote.options.get(i);
            if (!TextUtils.isEmpty(option.originalPic)) {
                hasImageInOption = true;
                break;
            }
        }

        for (int i = 0; i < postVote.options.size(); i++) {
            final PostVote.Option option = postVote.options.get(i);

            // Option rows are inflated fresh on every bind, not reused like the link and video
            // cards.
            View itemVote = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);
            TextView voteTitle = (TextView) itemVote.findViewById(R.id.tv_option_title);
            ImageView ivOptionImg = (ImageView) itemVote.findViewById(R.id.iv_option_img);
            ImageView ivOptionSelected = (ImageView) itemVote.findViewById(R.id.iv_option_selected);
            NumberProgressBar npbOptionPercent = (NumberProgressBar) itemVote.findViewById(R.id.npb_option_percent);
            TextView tvOptionCount = (TextView) itemVote.findViewById(R.id.tv_option_count);

            voteTitle.setText(option.optionName);
            // Tapping the title shows the full option name in a dialog.
            voteTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content(option.optionName)
                            .positiveText(R.string.confirm)
                            .build()
                            .show();
                }
            });

            if (hasImageInOption) {
                ivOptionImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);

                    ivOptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview opens over all options, starting at this option's index
                            // in the list.
                            PreviewUtil.previewNormalImages(mContext, postVote.options, postVote.options.indexOf(option));
                        }
                    });

                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }

            if (isOverdue || postVote.isVoted) {
                tvOptionCount.setVisibility(View.VISIBLE);

                if (option.containsMe) {
                    ivOptionSelected.setVisibility(View.VISIBLE);
                } else {
                    ivOptionSelected.setVisibility(View.GONE);
                }

                float percent;
                // This guard avoids float division by zero, which would give NaN or Infinity here.
                if (postVote.voteSum == 0) {
                    percent = 0;
                } else {
                    // Example: count 3 and voteSum 8 give 37.5. The label shows 37 because of the
                    // int cast, and the bar receives 37.5.
                    percent = (float) option.count / (float) postVote.voteSum * 100;
                }

                tvOptionCount.setText(String.format(ResUtil.getStringRes(R.string.option_percent_format), (int) percent));
                npbOptionPercent.setProgress(percent);

                tvOptionCount.setTag(option);
                // Tapping the count goes through the same vote handler as the footer button, with
                // the option stored as the view tag.
                tvOptionCount.setOnClickListener(newVoteClickListener(post));
            } else {
                npbOptionPercent.setProgress(0f);
                tvOptionCount.setVisibility(View.GONE);
                ivOptionSelected.setVisibility(View.GONE);
            }

            contentContainer.addView(itemVote);
        }

        View voteFooter = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);
        TextView tvVoteState = (TextView) voteFooter.findViewById(R.id.tv_vote_state);
        TextView tvVoteLimit = (TextView) voteFooter.findViewById(R.id.tv_vote_limit);
        TextView tvVoteDeadline = (TextView) voteFooter.findViewById(R.id.tv_vote_deadline);
        TextView tvVote = (TextView) voteFooter.findViewById(R.id.btn_vote);

        // The total vote count is shown only when results are visible. Otherwise a hint says that
        // results appear after voting.
        if (isOverdue || postVote.isVoted) {
            tvVoteState.setText(String.format(ResUtil.getStringRes(R.string.total_vote_count_format), postVote.voteSum));
        } else {
            tvVoteState.setText(ResUtil.getStringRes(R.string.after_vote_can_view_result));
        }

        String voteLimitStr = String.format(ResUtil.getStringRes(R.string.most_select_num_formant), postVote.availableNumber);//最多可选n项
        voteLimitStr += (postVote.anonymous ? ResUtil.getStringRes(R.string.anonymous_bracket) : "");//（匿名）
        tvVoteLimit.setText(voteLimitStr);

        // After the deadline, the footer shows the ended text and no vote button. Before it, the
        // button reads re-vote when the user has voted, otherwise vote, and the deadline is shown
        // formatted.
        if (isOverdue) {
            tvVoteDeadline.setText(ResUtil.getStringRes(R.string.already_end));//已结束
            tvVote.setVisibility(View.GONE);
        } else {
            tvVote.setVisibility(View.VISIBLE);
            tvVote.setOnClickListener(newVoteClickListener(post));

            if (postVote.isVoted) {
                tvVote.setText(ResUtil.getStringRes(R.string.re_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
                tvVote.setBackgroundDrawable(null);
            } else {
                tvVote.setText(ResUtil.getStringRes(R.string.vote));
                tvVote.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_btn_vote));
                tvVote.setTextColor(ResUtil.getColorRes(R.color.white));
            }

            tvVoteDeadline.setText(String.format(ResUtil.getStringRes(R.string.up_to_date_format), DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postVote.deadLine))));
        }

        contentContainer.addView(voteFooter);
    }

    /**
     * The listener is built per view, but each tap creates a new OnVoteClickListener, so it gets
     * the layout position at tap time rather than at bind time.
     */
    private View.OnClickListener newVoteClickListener(final Post post) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()).onClick(v);
            }
        };
    }

    /**
     * Adds one row per document, with the icon chosen from the original file name, and a tap
     * previews that attachment. It appends without clearing, relying on the caller having cleared
     * the container: bind does so at the folder/doc check, and setOriPost does so before any
     * content.
     */
    private void setPostDocument(Post post, LinearLayout contentContainer) {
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
                    public void onClick(View v) {
                        PreviewUtil.previewFile(mContext, attachment);
                    }
                });

                contentContainer.addView(docView);
            }
        }
    }

    /**
     * Adds one row per shared folder, appending without clearing, and a tap reports the folder
     * object to onShareFolderClick.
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
                    public void onClick(View v) {
                        if (mOnPostActionListener != null) {
                            mOnPostActionListener.onShareFolderClick(folder);
                        }
                    }
                });

                contentContainer.addView(folderView);
            }
        }
    }

    /**
     * Precondition: pics is non-null, which both callers check. An empty list leaves the grid in
     * whatever visibility the caller set, and both callers had hidden it.
     */
    private void setPostPics(Post post, NineGridLayout nineGridLayout) {
        if (post.postDetails.pics.size() > 0) {
            nineGridLayout.setVisibility(View.VISIBLE);
            nineGridLayout.setImagesData(post.postDetails.pics);
        }
    }

    /**
     * Returns before touching the container when linkUrl is empty. Otherwise it clears the
     * container, which also detaches the reused card, and adds the card as the only child. The
     * thumbnail falls back to a built-in icon when there is no thumbImgUrl.
     */
    public void setPostLink(final Post post, LinearLayout contentContainer, View linkView) {
        final PostLink postLink = post.postDetails.postLink;

        if(TextUtils.isEmpty(postLink.linkUrl)){
            return;
        }

        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.removeAllViews();

        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.webViewActivity(postLink.linkUrl, mContext.getClass(), null).start(mContext);
            }
        });
        ImageView ivLinkThumb = (ImageView) linkView.findViewById(R.id.iv_link_thumb);
        if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
            ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivLinkThumb, 256, 256);
        } else {
            ivLinkThumb.setImageResource(R.drawable.btn_knowledge_link_white);
        }
        TextView tvLinkTitle = (TextView) linkView.findViewById(R.id.tv_link_title);
        tvLinkTitle.setText(postLink.linkTitle);
        contentContainer.addView(linkView);
    }

    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    /**
     * For the comment icon: with a listener, reports a reply with the post id from the tag.
     * Without one, it opens the compose screen directly, passing 2 and that post id. Footer taps
     * are caught by their own case so they do not count as item clicks. Every other id is reported
     * as an item click.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_comment:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onReply(v, getLayoutPosition(), (String) v.getTag());
                } else {
                    Bundler.newSendPostActivity(2, (String) v.getTag(), null, mContext.getClass()).start(mContext);
                }
                break;
            case R.id.ll_post_footer:
                break;
            default:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onItemClick(v, getLayoutPosition());
                }
        }
    }

    /**
     * Only the main content text (tv_content) and the original post text show a one-item copy
     * menu, and returning true consumes the long press. Other ids return false, so the long click
     * is not consumed.
     */
    @Override
    public boolean onLongClick(final View view) {
        boolean breturn = true;
        switch (view.getId()) {
            case R.id.tv_content:
            case R.id.tv_ori_post_content: {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String[] items;

                items = new String[]{ResUtil.getStringRes(R.string.copy_text)};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the plain string of the text is copied, so spans such as links and
                        // inline images are lost.
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            String text = textView.getText().toString();
                            AppUtil.copy(text);
                            Toastor.showSingletonToast(itemView.getContext(), ResUtil.getStringRes(R.string.copy_success));
                        }
                    }
                });

                builder.show();
                break;
            }
            default:
                breturn = false;
                break;
        }
        return breturn;
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setOnOriPostClickListener(OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }

    /**
     * Receives the original post's id when the user taps the embedded original.
     */
    public interface OnOriPostClickListener {
        void onOriPostClick(String postId);
    }
}
