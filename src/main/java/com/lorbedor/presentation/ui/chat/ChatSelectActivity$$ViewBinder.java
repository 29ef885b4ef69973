/*
 * Binds ChatSelectActivity's own seven views on top of what BaseLoadMoreActivity's binder binds.
 * bind runs the base bind first and casts the unbinder it returns to this class's InnerUnbinder,
 * then looks up, casts and assigns each extra view. On unbind, the base fields are cleared first
 * through super, then the seven fields here. createUnbinder is overridden so the base binder
 * builds this subclass unbinder.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatSelectActivity$$ViewBinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds only if the base bind gets its unbinder through createUnbinder, as
        // ChatListFragment's binder does, so the override below is what makes it valid.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        // Each view is required: a layout lacking any of these ids fails at bind time rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
        target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view = finder.findRequiredView(source, R.id.tv_create_chat, "field 'mTvCreateChat'");
        target.mTvCreateChat = (TextView) finder.castView(view, R.id.tv_create_chat, "field 'mTvCreateChat'");
        view = finder.findRequiredView(source, R.id.tv_more_contact, "field 'mTvMoreContact'");
        target.mTvMoreContact = (TextView) finder.castView(view, R.id.tv_more_contact, "field 'mTvMoreContact'");
        view = finder.findRequiredView(source, R.id.tv_more_group, "field 'mTvMoreGroup'");
        target.mTvMoreGroup = (TextView) finder.castView(view, R.id.tv_more_group, "field 'mTvMoreGroup'");
        view = finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'");
        target.mRvSelected = (RecyclerView) finder.castView(view, R.id.rv_selected, "field 'mRvSelected'");
        view = finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'");
        target.mRlSelectView = (RelativeLayout) finder.castView(view, R.id.rl_select_view, "field 'mRlSelectView'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // super runs first, so the base binder's fields are cleared before this activity's
            // own.
            super.unbind(target);
            target.mLayoutEmpty = null;
            target.mBtnConfirm = null;
            target.mTvCreateChat = null;
            target.mTvMoreContact = null;
            target.mTvMoreGroup = null;
            target.mRvSelected = null;
            target.mRlSelectView = null;
        }
    }
}
