/*
 * Binds the five views SelectFolderFragment uses by looking each up by id in the source and
 * casting it to the field's type, and clears them again on unbind. bind must run after the
 * fragment's layout exists, because every lookup is required. The returned Unbinder holds the
 * target until its one allowed unbind.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectFolderFragment$$ViewBinder<T extends SelectFolderFragment> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups, so a subclass can supply its own through
        // createUnbinder.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent, and the quoted field description goes into
        // that error message.
        View view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        View view2 = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view2, R.id.refresh_layout, "field 'mRefreshLayout'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'");
        target.mTvFileNodeCancel = (TextView) finder.castView(view3, R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'");
        target.mTvFileNodeConfirm = (TextView) finder.castView(view4, R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'");
        View view5 = (View) finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'");
        target.mOptionContainer = (LinearLayout) finder.castView(view5, R.id.option_container, "field 'mOptionContainer'");
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectFolderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls every bound field so the fragment holds no views after unbinding.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mTvFileNodeCancel = null;
            target.mTvFileNodeConfirm = null;
            target.mOptionContainer = null;
        }
    }
}
