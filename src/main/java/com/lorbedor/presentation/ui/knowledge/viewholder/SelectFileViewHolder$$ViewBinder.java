/*
 * Looks up a SelectFileViewHolder's icon, title and selection mark by id and stores them in its
 * fields. It returns an unbinder that sets all three fields back to null, and that unbinder can be
 * used only once.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileViewHolder$$ViewBinder<T extends SelectFileViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.img_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
        target.title = finder.castView(view, R.id.tv_name, "field 'title'");
        // The selection mark comes from selected_icon. A layout without that id makes
        // findRequiredView fail during binding.
        view = finder.findRequiredView(source, R.id.selected_icon, "field 'selected'");
        target.selected = finder.castView(view, R.id.selected_icon, "field 'selected'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectFileViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call, since target is cleared once the fields are nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.icon = null;
            target.title = null;
            target.selected = null;
        }
    }
}
