/*
 * Connects ImageSelectorActivity's image grid and confirm button to views found by id, and clears
 * them again on unbind. bind looks up each required view, casts it to the field's type and stores
 * it on the target. The returned unbinder keeps the target, so unbind can null both fields once.
 */
package com.lorbedor.presentation.ui.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class ImageSelectorActivity$$ViewBinder<T extends ImageSelectorActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.rv_image_selector, "field 'mRvImages'");
        target.mRvImages = (RecyclerView) finder.castView(view, R.id.rv_image_selector, "field 'mRvImages'");
        view = finder.findRequiredView(source, R.id.btn_image_selector_confirm, "field 'mBtnConfirm'");
        target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_image_selector_confirm, "field 'mBtnConfirm'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ImageSelectorActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the target reference is dropped after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRvImages = null;
            target.mBtnConfirm = null;
        }
    }
}
