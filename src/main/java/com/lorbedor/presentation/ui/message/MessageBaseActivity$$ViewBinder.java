/*
 * Connects the views of a message list screen to MessageBaseActivity fields for Butter Knife, and
 * clears them again afterwards. bind looks up each required view by id and casts it to the type of
 * its field. Subclasses call super.bind first and then add their own views. By overriding
 * createUnbinder, a subclass supplies an unbinder that also clears its extra fields.
 */
package com.lorbedor.presentation.ui.message;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class MessageBaseActivity$$ViewBinder<T extends MessageBaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks the id, and the quoted field name appears
        // in the error message.
        view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
        target.mCel = (CommonEmptyLayout) finder.castView(view, R.id.cel, "field 'mCel'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
        target.mToolbarBase = (Toolbar) finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
        view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
        target.mDl = (DrawerLayout) finder.castView(view, R.id.dl, "field 'mDl'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind runs. unbind clears the fields through unbind(T), which
     * subclasses can override, and then drops the target.
     */
    protected static class InnerUnbinder<T extends MessageBaseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws, so bindings can be cleared only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mCel = null;
            target.mRefreshLayout = null;
            target.mRecyclerView = null;
            target.mToolbarBase = null;
            target.mDl = null;
        }
    }
}
