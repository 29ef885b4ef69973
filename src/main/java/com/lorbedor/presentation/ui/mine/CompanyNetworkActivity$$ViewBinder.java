/*
 * Finds CompanyNetworkActivity's views by resource id and stores them in its fields. bind()
 * returns an Unbinder that later nulls those same fields. findRequiredView fails when an id is
 * absent from source, and castView fails on a wrong view type; the quoted field description names
 * the field in either error. The unbinder keeps the target only until its single unbind() call.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class CompanyNetworkActivity$$ViewBinder<T extends CompanyNetworkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup; it holds the target so that unbind() can clear the fields set
        // below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
        target.mRvCompany = (RecyclerView) finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
        view = finder.findRequiredView(source, R.id.v_create_company, "field 'mVCreateCompany'");
        target.mVCreateCompany = (LinearLayout) finder.castView(view, R.id.v_create_company, "field 'mVCreateCompany'");
        view = finder.findRequiredView(source, R.id.v_join_company, "field 'mVJoinCompany'");
        target.mVJoinCompany = (TextView) finder.castView(view, R.id.v_join_company, "field 'mVJoinCompany'");
        view = finder.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
        // mVEmpty is declared as a plain View, so the found view is stored without a castView
        // check.
        target.mVEmpty = view;
        view = finder.findRequiredView(source, R.id.v_footer, "field 'mVFooter'");
        target.mVFooter = (TextView) finder.castView(view, R.id.v_footer, "field 'mVFooter'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CompanyNetworkActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() throws rather than silently clearing fields that may already
            // belong to a new binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference stops this unbinder from keeping the activity alive.
            target = null;
        }

        /**
         * Must null every field that bind() sets, or a view reference outlives the unbind.
         */
        protected void unbind(T target) {
            target.mRefreshLayout = null;
            target.mRvCompany = null;
            target.mVCreateCompany = null;
            target.mVJoinCompany = null;
            target.mVEmpty = null;
            target.mVFooter = null;
        }
    }
}
