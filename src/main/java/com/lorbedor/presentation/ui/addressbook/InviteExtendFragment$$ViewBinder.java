/*
 * Binds InviteExtendFragment's eight view fields to views found under the given source, and clears
 * them again later. bind looks up each id, casts the view to the field's type, assigns it, and
 * then returns an InnerUnbinder that holds the fragment. unbind nulls the same eight fields, once.
 * createUnbinder is the hook a subclass can override to supply its own unbinder.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class InviteExtendFragment$$ViewBinder<T extends InviteExtendFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is missing, and castView fails if the view is not of
        // the field's type. The quoted field name goes into that error message.
        view = finder.findRequiredView(source, R.id.et_invite_account, "field 'mEtAccount'");
        target.mEtAccount = (EditText) finder.castView(view, R.id.et_invite_account, "field 'mEtAccount'");
        view = finder.findRequiredView(source, R.id.btn_invite_account, "field 'mBtnInviteAccount'");
        target.mBtnInviteAccount = (Button) finder.castView(view, R.id.btn_invite_account, "field 'mBtnInviteAccount'");
        view = finder.findRequiredView(source, R.id.btn_invite_link, "field 'mBtnInviteLink'");
        target.mBtnInviteLink = (Button) finder.castView(view, R.id.btn_invite_link, "field 'mBtnInviteLink'");
        view = finder.findRequiredView(source, R.id.btn_invite_wechat, "field 'mBtnInviteWechat'");
        target.mBtnInviteWechat = (Button) finder.castView(view, R.id.btn_invite_wechat, "field 'mBtnInviteWechat'");
        view = finder.findRequiredView(source, R.id.btn_invite_qq, "field 'mBtnInviteQQ'");
        target.mBtnInviteQQ = (Button) finder.castView(view, R.id.btn_invite_qq, "field 'mBtnInviteQQ'");
        view = finder.findRequiredView(source, R.id.tv_invite_link, "field 'mTvInviteLink'");
        target.mTvInviteLink = (TextView) finder.castView(view, R.id.tv_invite_link, "field 'mTvInviteLink'");
        view = finder.findRequiredView(source, R.id.iv_invite_qr_code, "field 'mIvQrCode'");
        target.mIvQrCode = (ImageView) finder.castView(view, R.id.iv_invite_qr_code, "field 'mIvQrCode'");
        view = finder.findRequiredView(source, R.id.tv_invite_qr_name, "field 'mTvQrName'");
        target.mTvQrName = (TextView) finder.castView(view, R.id.tv_invite_qr_name, "field 'mTvQrName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InviteExtendFragment> implements Unbinder {
        /**
         * Set to null after the first unbind, which marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the check-then-clear order stays fixed. A second call finds target null and
         * throws, and subclasses extend unbind(T) instead.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned, so the fragment holds no view references after
         * unbinding. Any field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mEtAccount = null;
            target.mBtnInviteAccount = null;
            target.mBtnInviteLink = null;
            target.mBtnInviteWechat = null;
            target.mBtnInviteQQ = null;
            target.mTvInviteLink = null;
            target.mIvQrCode = null;
            target.mTvQrName = null;
        }
    }
}
