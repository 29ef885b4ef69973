/*
 * Binds the two views of ChatListFragment's layout into its fields and hands back an Unbinder that
 * later clears them. bind looks up each view by id, casts it to the field's type and assigns it,
 * then returns the unbinder built by createUnbinder. That unbinder keeps the fragment only until
 * its first unbind; unbind nulls both fields and drops the fragment, and a second call throws.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class ChatListFragment$$ViewBinder<T extends ChatListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Built through createUnbinder rather than directly, so a subclass binder can return its
        // own unbinder type from the same bind.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.srl_chat_list, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.srl_chat_list, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_chat_list, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_chat_list, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so each unbinder clears its bindings once
            // only.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected hook, so a subclass unbinder can call super and then null its own extra
         * fields.
         */
        protected void unbind(T target) {
            target.mRefreshLayout = null;
            target.mRecyclerView = null;
        }
    }
}
