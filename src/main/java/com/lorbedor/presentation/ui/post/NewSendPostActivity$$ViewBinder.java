/*
 * Connects 26 fields of a NewSendPostActivity to views found by id in the given source, and
 * returns an unbinder that sets those same fields back to null. bind looks up each view as
 * required and stores it, cast to the field's type for every field but mVoteView. The unbinder
 * holds the target until its single allowed unbind call. Any view field added or removed has to
 * change both bind and InnerUnbinder.unbind, which list the fields in the same order.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSendPostActivity$$ViewBinder<T extends NewSendPostActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, holding the target, though it is returned
        // only when every lookup succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // One local View carries each lookup to its cast; if a required id is missing the lookup
        // throws and bind stops there, so fields earlier in the list may already be set.
        View view;
        // The first lookup: this id must exist in the source, like every id in this method, since
        // none is looked up as optional.
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        // castView turns the found View into the field's declared type; the description string
        // names the field in the failure message.
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.tv_link_title, "field 'mTvLinkTitle'");
        target.mTvLinkTitle = finder.castView(view, R.id.tv_link_title, "field 'mTvLinkTitle'");
        view = finder.findRequiredView(source, R.id.chb_repost, "field 'mChbRepost'");
        target.mChbRepost = finder.castView(view, R.id.chb_repost, "field 'mChbRepost'");
        view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
        target.mIvTag = finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
        view = finder.findRequiredView(source, R.id.iv_at, "field 'mIvAt'");
        target.mIvAt = finder.castView(view, R.id.iv_at, "field 'mIvAt'");
        view = finder.findRequiredView(source, R.id.iv_face, "field 'mIvFace'");
        target.mIvFace = finder.castView(view, R.id.iv_face, "field 'mIvFace'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
        target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
        view = finder.findRequiredView(source, R.id.iv_doc, "field 'mIvDoc'");
        target.mIvDoc = finder.castView(view, R.id.iv_doc, "field 'mIvDoc'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
        target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        view = finder.findRequiredView(source, R.id.ll_post_link, "field 'mLlPostLink'");
        target.mLlPostLink = finder.castView(view, R.id.ll_post_link, "field 'mLlPostLink'");
        view = finder.findRequiredView(source, R.id.ll_bottom_operate, "field 'mLlBottomOperate'");
        target.mLlBottomOperate = finder.castView(view, R.id.ll_bottom_operate, "field 'mLlBottomOperate'");
        view = finder.findRequiredView(source, R.id.iv_link_thumb, "field 'mIvLinkThumb'");
        target.mIvLinkThumb = finder.castView(view, R.id.iv_link_thumb, "field 'mIvLinkThumb'");
        view = finder.findRequiredView(source, R.id.rv_picture, "field 'mRvPicture'");
        target.mRvPicture = finder.castView(view, R.id.rv_picture, "field 'mRvPicture'");
        view = finder.findRequiredView(source, R.id.rv_document, "field 'mRvDocument'");
        target.mRvDocument = finder.castView(view, R.id.rv_document, "field 'mRvDocument'");
        view = finder.findRequiredView(source, R.id.rv_vote_options, "field 'mRvVoteOptions'");
        target.mRvVoteOptions = finder.castView(view, R.id.rv_vote_options, "field 'mRvVoteOptions'");
        view = finder.findRequiredView(source, R.id.rl_add_option, "field 'mRlAddOption'");
        target.mRlAddOption = finder.castView(view, R.id.rl_add_option, "field 'mRlAddOption'");
        view = finder.findRequiredView(source, R.id.vp_expression, "field 'mVpExpression'");
        target.mVpExpression = finder.castView(view, R.id.vp_expression, "field 'mVpExpression'");
        view = finder.findRequiredView(source, R.id.dv_expression, "field 'mDvExpression'");
        target.mDvExpression = finder.castView(view, R.id.dv_expression, "field 'mDvExpression'");
        view = finder.findRequiredView(source, R.id.ll_expression, "field 'mLlExpression'");
        target.mLlExpression = finder.castView(view, R.id.ll_expression, "field 'mLlExpression'");
        view = finder.findRequiredView(source, R.id.layout_dead_line, "field 'mLayoutDeadLine'");
        target.mLayoutDeadLine = finder.castView(view, R.id.layout_dead_line, "field 'mLayoutDeadLine'");
        view = finder.findRequiredView(source, R.id.sw_anonymous, "field 'mSwAnonymous'");
        target.mSwAnonymous = finder.castView(view, R.id.sw_anonymous, "field 'mSwAnonymous'");
        view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'mTvDeadLine'");
        target.mTvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'mTvDeadLine'");
        view = finder.findRequiredView(source, R.id.vote_view, "field 'mVoteView'");
        // mVoteView is stored as the raw View with no castView, unlike every other field here.
        target.mVoteView = view;
        view = finder.findRequiredView(source, R.id.layout_option_count, "field 'mLayoutOptionCount'");
        target.mLayoutOptionCount = finder.castView(view, R.id.layout_option_count, "field 'mLayoutOptionCount'");
        view = finder.findRequiredView(source, R.id.tv_option_count, "field 'mTvOptionCount'");
        target.mTvOptionCount = finder.castView(view, R.id.tv_option_count, "field 'mTvOptionCount'");
        // Returns the unbinder created above; the caller keeps it to clear these fields later.
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return its own InnerUnbinder subclass with extra
     * fields to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity only between bind and unbind.
     */
    protected static class InnerUnbinder<T extends NewSendPostActivity> implements Unbinder {

        private T target;

        /**
         * Protected, so only the binder and its subclasses create it, through createUnbinder.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws rather than clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target reference is dropped after clearing, so the unbinder no longer holds the
            // activity.
            target = null;
        }

        /**
         * Sets each of the 26 fields set in bind back to null; a field added to bind needs a line
         * here too, or its view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.mEtContent = null;
            target.mTvLinkTitle = null;
            target.mChbRepost = null;
            target.mIvTag = null;
            target.mIvAt = null;
            target.mIvFace = null;
            target.mIvPic = null;
            target.mIvDoc = null;
            target.mIvLocation = null;
            target.mTvLocation = null;
            target.mLlPostLink = null;
            target.mLlBottomOperate = null;
            target.mIvLinkThumb = null;
            target.mRvPicture = null;
            target.mRvDocument = null;
            target.mRvVoteOptions = null;
            target.mRlAddOption = null;
            target.mVpExpression = null;
            target.mDvExpression = null;
            target.mLlExpression = null;
            target.mLayoutDeadLine = null;
            target.mSwAnonymous = null;
            target.mTvDeadLine = null;
            target.mVoteView = null;
            target.mLayoutOptionCount = null;
            target.mTvOptionCount = null;
        }
    }
}
