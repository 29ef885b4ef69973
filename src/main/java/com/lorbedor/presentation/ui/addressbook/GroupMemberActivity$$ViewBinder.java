/*
 * Binds the member list RecyclerView of a GroupMemberActivity to its field and returns an unbinder
 * that nulls it again. A missing id or wrong view type fails inside the Finder, naming the field.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_group_member, "field 'mRvGroupMember'");
        target.mRvGroupMember = (RecyclerView) finder.castView(view, R.id.rv_group_member, "field 'mRvGroupMember'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupMemberActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The only field that bind assigns, so the only one to clear.
            target.mRvGroupMember = null;
        }
    }
}
