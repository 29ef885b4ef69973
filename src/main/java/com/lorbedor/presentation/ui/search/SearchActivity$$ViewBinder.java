/*
 * Wires each of the twenty view fields of a SearchActivity to its view in the layout, and clears
 * them again later. bind looks up every view by resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * the target. Calling unbind on that object nulls the same twenty fields and drops its own
 * reference, so bindings are cleared once and a second call fails.
 */
package com.lorbedor.presentation.ui.search;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

/**
 * Generic over SearchActivity subtypes, so the same lookups fill the inherited fields of any
 * subclass instance passed as target.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but only returned once every field is set, so a
    // failed lookup leaves the caller with no unbinder at all.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: the description string names the field in the error that
    // ButterKnife raises when the id is absent from the source.
    view = (View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    // castView checks the found view against the field type, such as Toolbar here, and reports the
    // same field name if the layout holds a different widget under this id.
    target.mToolbarBase = (Toolbar) finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'");
    target.mRvFilter = (RecyclerView) finder.castView(view, R.id.rv_filter, "field 'mRvFilter'");
    view = (View) finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    target.mDl = (DrawerLayout) finder.castView(view, R.id.dl, "field 'mDl'");
    view = (View) finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = (View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = (View) finder.findRequiredView(source, R.id.iv_address_book, "field 'mIvAddressBook'");
    target.mIvAddressBook = (ImageView) finder.castView(view, R.id.iv_address_book, "field 'mIvAddressBook'");
    view = (View) finder.findRequiredView(source, R.id.iv_post, "field 'mIvPost'");
    target.mIvPost = (ImageView) finder.castView(view, R.id.iv_post, "field 'mIvPost'");
    view = (View) finder.findRequiredView(source, R.id.iv_task, "field 'mIvTask'");
    target.mIvTask = (ImageView) finder.castView(view, R.id.iv_task, "field 'mIvTask'");
    view = (View) finder.findRequiredView(source, R.id.iv_knowledge, "field 'mIvKnowledge'");
    target.mIvKnowledge = (ImageView) finder.castView(view, R.id.iv_knowledge, "field 'mIvKnowledge'");
    view = (View) finder.findRequiredView(source, R.id.ll_init, "field 'mLlInit'");
    target.mLlInit = (LinearLayout) finder.castView(view, R.id.ll_init, "field 'mLlInit'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = (View) finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = (LinearLayout) finder.castView(view, R.id.ll_data, "field 'mLlData'");
    view = (View) finder.findRequiredView(source, R.id.rl_task_star, "field 'mRlTaskStar'");
    target.mRlTaskStar = (RelativeLayout) finder.castView(view, R.id.rl_task_star, "field 'mRlTaskStar'");
    view = (View) finder.findRequiredView(source, R.id.rl_task_colleague, "field 'mRlTaskColleague'");
    target.mRlTaskColleague = (RelativeLayout) finder.castView(view, R.id.rl_task_colleague, "field 'mRlTaskColleague'");
    view = (View) finder.findRequiredView(source, R.id.ll_init_task, "field 'mLlInitTask'");
    target.mLlInitTask = (LinearLayout) finder.castView(view, R.id.ll_init_task, "field 'mLlInitTask'");
    view = (View) finder.findRequiredView(source, R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'");
    target.mLlInitPicFile = (LinearLayout) finder.castView(view, R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'");
    view = (View) finder.findRequiredView(source, R.id.iv_file, "field 'mIvFile'");
    target.mIvFile = (ImageView) finder.castView(view, R.id.iv_file, "field 'mIvFile'");
    view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    // The returned object is the only handle that can later null these fields.
    return unbinder;
  }

  /**
   * Separate factory method so a subclass binder can supply an InnerUnbinder subclass that also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind; the reference is the marker for whether bindings are
   * still live.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // is kept, and arms the check above.
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind so the activity no longer holds views from its layout;
     * a subclass override should call this and then clear its own fields.
     */
    protected void unbind(T target) {
      target.mToolbarBase = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mRvFilter = null;
      target.mDl = null;
      target.mSearchView = null;
      target.mIvFilter = null;
      target.mIvAddressBook = null;
      target.mIvPost = null;
      target.mIvTask = null;
      target.mIvKnowledge = null;
      target.mLlInit = null;
      target.mLlNoData = null;
      target.mLlData = null;
      target.mRlTaskStar = null;
      target.mRlTaskColleague = null;
      target.mLlInitTask = null;
      target.mLlInitPicFile = null;
      target.mIvFile = null;
      target.mIvPic = null;
    }
  }
}
