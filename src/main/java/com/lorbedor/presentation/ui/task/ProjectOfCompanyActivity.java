/*
 * Hosts a single ProjectOfCompanyFragment for one company. It forwards the company id, name and
 * enable flag it received as arguments, and tags the fragment with this activity's TAG as parent,
 * which the fragment compares against in its setView.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class ProjectOfCompanyActivity extends BaseActivityV2{
    public static final String TAG = ProjectOfCompanyActivity.class.getSimpleName();
    @Arg
    @State
    String companyId;

    @Arg
    @State
    String companyName;

    @Arg
    @State
    boolean isEnable = true;

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_of_company;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The activity has no presenter of its own; all loading is done by the hosted fragment.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(companyName);
    }

    @Override
    protected void initData() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager puts the earlier fragment back into the container,
        // so adding another one here would stack a duplicate.
        if (manager.findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // The arguments injected in initInjector are passed on unchanged.
        ProjectOfCompanyFragment projectOfCompanyFragment = Bundler.projectOfCompanyFragment(false).companyId(companyId).companyName(companyName).isEnable(isEnable).parent(TAG).create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragment_container,projectOfCompanyFragment,ProjectOfCompanyFragment.TAG);
        transaction.commit();
    }
}
