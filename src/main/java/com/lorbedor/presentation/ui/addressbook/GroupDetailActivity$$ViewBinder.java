/*
 * Binds the avatar image, name text and chat button of a GroupDetailActivity's layout to its
 * fields, and returns an unbinder that clears them. Every lookup is required: a missing id or a
 * view of the wrong type fails inside the Finder, with the quoted field name in the message.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder holds the target from the start and is returned once all three views are
        // set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_group_detail_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_group_detail_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_group_detail_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_group_detail_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.btn_group_detail_chat, "field 'mBtnChat'");
        target.mBtnChat = (Button) finder.castView(view, R.id.btn_group_detail_chat, "field 'mBtnChat'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind nulls target, so any repeat call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the three fields that bind assigns; extend both together.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mBtnChat = null;
        }
    }
}
