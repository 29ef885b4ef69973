/*
 * A Butter Knife view binder for DropDownItemAdapter's view holder. bind finds the drb_text view
 * in the source, casts it to DrawableBoundsRadioButton and stores it in the holder's mText. It
 * returns an unbinder that later clears that field; unbinding a second time throws.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * Binds the option button of item_drop_down_items.
 */
public class DropDownItemAdapter$DropDownItemViewHolder$$ViewBinder<T extends DropDownItemAdapter.DropDownItemViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the view is absent, and the field name goes into the error
        // message.
        view = finder.findRequiredView(source, R.id.drb_text, "field 'mText'");
        target.mText = (DrawableBoundsRadioButton) finder.castView(view, R.id.drb_text, "field 'mText'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DropDownItemAdapter.DropDownItemViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbind that has already happened, so a second call throws
            // instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can override this hook to clear further fields.
         */
        protected void unbind(T target) {
            target.mText = null;
        }
    }
}
