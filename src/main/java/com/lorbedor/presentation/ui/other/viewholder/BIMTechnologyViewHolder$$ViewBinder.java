/*
 * Binds and unbinds the name view of a BIMTechnologyViewHolder through ButterKnife's Finder. bind
 * looks up tv_name, casts it into mTvName and returns an unbinder that keeps the holder until
 * unbind clears the field.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BIMTechnologyViewHolder$$ViewBinder<T extends BIMTechnologyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the layout lacks tv_name; the field description is used in
        // that failure message.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T
                                                      target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BIMTechnologyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is dropped after the first unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvName = null;
        }
    }
}
