/*
 * Binds four views of a FeedbackActivity by id. The two TextViews are cast to their field type,
 * while the two dot views are stored as found. The returned Unbinder later sets the same four
 * fields to null.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each lookup throws with the quoted field description when its id is missing, so a layout
        // lacking any of the four views fails at bind time.
        view = finder.findRequiredView(source, R.id.tv_online_service, "field 'mTvOnlineService'");
        target.mTvOnlineService = finder.castView(view, R.id.tv_online_service, "field 'mTvOnlineService'");
        view = finder.findRequiredView(source, R.id.v_chat_dot, "field 'mVChatDot'");
        // mVChatDot is declared as a plain View, so no castView step is needed. The same holds for
        // mVFeedbackDot below.
        target.mVChatDot = view;
        view = finder.findRequiredView(source, R.id.tv_my_feedback, "field 'mTvMyFeedback'");
        target.mTvMyFeedback = finder.castView(view, R.id.tv_my_feedback, "field 'mTvMyFeedback'");
        view = finder.findRequiredView(source, R.id.v_feedback_dot, "field 'mVFeedbackDot'");
        target.mVFeedbackDot = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is held only until the first unbind, so a repeated call throws instead of
            // running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Clears the same four fields that bind sets. A field added to bind has to be cleared
            // here as well.
            target.mTvOnlineService = null;
            target.mVChatDot = null;
            target.mTvMyFeedback = null;
            target.mVFeedbackDot = null;
        }
    }
}
