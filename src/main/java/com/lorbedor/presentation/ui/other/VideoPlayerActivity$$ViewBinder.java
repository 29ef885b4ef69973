/*
 * Looks up the video view and thumbnail image of a VideoPlayerActivity by id and stores them in
 * mVideoView and mIvThumb. It returns an unbinder that later sets both fields back to null.
 * findRequiredView and castView make bind throw when a view is missing or has the wrong type. The
 * unbinder holds the activity only until its first unbind.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
        target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
        view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
        target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own InnerUnbinder subclass that also
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VideoPlayerActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the target after the reset is what turns a second unbind into the
            // IllegalStateException above.
            target = null;
        }

        protected void unbind(T target) {
            target.mVideoView = null;
            target.mIvThumb = null;
        }
    }
}
