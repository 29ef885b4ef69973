/*
 * Binds the authority RadioGroup and its three RadioButtons of FileDispatchAuthorityEditActivity
 * by view id. The returned Unbinder sets the same four fields back to null. Each lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field. castView casts each view to the type of the field it is assigned to.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileDispatchAuthorityEditActivity$$ViewBinder<T extends FileDispatchAuthorityEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the lookups; a subclass can override createUnbinder to clear its own extra
        // fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.rg_authority, "field 'mRgAuthority'");
        target.mRgAuthority = finder.castView(view, R.id.rg_authority, "field 'mRgAuthority'");
        view = finder.findRequiredView(source, R.id.rb_authority_close, "field 'mRbAuthorityClose'");
        target.mRbAuthorityClose = finder.castView(view, R.id.rb_authority_close, "field 'mRbAuthorityClose'");
        view = finder.findRequiredView(source, R.id.rb_authority_member, "field 'mRbAuthorityMember'");
        target.mRbAuthorityMember = finder.castView(view, R.id.rb_authority_member, "field 'mRbAuthorityMember'");
        view = finder.findRequiredView(source, R.id.rb_authority_all, "field 'mRbAuthorityAll'");
        target.mRbAuthorityAll = finder.castView(view, R.id.rb_authority_all, "field 'mRbAuthorityAll'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FileDispatchAuthorityEditActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, since the first call drops the target reference.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Kept apart from unbind() so a subclass unbinder can clear its own fields and then call
         * this.
         */
        protected void unbind(T target) {
            target.mRgAuthority = null;
            target.mRbAuthorityClose = null;
            target.mRbAuthorityMember = null;
            target.mRbAuthorityAll = null;
        }
    }
}
