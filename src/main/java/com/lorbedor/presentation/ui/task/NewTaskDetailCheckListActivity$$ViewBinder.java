/*
 * Binds NewTaskDetailCheckListActivity's view fields for Butterknife. bind looks up each id in the
 * source with findRequiredView, casts the view to the field's type with castView and assigns it,
 * then loads the tab titles from a string array resource. The returned InnerUnbinder keeps the
 * activity; its unbind sets every bound view field back to null and drops the reference, so a
 * second unbind throws. createUnbinder decides which unbinder bind returns.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;

/**
 * T lets one binder serve the activity and its subclasses; because fields are assigned directly on
 * target, they must be visible to this class and cannot be private.
 */
public class NewTaskDetailCheckListActivity$$ViewBinder<T extends NewTaskDetailCheckListActivity> implements ViewBinder<T> {
  /**
   * Views are searched in source through finder, and the resources for the tab titles also come
   * from finder and source, not from target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it does nothing until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is kept only long enough to be cast into its
    // field.
    View view;
    // findRequiredView fails the whole bind when the id is missing, and the quoted field text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.snl, "field 'mSnl'");
    // castView's result type is inferred from the field, so the compiler does not check it against
    // the layout; a view of another class fails here at run time with the same field text.
    target.mSnl = finder.castView(view, R.id.snl, "field 'mSnl'");
    // Every lookup in this method is required, so no view from here on may be missing from the
    // layout either.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mIdStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    target.mIdStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    target.mIdStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    // Custom view classes are bound through the same find-and-cast pair as plain widgets.
    view = finder.findRequiredView(source, R.id.snow_view, "field 'mSnowView'");
    target.mSnowView = finder.castView(view, R.id.snow_view, "field 'mSnowView'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    // A failure part way through leaves the earlier fields assigned and the later ones untouched,
    // since each assignment happens as soon as its view is found.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mTvTopicCount = finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
    target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
    view = finder.findRequiredView(source, R.id.tg_task_tag, "field 'mTgTaskTag'");
    target.mTgTaskTag = finder.castView(view, R.id.tg_task_tag, "field 'mTgTaskTag'");
    // The ids and field texts must stay in step; a field renamed without updating its text gives
    // misleading error messages.
    view = finder.findRequiredView(source, R.id.rv_custom_control, "field 'mRvCustomControl'");
    target.mRvCustomControl = finder.castView(view, R.id.rv_custom_control, "field 'mRvCustomControl'");
    view = finder.findRequiredView(source, R.id.tv_source_type, "field 'mTvSourceType'");
    target.mTvSourceType = finder.castView(view, R.id.tv_source_type, "field 'mTvSourceType'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = finder.castView(view, R.id.v_divider, "field 'mVDivider'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    // Adding a view field means a find-and-cast pair here plus a matching null assignment in
    // unbind.
    view = finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'");
    target.mReDescription = finder.castView(view, R.id.re_description, "field 'mReDescription'");
    view = finder.findRequiredView(source, R.id.ll_task_attachment, "field 'mLlTaskAttachment'");
    target.mLlTaskAttachment = finder.castView(view, R.id.ll_task_attachment, "field 'mLlTaskAttachment'");
    view = finder.findRequiredView(source, R.id.tv_attachment_info, "field 'mTvAttachmentInfo'");
    target.mTvAttachmentInfo = finder.castView(view, R.id.tv_attachment_info, "field 'mTvAttachmentInfo'");
    // Attachment views are looked up independently of one another, so their order here does not
    // depend on the layout's nesting.
    view = finder.findRequiredView(source, R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'");
    target.mRecyclerViewAttachment = finder.castView(view, R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'");
    view = finder.findRequiredView(source, R.id.v_editor_cover, "field 'mVEditorCover'");
    target.mVEditorCover = finder.castView(view, R.id.v_editor_cover, "field 'mVEditorCover'");
    view = finder.findRequiredView(source, R.id.iv_task_status, "field 'mIvTaskStatus'");
    target.mIvTaskStatus = finder.castView(view, R.id.iv_task_status, "field 'mIvTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'");
    target.mTvTaskStatusHint = finder.castView(view, R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'");
    view = finder.findRequiredView(source, R.id.tv_error_status, "field 'mTvErrorStatus'");
    target.mTvErrorStatus = finder.castView(view, R.id.tv_error_status, "field 'mTvErrorStatus'");
    // Each id is searched from source again rather than inside a parent view found earlier.
    view = finder.findRequiredView(source, R.id.rv_check_list, "field 'mRvCheckList'");
    target.mRvCheckList = finder.castView(view, R.id.rv_check_list, "field 'mRvCheckList'");
    view = finder.findRequiredView(source, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    target.mTvTaskMemberCount = finder.castView(view, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    // The member container, its empty-state view and the charge-user row are bound whether or not
    // they are visible.
    view = finder.findRequiredView(source, R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembers = finder.castView(view, R.id.ll_members, "field 'mLlMembers'");
    view = finder.findRequiredView(source, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    target.mLlMembersEmpty = finder.castView(view, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    view = finder.findRequiredView(source, R.id.tv_charge_user, "field 'mTvChargeUser'");
    target.mTvChargeUser = finder.castView(view, R.id.tv_charge_user, "field 'mTvChargeUser'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.fl_members, "field 'mFlMembers'");
    target.mFlMembers = finder.castView(view, R.id.fl_members, "field 'mFlMembers'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    // The time fields follow the same required rule; a layout variant without one of them cannot
    // be bound by this binder.
    view = finder.findRequiredView(source, R.id.tv_plan_start_time, "field 'mTvPlanStartTime'");
    target.mTvPlanStartTime = finder.castView(view, R.id.tv_plan_start_time, "field 'mTvPlanStartTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_end_time, "field 'mTvPlanEndTime'");
    target.mTvPlanEndTime = finder.castView(view, R.id.tv_plan_end_time, "field 'mTvPlanEndTime'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'mTvFinishTime'");
    target.mTvFinishTime = finder.castView(view, R.id.tv_finish_time, "field 'mTvFinishTime'");
    view = finder.findRequiredView(source, R.id.timeline, "field 'mTimeline'");
    target.mTimeline = finder.castView(view, R.id.timeline, "field 'mTimeline'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_task_status, "field 'mRlTaskStatus'");
    target.mRlTaskStatus = finder.castView(view, R.id.rl_task_status, "field 'mRlTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_task_status, "field 'mTvTaskStatus'");
    target.mTvTaskStatus = finder.castView(view, R.id.tv_task_status, "field 'mTvTaskStatus'");
    // Sub-task views are bound like the rest; this method touches no adapter or listener, it only
    // assigns fields.
    view = finder.findRequiredView(source, R.id.ll_sub_task, "field 'mLlSubTask'");
    target.mLlSubTask = finder.castView(view, R.id.ll_sub_task, "field 'mLlSubTask'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.rv_sub_task, "field 'mRvSubTask'");
    target.mRvSubTask = finder.castView(view, R.id.rv_sub_task, "field 'mRvSubTask'");
    // Permission views are bound eagerly too, even when the layout keeps them hidden.
    view = finder.findRequiredView(source, R.id.rl_no_permission, "field 'mRlNoPermission'");
    target.mRlNoPermission = finder.castView(view, R.id.rl_no_permission, "field 'mRlNoPermission'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    target.mBtnPermissionApply = finder.castView(view, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    view = finder.findRequiredView(source, R.id.rl_source_type, "field 'mRlSourceType'");
    target.mRlSourceType = finder.castView(view, R.id.rl_source_type, "field 'mRlSourceType'");
    view = finder.findRequiredView(source, R.id.ll_project, "field 'mLlProject'");
    target.mLlProject = finder.castView(view, R.id.ll_project, "field 'mLlProject'");
    view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = finder.findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mTvUnApproveCount = finder.castView(view, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    view = finder.findRequiredView(source, R.id.tv_un_approve, "field 'mTvUnApprove'");
    target.mTvUnApprove = finder.castView(view, R.id.tv_un_approve, "field 'mTvUnApprove'");
    // mTabShadow1 is the last view field assigned; the tab titles below are the only non-view
    // value set.
    view = finder.findRequiredView(source, R.id.tab_shadow1, "field 'mTabShadow1'");
    target.mTabShadow1 = finder.castView(view, R.id.tab_shadow1, "field 'mTabShadow1'");
    // The context comes from finder for the source, so string resources resolve against that
    // context.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // mTitles receives the task_detail_tabs string array, and unbind leaves it set.
    target.mTitles = res.getStringArray(R.array.task_detail_tabs);
    // The caller keeps this unbinder and must call unbind to clear the fields.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that also clears its
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity from bind until the first unbind.
   */
  protected static class InnerUnbinder<T extends NewTaskDetailCheckListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is null after a first unbind, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs before the reference is dropped, so it still receives the
      // activity.
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Sets to null the same 51 view fields that bind assigned, in the same order; mTitles is not
     * touched.
     */
    protected void unbind(T target) {
      target.mSnl = null;
      target.mIdStickynavlayoutTopview = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mIdStickynavlayoutViewpager = null;
      target.mSnowView = null;
      target.mLlTop = null;
      target.mTvTitle = null;
      target.mTvTopicCount = null;
      target.mLlTag = null;
      target.mTgTaskTag = null;
      target.mRvCustomControl = null;
      target.mTvSourceType = null;
      target.mRlComment = null;
      target.mVDivider = null;
      target.mIvTop = null;
      target.mReDescription = null;
      target.mLlTaskAttachment = null;
      target.mTvAttachmentInfo = null;
      target.mRecyclerViewAttachment = null;
      target.mVEditorCover = null;
      target.mIvTaskStatus = null;
      target.mTvTaskStatusHint = null;
      target.mTvErrorStatus = null;
      // Only the fields are cleared; the views themselves are not changed, so anything else
      // holding them keeps them.
      target.mRvCheckList = null;
      target.mTvTaskMemberCount = null;
      target.mLlMembers = null;
      target.mLlMembersEmpty = null;
      target.mTvChargeUser = null;
      target.mIvChargeUser = null;
      target.mFlMembers = null;
      target.mGmlMembers = null;
      target.mTvStart = null;
      target.mTvPlanStartTime = null;
      target.mTvPlanEndTime = null;
      target.mTvFinishTime = null;
      target.mTimeline = null;
      target.mRlChargeUser = null;
      target.mRlTaskStatus = null;
      target.mTvTaskStatus = null;
      target.mLlSubTask = null;
      target.mTvSubTask = null;
      target.mRvSubTask = null;
      target.mRlNoPermission = null;
      target.mTvNoPermission = null;
      target.mBtnPermissionApply = null;
      target.mRlSourceType = null;
      target.mLlProject = null;
      target.mTvFolder = null;
      target.mTvUnApproveCount = null;
      target.mTvUnApprove = null;
      // When the last field is cleared, the activity holds no view from this binding through these
      // fields.
      target.mTabShadow1 = null;
    }
  }
}
