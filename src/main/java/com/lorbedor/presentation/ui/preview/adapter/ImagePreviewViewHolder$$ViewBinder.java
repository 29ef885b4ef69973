/*
 * ButterKnife binder for ImagePreviewViewHolder. bind looks up the two views by id in the source,
 * casts them onto the holder's public fields, and returns an Unbinder that later clears them. Both
 * lookups use findRequiredView, so a layout missing either id fails at bind time with the quoted
 * field name in the message.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ImagePreviewViewHolder$$ViewBinder<T extends ImagePreviewViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ImagePreviewViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once. After the first call target is null, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference stops the unbinder from holding on to the holder.
            target = null;
        }

        /**
         * Nulls both bound fields so the holder no longer refers to the views.
         */
        protected void unbind(T target) {
            target.mImage = null;
            target.mLayoutEmpty = null;
        }
    }
}
