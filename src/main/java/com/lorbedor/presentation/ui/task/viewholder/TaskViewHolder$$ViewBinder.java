/*
 * Binds fifteen views of a task row to the holder by id, from the avatar and texts to the status
 * frames, a cover view and a TagLabel color tag. Each lookup is findRequiredView followed by
 * castView. These throw with the field name when the layout lacks the id or the view does not
 * match the field's type. The returned unbinder nulls all fifteen fields once and throws on a
 * second call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskViewHolder$$ViewBinder<T extends TaskViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and is returned only after all fifteen lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.fl_classify, "field 'mFlClassify'");
    target.mFlClassify = finder.castView(view, R.id.fl_classify, "field 'mFlClassify'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite'");
    target.mIvFavorite = finder.castView(view, R.id.iv_favorite, "field 'mIvFavorite'");
    view = finder.findRequiredView(source, R.id.fl_status, "field 'mFlStatus'");
    target.mFlStatus = finder.castView(view, R.id.fl_status, "field 'mFlStatus'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.fl_task_content, "field 'mFlTaskContent'");
    target.mFlTaskContent = finder.castView(view, R.id.fl_task_content, "field 'mFlTaskContent'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.tv_new, "field 'mTvNew'");
    view = finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    target.mTvCheckItemNum = finder.castView(view, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    target.mTvUnreadCount = finder.castView(view, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    view = finder.findRequiredView(source, R.id.tv_project_title, "field 'mTvProjectTitle'");
    target.mTvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'mTvProjectTitle'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = finder.castView(view, R.id.v_cover, "field 'mVCover'");
    // castView must match the field's type, here TagLabel; if the view with this id is of another
    // type, the cast fails.
    view = finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTlTaskColorTag = finder.castView(view, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Once target is cleared the unbinder cannot be reused, so call unbind at most once per bind.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keeps the same field set as bind; a field bound above but not cleared here would keep its
     * view referenced after unbind.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mFlClassify = null;
      target.mTvTitle = null;
      target.mTvExpire = null;
      target.mTvSubTask = null;
      target.mIvFavorite = null;
      target.mFlStatus = null;
      target.mIvStatus = null;
      target.mFlTaskContent = null;
      target.mTvNew = null;
      target.mTvCheckItemNum = null;
      target.mTvUnreadCount = null;
      target.mTvProjectTitle = null;
      target.mVCover = null;
      target.mTlTaskColorTag = null;
    }
  }
}
