/*
 * Binds the views of FileDispatchShareActivity for ButterKnife. bind looks up each required view
 * by resource id in source, casts it to the type of its field and stores it on the target. It
 * returns an Unbinder that holds the target until unbind later sets the same fields back to null.
 * That Unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileDispatchShareActivity$$ViewBinder<T extends FileDispatchShareActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, through the overridable createUnbinder, so a
        // subclass binder can return an unbinder that clears more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
        target.mDbtFileShareSendMsg = finder.castView(view, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
        target.mDbtFileShareSendPost = finder.castView(view, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
        target.mDbtFileShareAddTask = finder.castView(view, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
        target.mDbtFileShareCircle = finder.castView(view, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
        // Stored as a plain View with no castView call, so this field takes whatever view type the
        // layout has.
        target.mFileShareEmpty = view;
        view = finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
        target.mGlDialogFileShare = finder.castView(view, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
        view = finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
        target.mTvShareFilePreviewAuthority = finder.castView(view, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
        view = finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
        target.mTvShareVisibleMembers = finder.castView(view, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
        view = finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
        target.mLlKnowledgeAuthority = finder.castView(view, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
        // Returned so that the caller can clear all these fields with unbind once the views are
        // gone.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FileDispatchShareActivity> implements Unbinder {

        /**
         * Not final, so unbind can clear it and detect a second call.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the activity be garbage-collected even while the
            // unbinder itself is still held.
            target = null;
        }

        /**
         * Clears every field that bind set; a field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mDbtFileShareSendMsg = null;
            target.mDbtFileShareSendPost = null;
            target.mDbtFileShareAddTask = null;
            target.mDbtFileShareWechat = null;
            target.mDbtFileShareCircle = null;
            target.mDbtFileShareQq = null;
            target.mDbtFileShareCopyLink = null;
            target.mDbtFileShareMore = null;
            target.mFileShareEmpty = null;
            target.mGlDialogFileShare = null;
            target.mTvShareFilePreviewAuthority = null;
            target.mTvShareVisibleMembers = null;
            target.mLlKnowledgeAuthority = null;
        }
    }
}
