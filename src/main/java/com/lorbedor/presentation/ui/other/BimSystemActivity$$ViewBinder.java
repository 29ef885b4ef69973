/*
 * Looks up the four views that BimSystemActivity marks with @BindView and stores them in its
 * fields, then returns an unbinder that clears those same fields. bind must run after the
 * activity's content view is set, because every lookup is required and fails when an id is missing
 * from the layout. The unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.other;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BimSystemActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.other.BimSystemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the protected createUnbinder, so a subclass can return an
    // InnerUnbinder subtype that also clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the source, and the quoted text names the
    // field in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tool_bar_container, "field 'mToolBarContainer'");
    target.mToolBarContainer = finder.castView(view, R.id.tool_bar_container, "field 'mToolBarContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.other.BimSystemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each bound field back to null.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mToolbarBase = null;
      target.mViewPager = null;
      target.mToolBarContainer = null;
    }
  }
}
