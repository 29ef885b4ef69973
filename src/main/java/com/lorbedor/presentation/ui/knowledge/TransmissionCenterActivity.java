/*
 * Shows three transfer-list fragments (titled loading, uploaded and downloaded) in a ViewPager
 * with sliding tabs, and builds them only after write-external-storage permission is granted.
 * currentPosition follows the selected tab so that the Up button first asks the visible fragment
 * to reSet when its adapter's showType is not 0; otherwise it finishes the activity. The pager
 * adapter's instantiateItem replaces mFragments entries and the three typed fields with whatever
 * fragment the FragmentManager returns. After recreation, the fields therefore point at the
 * restored instances.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class TransmissionCenterActivity extends BaseActivityV2{

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;

    /**
     * Null until permission is granted, which is why onOptionsItemSelected null-checks them.
     */
    private LoadingFragment mLoadingFragment;
    private UploadedFragment mUploadedFragment;
    private DownloadedFragment mDownloadedFragment;

    /**
     * List order fixes the tab positions 0, 1 and 2, which instantiateItem, getPageTitle and
     * onOptionsItemSelected all assume.
     */
    private List<BaseFragmentV2> mFragments = new ArrayList<>();

    /**
     * Starts at 0 to match the pager's first page and changes only in onPageSelected.
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission_center;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.load_list));
        setShadowViewVisible(false);
        // The pager is set up inside onNext, so nothing exists until the permission result
        // arrives.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            mLoadingFragment = Bundler.loadingFragment().create();
                            mUploadedFragment = Bundler.uploadedFragment().create();
                            mDownloadedFragment = Bundler.downloadedFragment().create();
                            mFragments.add(mLoadingFragment);
                            mFragments.add(mUploadedFragment);
                            mFragments.add(mDownloadedFragment);
                            DownUploadPagerAdapter adapter = new DownUploadPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(adapter);
                            mSlidingTabLayout.setWhiteTabStyle();
                            mSlidingTabLayout.setViewPager(mViewPager);
                            // With three pages, a limit of 2 keeps every fragment alive, so the
                            // typed fields keep pointing at attached fragments.
                            mViewPager.setOffscreenPageLimit(2);

                            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
                            {

                                @Override
                                public void onPageScrolled(int position, float positionOffset,
                                                           int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    currentPosition = position;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        } else {
                            // When permission is denied, only a message is shown; the pager never
                            // gets an adapter.
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (currentPosition == 0) {
                if (mLoadingFragment != null && mLoadingFragment.getAdapter() != null) {
                    // A non-zero showType is reset and the press is consumed. At 0 the activity
                    // finishes, but execution still falls through to super.onOptionsItemSelected.
                    // When the fragment or its adapter is null, this branch does nothing.
                    if (mLoadingFragment.getAdapter().showType != 0) {
                        mLoadingFragment.reSet();
                        return true;
                    } else {
                        finish();
                    }
                }
            }
            if (currentPosition == 1) {
                if (mUploadedFragment != null && mUploadedFragment.getAdapter() != null) {
                    if (mUploadedFragment.getAdapter().showType != 0) {
                        mUploadedFragment.reSet();
                        return true;
                    } else {
                        finish();
                    }
                }
            }
            if (currentPosition == 2) {
                if (mDownloadedFragment != null && mDownloadedFragment.getAdapter() != null) {
                    if (mDownloadedFragment.getAdapter().showType != 0) {
                        mDownloadedFragment.reSet();
                        return true;
                    } else {
                        finish();
                    }
                }
            }
        }

        // Reached for non-home items, after finish(), or when the current tab's fragment is not
        // ready.
        return super.onOptionsItemSelected(item);
    }

    private class DownUploadPagerAdapter extends FragmentPagerAdapter {

        public DownUploadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 3 here, because the adapter is created only after all three fragments are
            // added.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager reuses restored fragments, so point the fields at them.
            Object item = super.instantiateItem(container, position);
            // Keeping the list entry in step with the returned instance keeps getItem and the
            // typed fields consistent. The casts below rely on positions 0 to 2 holding those
            // exact types.
            mFragments.set(position, (BaseFragmentV2) item);
            switch (position) {
                case 0:
                    mLoadingFragment = (LoadingFragment) item;
                    break;
                case 1:
                    mUploadedFragment = (UploadedFragment) item;
                    break;
                case 2:
                    mDownloadedFragment = (DownloadedFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position outside 0 to 2 gets an empty title.
            String pageTitle = "";
            switch (position) {
                case 0:
                    pageTitle = getString(R.string.loading_);
                    break;
                case 1:
                    pageTitle = getString(R.string.uploaded);
                    break;
                case 2:
                    pageTitle = getString(R.string.downloaded);
                    break;
            }

            return pageTitle;
        }
    }
}
