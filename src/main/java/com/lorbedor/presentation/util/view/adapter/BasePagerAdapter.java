/*
 * Feeds a FragmentPagerAdapter from a list of fragments and a matching list of titles, where title
 * i belongs to fragment i. The page count comes from the fragment list alone; the titles may be
 * fewer or missing.
 */
package com.lorbedor.presentation.util.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments with their titles, title i belonging to fragment i.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        // The array is wrapped as a fixed-size list. A null array leaves every page without a
        // title.
        this(fm, fragments, titles == null ? null : Arrays.asList(titles));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so getItem is not reached for it.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the titles, or any page when there are no titles, gets a null
        // title rather than an exception.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
