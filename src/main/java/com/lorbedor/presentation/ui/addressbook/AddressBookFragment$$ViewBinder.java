/*
 * Binds three required views from the address book fragment's layout into its fields and clears
 * them again on unbind. bind looks up each view by id in source, casts it to the field's type and
 * stores it on target. It then returns an InnerUnbinder that holds target until unbind nulls the
 * same three fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AddressBookFragment$$ViewBinder<T extends AddressBookFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This is a required lookup: ButterKnife's Finder throws, naming the field, when the id is
        // absent, and castView throws likewise when the view's class does not match.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
        target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
        view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
        target.mRvAddressBook = (RecyclerView) finder.castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
        view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
        target.mRflAddressBook = (RefreshLayout) finder.castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressBookFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice is an error: the first call drops target, so a second call throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mLlRoot = null;
            target.mRvAddressBook = null;
            target.mRflAddressBook = null;
        }
    }
}
