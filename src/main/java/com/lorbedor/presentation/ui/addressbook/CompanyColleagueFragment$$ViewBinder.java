/*
 * Binds CompanyColleagueFragment's tab strip and view pager from the layout, and returns an
 * unbinder that clears both fields again. bind() looks up each required id through the Finder and
 * casts it to the field's type; unbind() may run only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class CompanyColleagueFragment$$ViewBinder<T extends CompanyColleagueFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name appears in the error raised when the id is missing from the view.
        view = finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTab'");
        target.mSlidingTab = (TabLayout) finder.castView(view, R.id.sliding_tab, "field 'mSlidingTab'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CompanyColleagueFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one drops the target reference.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mSlidingTab = null;
            target.mViewPager = null;
        }
    }
}
