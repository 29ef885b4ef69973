/*
 * Binds three required views of the select activity's layout by id: a RelativeLayout, a Button and
 * a RecyclerView. bind stores each view on target and returns an InnerUnbinder that holds target
 * until its one permitted unbind, which nulls the same three fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class AddressBookSelectActivity$$ViewBinder<T extends AddressBookSelectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Required lookups: a missing id or a view of the wrong class makes ButterKnife throw,
        // with the field name in the message.
        view = finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'");
        target.mRlSelectView = (RelativeLayout) finder.castView(view, R.id.rl_select_view, "field 'mRlSelectView'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
        target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view = finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'");
        target.mRvSelected = (RecyclerView) finder.castView(view, R.id.rv_selected, "field 'mRvSelected'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressBookSelectActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call, since the first call sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRlSelectView = null;
            target.mBtnConfirm = null;
            target.mRvSelected = null;
        }
    }
}
