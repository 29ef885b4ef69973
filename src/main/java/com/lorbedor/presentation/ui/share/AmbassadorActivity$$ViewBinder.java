/*
 * Binds AmbassadorActivity's view fields to views found by id: the root and empty-state layouts,
 * the reload text, the QR image, its title, the use-rule text, four share actions (WeChat, QQ,
 * copy link, more) and the card. bind fills all eleven fields on the target from source and
 * returns an unbinder tied to it. Calling unbind on that unbinder nulls the same eleven fields,
 * and it can do so only once. createUnbinder is the hook a subclass can use to return its own
 * unbinder.
 */
package com.lorbedor.presentation.ui.share;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AmbassadorActivity$$ViewBinder<T extends AmbassadorActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails with the quoted field name if the id is missing. castView fails if the
        // found view cannot take the field's type, and the explicit casts match the declared field
        // types.
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = (ConstraintLayout) finder.castView(view, R.id.layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
        view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
        target.mTvReload = (TextView) finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
        view = finder.findRequiredView(source, R.id.img_qr, "field 'mImgQr'");
        target.mImgQr = (ImageView) finder.castView(view, R.id.img_qr, "field 'mImgQr'");
        view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'mTvUseRule'");
        target.mTvUseRule = (TextView) finder.castView(view, R.id.tv_use_rule, "field 'mTvUseRule'");
        view = finder.findRequiredView(source, R.id.tv_qr_title, "field 'mTvQrTitle'");
        target.mTvQrTitle = (TextView) finder.castView(view, R.id.tv_qr_title, "field 'mTvQrTitle'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        target.mDbtFileShareWechat = (DrawableBoundsTextView) finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        target.mDbtFileShareQq = (DrawableBoundsTextView) finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        target.mDbtFileShareCopyLink = (DrawableBoundsTextView) finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        target.mDbtFileShareMore = (DrawableBoundsTextView) finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'mLayoutCard'");
        target.mLayoutCard = (CardView) finder.castView(view, R.id.layout_card, "field 'mLayoutCard'");
        // The caller holds this unbinder and calls unbind when the activity's views are torn down,
        // so the activity stops referencing them.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AmbassadorActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice: target is nulled after the first call, so a repeat
            // call throws instead of silently passing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list every field that bind sets; a new binding without a line here stays referenced
         * after unbind.
         */
        protected void unbind(T target) {
            target.mLayout = null;
            target.mLayoutEmpty = null;
            target.mTvReload = null;
            target.mImgQr = null;
            target.mTvUseRule = null;
            target.mTvQrTitle = null;
            target.mDbtFileShareWechat = null;
            target.mDbtFileShareQq = null;
            target.mDbtFileShareCopyLink = null;
            target.mDbtFileShareMore = null;
            target.mLayoutCard = null;
        }
    }
}
