/*
 * Binds five views of SearAddressActivity to its fields by resource ID, in a fixed order: a
 * toolbar, a drawer layout, a filter RecyclerView, a SearchView and a no-data TextView. Each
 * lookup goes through findRequiredView and then castView, with the field name as the description.
 * A missing view, or one of the wrong class, therefore stops bind with an exception naming that
 * field. The returned InnerUnbinder keeps the activity and clears the same five fields when
 * unbound.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class SearAddressActivity$$ViewBinder<T extends SearAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A failure partway through leaves the earlier fields assigned and the later ones
        // untouched, because each view is assigned as soon as it is found.
        view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
        target.mToolbarBase = (Toolbar) finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
        view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
        target.mDl = (DrawerLayout) finder.castView(view, R.id.dl, "field 'mDl'");
        view = finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'");
        target.mRvFilter = (RecyclerView) finder.castView(view, R.id.rv_filter, "field 'mRvFilter'");
        view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
        target.mSearchView = (SearchView) finder.castView(view, R.id.search_view, "field 'mSearchView'");
        view = finder.findRequiredView(source, R.id.textview_no_data, "field 'textview_no_data'");
        target.textview_no_data = (TextView) finder.castView(view, R.id.textview_no_data, "field 'textview_no_data'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SearAddressActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the activity and also marks the unbinder as used,
            // which the null check above relies on.
            target = null;
        }

        protected void unbind(T target) {
            target.mToolbarBase = null;
            target.mDl = null;
            target.mRvFilter = null;
            target.mSearchView = null;
            target.textview_no_data = null;
        }
    }
}
