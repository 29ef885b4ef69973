/*
 * Binds the search fragment's swipe refresh layout and result list by id from its layout, and
 * clears both fields on unbind. bind stores the views on target and returns an InnerUnbinder that
 * keeps target until its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class AddressBookSearchFragment$$ViewBinder<T extends AddressBookSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup and cast: a missing id, or a view of another class, makes ButterKnife
        // throw with the field named in the message.
        view = finder.findRequiredView(source, R.id.srl_address_book_search, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.srl_address_book_search, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_address_book_search, "field 'mRvSearch'");
        target.mRvSearch = (RecyclerView) finder.castView(view, R.id.rv_address_book_search, "field 'mRvSearch'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressBookSearchFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRefreshLayout = null;
            target.mRvSearch = null;
        }
    }
}
