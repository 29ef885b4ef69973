/*
 * Shows post-related notifications in the shared list screen and routes their actions. The
 * adapter's listener handles replies, image and file previews, links, item taps and stars.
 * inboxType decides whether a reply targets the post itself (5 and 6) or a comment (7 to 9), and
 * item taps open the post for those same types. A drawer radio group selects all, starred,
 * mention-me, mention-my-group or reply-me messages by setting the presenter's favorite flag and
 * load type before reloading.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessagePostAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessagePostActivity extends MessageBaseActivity<MessagePost> implements IMessagePostView {

    /**
     * Injected in initInjector and exposed through bindMessagePresenter so the base class drives
     * the same presenter.
     */
    @Inject
    IMessagePostPresenter mPresenter;

    /**
     * One adapter per activity, so bindAdapter returns the instance that the base class attached.
     */
    private final MessagePostAdapter mAdapter = new MessagePostAdapter();

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_post;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout cel) {
        cel.setIconDrawableId(R.drawable.ic_update_message_null);
        cel.setTitle(util().res().getString(R.string.message_trend_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.post_message);

        // Uses MessagePostViewHolder's listener type, which carries the reply, preview and link
        // callbacks alongside the item and star ones.
        mAdapter.setActionListener(new MessagePostViewHolder.ActionListener() {

            @SuppressLint("SwitchIntDef")
            @Override
            public void onReplyClick(int position) {
                MessagePost message = mAdapter.getItem(position);
                // Types 5 and 6 reply to the post with no comment id, addressed to the post's
                // author. Types 7, 8 and 9 reply to the comment in replyment, addressed to its
                // creator. Any other type does nothing.
                switch (message.inboxType) {
                    case 5:
                    case 6:
                        Bundler.newSendPostActivity(2, message.post.postId, null, MessagePostActivity.class)
                                .mReply2UserName(message.post.user.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    case 7:
                    case 8:
                        Bundler.newSendPostActivity(2, message.post.postId, message.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(message.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    case 9:
                        Bundler.newSendPostActivity(2, message.post.postId, message.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(message.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                        break;
                }
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // The preview opens at the tapped index within the full picture list of that
                // message.
                PreviewUtil.previewNormalImages(MessagePostActivity.this, picList, imgIndex);
            }

            @Override
            public void onFileClick(PostAttachment attachmentEntity) {
                PreviewUtil.previewFile(MessagePostActivity.this, attachmentEntity);
            }

            @Override
            public void onLinkClick(PostLink postLink) {
                // The link URL opens in the web view activity, with this activity's class passed
                // along and no third argument.
                Bundler.webViewActivity(postLink.linkUrl, MessagePostActivity.class,
                        null).start(MessagePostActivity.this);
            }

            @SuppressLint("SwitchIntDef")
            @Override
            public void onItemClick(int position) {
                MessagePost message = mAdapter.getItem(position);
                // For example, inboxType 7 opens the detail of message.post; a type outside 5 to 9
                // shows the unsupported-operation message.
                switch (message.inboxType) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        Bundler.postDetailActivity(message.post.postId).start(MessagePostActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // skip(1) ignores the initial selection that checkedChanges emits on subscribe.
        RxRadioGroup.checkedChanges(mRgFilter).skip(1).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                switch (i) {
                    case R.id.rb_all_message:
                        mPresenter.setFavorite(false);
                        // Load types 2 to 5 follow the buttons for all, mention me, mention my
                        // group and reply to me; each clears the favorite flag, while starred sets
                        // it and resets the load type.
                        mPresenter.setLoadType(2);
                        break;
                    case R.id.rb_star_message:
                        mPresenter.setFavorite(true);
                        mPresenter.resetLoadType();
                        break;
                    case R.id.rb_mention_me:
                        mPresenter.setFavorite(false);
                        mPresenter.setLoadType(3);
                        break;
                    case R.id.rb_mention_my_group:
                        mPresenter.setFavorite(false);
                        mPresenter.setLoadType(4);
                        break;
                    case R.id.rb_reply_me:
                        mPresenter.setFavorite(false);
                        mPresenter.setLoadType(5);
                        break;
                }
                // The drawer closes and initData reloads with the chosen filter.
                mDl.closeDrawer(Gravity.RIGHT);
                initData();
            }
        });
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter before Bundler.inject applies the activity's generated
        // arguments.
        DaggerMessageComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }
}
