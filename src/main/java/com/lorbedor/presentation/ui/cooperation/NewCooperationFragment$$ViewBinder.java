/*
 * Binds the fragment's card container to mLlCards through ButterKnife and returns an Unbinder that
 * sets it back to null. The lookup is required, so a layout without ll_cooperation_cards fails at
 * bind time. The Unbinder works once; a second unbind throws because the target has been dropped.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class NewCooperationFragment$$ViewBinder<T extends NewCooperationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before the lookup, and a subclass can override createUnbinder to
        // clear more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_cooperation_cards, "field 'mLlCards'");
        target.mLlCards = (LinearLayout) finder.castView(view, R.id.ll_cooperation_cards, "field 'mLlCards'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NewCooperationFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mLlCards = null;
        }
    }
}
