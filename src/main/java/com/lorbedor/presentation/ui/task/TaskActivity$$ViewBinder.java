/*
 * ButterKnife binder for TaskActivity. After the BaseModuleActivity binder binds its own views, it
 * finds the required view pager and loads the task_title string array into mTitles. Unbinding
 * clears only mViewPager.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.TaskMainViewPager;

public class TaskActivity$$ViewBinder<T extends TaskActivity> extends BaseModuleActivity$$ViewBinder<T> {
  @Override @SuppressWarnings("unchecked") public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind binds the base class's views first and returns the unbinder that this binder
    // extends.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails the bind if the layout lacks R.id.vp, because the field is required.
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // mTitles comes from resources, not from a view, so the unbinder leaves it set.
    target.mTitles = res.getStringArray(R.array.task_title);
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskActivity> extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mViewPager = null;
    }
  }
}
