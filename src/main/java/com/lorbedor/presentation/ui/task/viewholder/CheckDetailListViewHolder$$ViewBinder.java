/*
 * Connects the views of one checklist item layout to the fields of a CheckDetailListViewHolder,
 * and later disconnects them. bind looks up each view by id in source through the Finder, casts it
 * to the field's type and stores it on the target. It then returns an unbinder that holds that
 * target. Calling unbind on the unbinder sets the same fields back to null; it works once, and a
 * second call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class CheckDetailListViewHolder$$ViewBinder<T extends CheckDetailListViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so all fourteen ids must exist in source. The string
   * passed with each id names the target field for the Finder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned at the end, and it holds the same target that the
    // lookups fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    // castView gives the found View the field's declared type; the same find-then-cast pair
    // repeats for each of the fields below.
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'");
    target.mIvExpend = finder.castView(view, R.id.iv_expend, "field 'mIvExpend'");
    view = finder.findRequiredView(source, R.id.et_check_list_name, "field 'mEtCheckListName'");
    target.mEtCheckListName = finder.castView(view, R.id.et_check_list_name, "field 'mEtCheckListName'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = finder.castView(view, R.id.tab_shadow, "field 'mTabShadow'");
    view = finder.findRequiredView(source, R.id.rl_expend, "field 'mRlExpend'");
    target.mRlExpend = finder.castView(view, R.id.rl_expend, "field 'mRlExpend'");
    view = finder.findRequiredView(source, R.id.pb_check_list, "field 'mPbCheckList'");
    target.mPbCheckList = finder.castView(view, R.id.pb_check_list, "field 'mPbCheckList'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_new_check_item, "field 'mEtNewCheckItem'");
    target.mEtNewCheckItem = finder.castView(view, R.id.et_new_check_item, "field 'mEtNewCheckItem'");
    view = finder.findRequiredView(source, R.id.ll_new_check_item, "field 'mLlNewCheckItem'");
    target.mLlNewCheckItem = finder.castView(view, R.id.ll_new_check_item, "field 'mLlNewCheckItem'");
    view = finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'");
    target.mLlRightAction = finder.castView(view, R.id.ll_right_action, "field 'mLlRightAction'");
    view = finder.findRequiredView(source, R.id.tv_check_list_item_num, "field 'mTvCheckListItemNum'");
    target.mTvCheckListItemNum = finder.castView(view, R.id.tv_check_list_item_num, "field 'mTvCheckListItemNum'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.ll_check_detail_root, "field 'mLlCheckDetailRoot'");
    target.mLlCheckDetailRoot = finder.castView(view, R.id.ll_check_detail_root, "field 'mLlCheckDetailRoot'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckDetailListViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because unbind(T) needs the reference.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind set, so the holder no longer refers to those views.
     * A subclass can override it to clear further fields.
     */
    protected void unbind(T target) {
      target.mIvMore = null;
      target.mIvExpend = null;
      target.mEtCheckListName = null;
      target.mTabShadow = null;
      target.mRlExpend = null;
      target.mPbCheckList = null;
      target.mRecyclerView = null;
      target.mEtNewCheckItem = null;
      target.mLlNewCheckItem = null;
      target.mLlRightAction = null;
      target.mTvCheckListItemNum = null;
      target.mTvProgress = null;
      target.mLlCheckDetailRoot = null;
      target.mLlContent = null;
    }
  }
}
