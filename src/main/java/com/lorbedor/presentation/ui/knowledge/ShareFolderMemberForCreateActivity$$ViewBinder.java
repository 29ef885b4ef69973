/*
 * ButterKnife binder that looks up the recycler, refresh layout and empty view of
 * ShareFolderMemberForCreateActivity by id in the given source and stores them in the activity's
 * fields. It returns an unbinder that later nulls the same three fields; that unbinder works once,
 * and a second unbind throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ShareFolderMemberForCreateActivity$$ViewBinder<T extends ShareFolderMemberForCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails with the quoted field name in its message when the id is missing;
        // castView then casts to the field's declared type.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.empty_veiw, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_veiw, "field 'emptyView'");
        return unbinder;
    }

    /**
     * Overridable so a binder for a subclass can return its own InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShareFolderMemberForCreateActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target afterwards makes a second call fail instead of repeating the work.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.emptyView = null;
        }
    }
}
