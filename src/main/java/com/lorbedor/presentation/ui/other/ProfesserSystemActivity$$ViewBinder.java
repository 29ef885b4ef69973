/*
 * Binds five views of the activity's layout into its fields and returns an unbinder that later
 * clears them. bind looks up each view by resource ID, casts it to the field's type and assigns
 * it. The quoted field names describe the field in the lookup's error message. The InnerUnbinder
 * keeps the target until unbind, which nulls the same five fields and drops the target, so each
 * unbinder works only once.
 */
package com.lorbedor.presentation.ui.other;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProfesserSystemActivity$$ViewBinder<T extends ProfesserSystemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is looked up as required, so a layout missing any of these IDs fails here rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.cd_expert_directroy, "field 'mCdExpertDirectroy'");
    target.mCdExpertDirectroy = finder.castView(view, R.id.cd_expert_directroy, "field 'mCdExpertDirectroy'");
    view = finder.findRequiredView(source, R.id.cd_industry_template, "field 'mCdIndustryTemplate'");
    target.mCdIndustryTemplate = finder.castView(view, R.id.cd_industry_template, "field 'mCdIndustryTemplate'");
    view = finder.findRequiredView(source, R.id.cd_operation_specification, "field 'mCdOperationSpecification'");
    target.mCdOperationSpecification = finder.castView(view, R.id.cd_operation_specification, "field 'mCdOperationSpecification'");
    view = finder.findRequiredView(source, R.id.cd_bim_technology, "field 'mCdBimTechnology'");
    target.mCdBimTechnology = finder.castView(view, R.id.cd_bim_technology, "field 'mCdBimTechnology'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfesserSystemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarBase = null;
      target.mCdExpertDirectroy = null;
      target.mCdIndustryTemplate = null;
      target.mCdOperationSpecification = null;
      target.mCdBimTechnology = null;
    }
  }
}
