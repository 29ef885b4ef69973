/*
 * Binds the eighteen annotated view fields of a BaseModuleActivity, or a subclass, to views in its
 * layout, and returns an unbinder that later nulls the same fields. bind looks up each id with the
 * Finder, casts the view to the field's declared type and assigns it. The returned InnerUnbinder
 * keeps the target until its first unbind call, then drops it. Any field added to the activity
 * must be added both to bind and to InnerUnbinder.unbind so the two stay in step.
 */
package com.lorbedor.presentation.ui.base;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;

public class BaseModuleActivity$$ViewBinder<T extends BaseModuleActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches. Every lookup is required: if an id is absent,
   * findRequiredView throws an exception that names the field from the description string.
   * castView fails the same way when the view is not of the expected type, so a layout missing any
   * of these ids stops binding part way through.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, through the overridable hook, so a subclass binder can return
    // its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.<DrawerLayout>castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mDrawerContainer'");
    target.mDrawerContainer = finder.<FrameLayout>castView(view, R.id.fl_drawer_container, "field 'mDrawerContainer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle = finder.<TextView>castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.<CollapsingToolbarLayout>castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.<TabLayout>castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.iv_header_image, "field 'mHeaderImage'");
    target.mHeaderImage = finder.<ImageView>castView(view, R.id.iv_header_image, "field 'mHeaderImage'");
    view = finder.findRequiredView(source, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
    target.mTvHeaderGuideTitle = finder.<TextView>castView(view, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
    target.mTvContentGuideTitle = finder.<TextView>castView(view, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
    target.mTvContentGuideSubtitle = finder.<TextView>castView(view, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
    view = finder.findRequiredView(source, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
    target.mBtnContentGuideCreate = finder.<Button>castView(view, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
    view = finder.findRequiredView(source, R.id.tv_talk_later, "field 'mTvTalkLater'");
    target.mTvTalkLater = finder.<TextView>castView(view, R.id.tv_talk_later, "field 'mTvTalkLater'");
    view = finder.findRequiredView(source, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
    target.mTvHasNetToJoin = finder.<TextView>castView(view, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
    view = finder.findRequiredView(source, R.id.ll_content_guide, "field 'mLlContentGuide'");
    target.mLlContentGuide = finder.<LinearLayout>castView(view, R.id.ll_content_guide, "field 'mLlContentGuide'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
    target.mFabMenu = finder.<FloatingActionsMenu>castView(view, R.id.fab_menu, "field 'mFabMenu'");
    // mCover and mShadow are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mCover'");
    target.mCover = view;
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mShadow'");
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.cl_container, "field 'mClContainer'");
    target.mClContainer = finder.<CoordinatorLayout>castView(view, R.id.cl_container, "field 'mClContainer'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity only until the first unbind call. After that the unbinder no longer
   * references the activity, even if the unbinder itself is kept.
   */
  public static class InnerUnbinder<T extends BaseModuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-shot guard cannot be bypassed: a second call finds target null and throws
     * IllegalStateException instead of clearing the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned. A subclass that overrides this should call
     * super so these fields are cleared too.
     */
    protected void unbind(T target) {
      target.mDrawerLayout = null;
      target.mDrawerContainer = null;
      target.mMyToolbar = null;
      target.mTvSubtitle = null;
      target.mToolbarLayout = null;
      target.mTabLayout = null;
      target.mHeaderImage = null;
      target.mTvHeaderGuideTitle = null;
      target.mTvContentGuideTitle = null;
      target.mTvContentGuideSubtitle = null;
      target.mBtnContentGuideCreate = null;
      target.mTvTalkLater = null;
      target.mTvHasNetToJoin = null;
      target.mLlContentGuide = null;
      target.mFabMenu = null;
      target.mCover = null;
      target.mShadow = null;
      target.mClContainer = null;
    }
  }
}
