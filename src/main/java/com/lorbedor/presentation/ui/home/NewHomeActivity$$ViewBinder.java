package com.lorbedor.presentation.ui.home;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.HomeViewPage;

/**
 * ButterKnife view binder for NewHomeActivity. Each bound field is fetched with findRequiredView,
 * which throws when the id is missing from the layout, and is then cast to the field's type.
 */
public class NewHomeActivity$$ViewBinder<T extends NewHomeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name labels the error when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
        target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.fam, "field 'mFam'");
        target.mFam = finder.castView(view, R.id.fam, "field 'mFam'");
        view = finder.findRequiredView(source, R.id.nav_home, "field 'mNavHome'");
        target.mNavHome = finder.castView(view, R.id.nav_home, "field 'mNavHome'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.nav_footer, "field 'mTvFooter'");
        target.mTvFooter = finder.castView(view, R.id.nav_footer, "field 'mTvFooter'");
        view = finder.findRequiredView(source, R.id.v_notify_nav, "field 'mVNotifyNav'");
        // Fields declared as plain View take the found view without a cast.
        target.mVNotifyNav = view;
        view = finder.findRequiredView(source, R.id.v_notify_collaboration, "field 'mVNotifyCollaboration'");
        target.mVNotifyCollaboration = view;
        view = finder.findRequiredView(source, R.id.v_notify_message, "field 'mVNotifyMessage'");
        target.mVNotifyMessage = view;
        view = finder.findRequiredView(source, R.id.v_notify_contacts, "field 'mVNotifyContacts'");
        target.mVNotifyContacts = view;
        view = finder.findRequiredView(source, R.id.iv_collaboration, "field 'mIvCollaboration'");
        target.mIvCollaboration = finder.castView(view, R.id.iv_collaboration, "field 'mIvCollaboration'");
        view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
        target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
        view = finder.findRequiredView(source, R.id.iv_contacts, "field 'mIvContacts'");
        target.mIvContacts = finder.castView(view, R.id.iv_contacts, "field 'mIvContacts'");
        view = finder.findRequiredView(source, R.id.fab_invite, "field 'mFabInvite'");
        target.mFabInvite = finder.castView(view, R.id.fab_invite, "field 'mFabInvite'");
        view = finder.findRequiredView(source, R.id.fab_chat, "field 'mFabChat'");
        target.mFabChat = finder.castView(view, R.id.fab_chat, "field 'mFabChat'");
        view = finder.findRequiredView(source, R.id.fab_schedule, "field 'mFabSchedule'");
        target.mFabSchedule = finder.castView(view, R.id.fab_schedule, "field 'mFabSchedule'");
        view = finder.findRequiredView(source, R.id.fab_task, "field 'mFabTask'");
        target.mFabTask = finder.castView(view, R.id.fab_task, "field 'mFabTask'");
        view = finder.findRequiredView(source, R.id.fab_post, "field 'mFabPost'");
        target.mFabPost = finder.castView(view, R.id.fab_post, "field 'mFabPost'");
        view = finder.findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact'");
        target.mFabAddContact = finder.castView(view, R.id.fab_add_contact, "field 'mFabAddContact'");
        view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
        target.mVCover = view;
        view = finder.findRequiredView(source, R.id.v_shadow, "field 'mVShadow'");
        target.mVShadow = view;
        view = finder.findRequiredView(source, R.id.fl_toolbar, "field 'mToolbarLayout'");
        target.mToolbarLayout = view;
        view = finder.findRequiredView(source, R.id.rl_attendance, "field 'mRlAttendance'");
        target.mRlAttendance = finder.castView(view, R.id.rl_attendance, "field 'mRlAttendance'");
        view = finder.findRequiredView(source, R.id.rl_approval, "field 'mRlApproval'");
        target.mRlApproval = finder.castView(view, R.id.rl_approval, "field 'mRlApproval'");
        view = finder.findRequiredView(source, R.id.fab_scan, "field 'mFabScan'");
        target.mFabScan = finder.castView(view, R.id.fab_scan, "field 'mFabScan'");
        view = finder.findRequiredView(source, R.id.linaerbottom, "field 'linearbottom'");
        target.linearbottom = finder.castView(view, R.id.linaerbottom, "field 'linearbottom'");
        return unbinder;
    }

    /**
     * Subclasses can override this to supply an unbinder that also clears their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the activity until unbind is called. It can be used only once.
     */
    protected static class InnerUnbinder<T extends NewHomeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing target releases the activity and marks this unbinder as used.
            target = null;
        }

        /**
         * Nulls every bound field, so any view access after this point throws.
         */
        protected void unbind(T target) {
            target.mToolbarBase = null;
            target.mViewPager = null;
            target.mFam = null;
            target.mNavHome = null;
            target.mDrawerLayout = null;
            target.mTvFooter = null;
            target.mVNotifyNav = null;
            target.mVNotifyCollaboration = null;
            target.mVNotifyMessage = null;
            target.mVNotifyContacts = null;
            target.mIvCollaboration = null;
            target.mIvMessage = null;
            target.mIvContacts = null;
            target.mFabInvite = null;
            target.mFabChat = null;
            target.mFabSchedule = null;
            target.mFabTask = null;
            target.mFabPost = null;
            target.mFabAddContact = null;
            target.mVCover = null;
            target.mVShadow = null;
            target.mToolbarLayout = null;
            target.mRlAttendance = null;
            target.mRlApproval = null;
            target.mFabScan = null;
            target.linearbottom = null;
        }
    }
}
