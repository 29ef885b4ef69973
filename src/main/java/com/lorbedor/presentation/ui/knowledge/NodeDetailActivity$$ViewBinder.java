/*
 * Binds NodeDetailActivity's name, size, creator and position text views and its open button to
 * their view ids in source. It returns an Unbinder that clears the same five fields. Any missing
 * id makes findRequiredView fail with the field's name in the message, so a layout must contain
 * all five views.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NodeDetailActivity$$ViewBinder<T extends NodeDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned once all five views
        // are bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // castView casts the found view to the field's type, so a layout that uses a different
        // widget type for this id fails here.
        view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
        target.mTvNodeName = finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
        view = finder.findRequiredView(source, R.id.tv_node_size, "field 'mTvNodeSize'");
        target.mTvNodeSize = finder.castView(view, R.id.tv_node_size, "field 'mTvNodeSize'");
        view = finder.findRequiredView(source, R.id.tv_node_creator, "field 'mTvNodeCreator'");
        target.mTvNodeCreator = finder.castView(view, R.id.tv_node_creator, "field 'mTvNodeCreator'");
        view = finder.findRequiredView(source, R.id.tv_node_position, "field 'mTvNodePosition'");
        target.mTvNodePosition = finder.castView(view, R.id.tv_node_position, "field 'mTvNodePosition'");
        // The button must be bound for NodeDetailActivity's setView to attach its click handler to
        // it.
        view = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen'");
        target.mBtnOpen = finder.castView(view, R.id.btn_open, "field 'mBtnOpen'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NodeDetailActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws. Clearing target releases the activity reference once the
            // fields are cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every field that bind() set, so the activity holds no views afterwards; a
         * subclass binder can override this to clear more.
         */
        protected void unbind(T target) {
            target.mTvNodeName = null;
            target.mTvNodeSize = null;
            target.mTvNodeCreator = null;
            target.mTvNodePosition = null;
            target.mBtnOpen = null;
        }
    }
}
