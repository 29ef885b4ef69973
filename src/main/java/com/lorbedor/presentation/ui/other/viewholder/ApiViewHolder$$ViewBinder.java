/*
 * Connects two fields of an ApiViewHolder to views found by id in the given source, and returns an
 * unbinder that later clears them. bind looks each view up as required, casts it to the field's
 * type and stores it. The unbinder keeps the target only until its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApiViewHolder$$ViewBinder<T extends ApiViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_url, "field 'mTvUrl'");
        target.mTvUrl = finder.castView(view, R.id.tv_url, "field 'mTvUrl'");
        view = finder.findRequiredView(source, R.id.rb_using, "field 'mRbUsing'");
        target.mRbUsing = finder.castView(view, R.id.rb_using, "field 'mRbUsing'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ApiViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target marks an unbind that already ran, so a second call throws instead
            // of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvUrl = null;
            target.mRbUsing = null;
        }
    }
}
