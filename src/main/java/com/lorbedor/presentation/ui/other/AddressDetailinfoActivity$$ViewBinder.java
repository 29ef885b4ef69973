/*
 * Fills four view fields of an AddressDetailinfoActivity from a source and clears them on unbind.
 * bind finds each view by its id as a required view, casts it into its field, and returns an
 * InnerUnbinder that keeps the target until unbind. The unbinder is made through createUnbinder
 * before any lookup.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressDetailinfoActivity$$ViewBinder<T extends AddressDetailinfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'");
        target.mTvTvAddress = finder.castView(view, R.id.tv_tv_address, "field 'mTvTvAddress'");
        view = finder.findRequiredView(source, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
        target.mIvOpenOutMap = finder.castView(view, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
        return unbinder;
    }

    /**
     * Override point: a subclass can return its own InnerUnbinder that nulls extra fields as well.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressDetailinfoActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice; the target reference is dropped after the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the four fields bind assigned, so the activity holds no stale views.
         */
        protected void unbind(T target) {
            target.mMapView = null;
            target.mTvTitle = null;
            target.mTvTvAddress = null;
            target.mIvOpenOutMap = null;
        }
    }
}
