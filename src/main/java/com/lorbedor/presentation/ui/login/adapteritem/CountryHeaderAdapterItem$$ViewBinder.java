/*
 * Binds the header TextView of a CountryHeaderAdapterItem by id from the given source, failing
 * with the quoted field name when the view is missing or is not a TextView. The returned Unbinder
 * nulls the field and can be used once.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class CountryHeaderAdapterItem$$ViewBinder<T extends CountryHeaderAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookup; it keeps the target that unbind() later clears.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_country_header, "field 'mTvHeader'");
        target.mTvHeader = (TextView) finder.castView(view, R.id.tv_country_header, "field 'mTvHeader'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CountryHeaderAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Must list every field that bind assigns.
            target.mTvHeader = null;
        }
    }
}
