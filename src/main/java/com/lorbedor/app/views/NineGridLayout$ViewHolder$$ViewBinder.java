/*
 * Fills three fields of a NineGridLayout.ViewHolder with views found by id in the given source and
 * returns an Unbinder that clears them again. findRequiredView fails when an id is absent, so a
 * layout lacking any of the three views cannot be bound. Unbinding is allowed only once per bind.
 */
package com.lorbedor.app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Binds the picture, the video duration and the "more" count of item_nine_grid.
 */
public class NineGridLayout$ViewHolder$$ViewBinder<T extends NineGridLayout.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first, but it is returned only if all three lookups succeed; a
        // failed lookup throws before any unbinder reaches the caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.tv_duration, "field 'videoDuration'");
        target.videoDuration = (DrawableBoundsTextView) finder.castView(view, R.id.tv_duration, "field 'videoDuration'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'moreCount'");
        target.moreCount = (TextView) finder.castView(view, R.id.tv_count, "field 'moreCount'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NineGridLayout.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call always throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable so subclasses can clear extra fields; it runs before the reference to the
         * target is dropped.
         */
        protected void unbind(T target) {
            target.image = null;
            target.videoDuration = null;
            target.moreCount = null;
        }
    }
}
