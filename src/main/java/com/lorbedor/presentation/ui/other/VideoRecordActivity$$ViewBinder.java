/*
 * Resolves fifteen views of a VideoRecordActivity by id and assigns each to the activity field
 * whose name appears in the matching description string. It returns an unbinder that keeps the
 * activity until its first unbind. That call sets all fifteen fields back to null and then drops
 * the reference. A second unbind throws instead of running again.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class VideoRecordActivity$$ViewBinder<T extends VideoRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but is handed back only if every lookup
        // succeeds. If a view is missing, bind throws, and the activity keeps the fields already
        // assigned up to that point.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // A single View variable is reused for every lookup. castView converts it to the field's
        // declared type and takes the id and description again, so a type mismatch can name the
        // field involved.
        View view;
        view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
        target.mRlRootView = finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
        view = finder.findRequiredView(source, R.id.iv_change_camera, "field 'mIvChangeCamera'");
        target.mIvChangeCamera = finder.castView(view, R.id.iv_change_camera, "field 'mIvChangeCamera'");
        view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
        target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
        view = finder.findRequiredView(source, R.id.main_surface_view, "field 'mMainSurfaceView'");
        target.mMainSurfaceView = finder.castView(view, R.id.main_surface_view, "field 'mMainSurfaceView'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.iv_start_record, "field 'mIvStartRecord'");
        target.mIvStartRecord = finder.castView(view, R.id.iv_start_record, "field 'mIvStartRecord'");
        view = finder.findRequiredView(source, R.id.iv_rest_record, "field 'mIvRestRecord'");
        target.mIvRestRecord = finder.castView(view, R.id.iv_rest_record, "field 'mIvRestRecord'");
        view = finder.findRequiredView(source, R.id.rl_action, "field 'mRlAction'");
        target.mRlAction = finder.castView(view, R.id.rl_action, "field 'mRlAction'");
        view = finder.findRequiredView(source, R.id.iv_confirm_video, "field 'mIvConfirmVideo'");
        target.mIvConfirmVideo = finder.castView(view, R.id.iv_confirm_video, "field 'mIvConfirmVideo'");
        view = finder.findRequiredView(source, R.id.iv_video_compressing, "field 'mIvVideoCompressing'");
        target.mIvVideoCompressing = finder.castView(view, R.id.iv_video_compressing, "field 'mIvVideoCompressing'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
        target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
        view = finder.findRequiredView(source, R.id.pb_play_video, "field 'mPbPlayVideo'");
        target.mPbPlayVideo = finder.castView(view, R.id.pb_play_video, "field 'mPbPlayVideo'");
        view = finder.findRequiredView(source, R.id.rl_surface, "field 'mRlSurface'");
        target.mRlSurface = finder.castView(view, R.id.rl_surface, "field 'mRlSurface'");
        view = finder.findRequiredView(source, R.id.iv_video_focus, "field 'mIvVideoFocus'");
        target.mIvVideoFocus = finder.castView(view, R.id.iv_video_focus, "field 'mIvVideoFocus'");
        view = finder.findRequiredView(source, R.id.rl_focus, "field 'mRlFocus'");
        target.mRlFocus = finder.castView(view, R.id.rl_focus, "field 'mRlFocus'");
        return unbinder;
    }

    /**
     * Protected factory hook: a subclass binder can override it to return an InnerUnbinder
     * subclass that clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VideoRecordActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first successful call, any repeated unbind lands
            // here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This list must match the fields assigned in bind. A field added there but not here would
         * keep pointing at its view after unbind.
         */
        protected void unbind(T target) {
            target.mRlRootView = null;
            target.mIvChangeCamera = null;
            target.mIvExit = null;
            target.mMainSurfaceView = null;
            target.mProgressBar = null;
            target.mIvStartRecord = null;
            target.mIvRestRecord = null;
            target.mRlAction = null;
            target.mIvConfirmVideo = null;
            target.mIvVideoCompressing = null;
            target.mTvInfo = null;
            target.mPbPlayVideo = null;
            target.mRlSurface = null;
            target.mIvVideoFocus = null;
            target.mRlFocus = null;
        }
    }
}
