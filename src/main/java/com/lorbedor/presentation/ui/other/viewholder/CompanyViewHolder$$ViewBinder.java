/*
 * Binds and unbinds the four views of a CompanyViewHolder for ButterKnife. bind finds each
 * required view in the source, casts it to its field type and stores it on the holder. It then
 * returns an unbinder that clears all four fields once.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyViewHolder$$ViewBinder<T extends CompanyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each lookup fails when its id is missing from the layout; the field description names
        // the field in that message.
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
        target.mIvCompanyAvatar = finder.castView(view, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
        // The divider field is declared as a plain View, so the found view is stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
        target.mTvDueTips = finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T
                                                      target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CompanyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because the cleared target is checked first, unbind works only once; a second call
            // throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvCompanyName = null;
            target.mIvCompanyAvatar = null;
            target.mVDivider = null;
            target.mTvDueTips = null;
        }
    }
}
