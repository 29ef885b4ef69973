/*
 * Binds the eight views of PersonalProfileActivity's layout to its fields through Butter Knife:
 * the avatar image, four text inputs, two sex radio buttons and the save button. It returns an
 * InnerUnbinder that clears them all.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.lorbedor.R;

public class PersonalProfileActivity$$ViewBinder<T extends PersonalProfileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Lookups run in field order, and the first missing id or wrong view type stops the
        // binding with an error naming that field, leaving the later fields unset.
        view = finder.findRequiredView(source, R.id.iv_profile_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_profile_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.et_profile_name, "field 'mEtName'");
        target.mEtName = (EditText) finder.castView(view, R.id.et_profile_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_profile_company, "field 'mEtCompany'");
        target.mEtCompany = (EditText) finder.castView(view, R.id.et_profile_company, "field 'mEtCompany'");
        view = finder.findRequiredView(source, R.id.et_profile_job, "field 'mEtJob'");
        target.mEtJob = (EditText) finder.castView(view, R.id.et_profile_job, "field 'mEtJob'");
        view = finder.findRequiredView(source, R.id.et_profile_birthday, "field 'mEtBirthday'");
        target.mEtBirthday = (EditText) finder.castView(view, R.id.et_profile_birthday, "field 'mEtBirthday'");
        view = finder.findRequiredView(source, R.id.rb_profile_male, "field 'mRbMale'");
        target.mRbMale = (RadioButton) finder.castView(view, R.id.rb_profile_male, "field 'mRbMale'");
        view = finder.findRequiredView(source, R.id.rb_profile_female, "field 'mRbFemale'");
        target.mRbFemale = (RadioButton) finder.castView(view, R.id.rb_profile_female, "field 'mRbFemale'");
        view = finder.findRequiredView(source, R.id.btn_profile_save, "field 'mBtnSave'");
        target.mBtnSave = (Button) finder.castView(view, R.id.btn_profile_save, "field 'mBtnSave'");
        return unbinder;
    }

    /**
     * createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder, for
     * example one that also clears extra fields of a subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PersonalProfileActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind: target is null after the first call, so calling
            // again throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets every bound field to null so the activity holds no view references once unbound;
         * these eight assignments must stay in step with bind.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mEtName = null;
            target.mEtCompany = null;
            target.mEtJob = null;
            target.mEtBirthday = null;
            target.mRbMale = null;
            target.mRbFemale = null;
            target.mBtnSave = null;
        }
    }
}
