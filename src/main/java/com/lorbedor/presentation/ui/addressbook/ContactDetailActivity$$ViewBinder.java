/*
 * Binds ContactDetailActivity's eight view fields to views found by id in a given source, and
 * clears them again. bind looks up each required view, casts it to the field's widget type and
 * stores it. It then returns an InnerUnbinder tied to the activity, whose unbind sets the same
 * fields back to null, and only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the source, and castView fails if the
        // view has the wrong type. The quoted field name goes into either error message.
        view = finder.findRequiredView(source, R.id.iv_contact_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_contact_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_contact_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_contact_company_cards, "field 'mTvCompanyCards'");
        target.mTvCompanyCards = (TextView) finder.castView(view, R.id.tv_contact_company_cards, "field 'mTvCompanyCards'");
        view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage'");
        target.mBtnSendMessage = (Button) finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
        view = finder.findRequiredView(source, R.id.btn_add_friend, "field 'mBtnAddFriend'");
        target.mBtnAddFriend = (Button) finder.castView(view, R.id.btn_add_friend, "field 'mBtnAddFriend'");
        view = finder.findRequiredView(source, R.id.btn_agree_apply, "field 'mBtnAgreeApply'");
        target.mBtnAgreeApply = (Button) finder.castView(view, R.id.btn_agree_apply, "field 'mBtnAgreeApply'");
        view = finder.findRequiredView(source, R.id.btn_refuse_apply, "field 'mBtnRefuseApply'");
        target.mBtnRefuseApply = (Button) finder.castView(view, R.id.btn_refuse_apply, "field 'mBtnRefuseApply'");
        view = finder.findRequiredView(source, R.id.btn_delete_friend, "field 'mBtnDeleteFriend'");
        target.mBtnDeleteFriend = (Button) finder.castView(view, R.id.btn_delete_friend, "field 'mBtnDeleteFriend'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can override this and return its own InnerUnbinder that
     * clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContactDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference is dropped after the first unbind, so a second call throws
            // instead of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable per-field clearing, called by unbind() while the target is still held.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mTvCompanyCards = null;
            target.mBtnSendMessage = null;
            target.mBtnAddFriend = null;
            target.mBtnAgreeApply = null;
            target.mBtnRefuseApply = null;
            target.mBtnDeleteFriend = null;
        }
    }
}
