/*
 * Serves fragment pages from the fragment and title lists given at construction, pairing them by
 * index.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with titles, title i belonging to fragment i.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    private final List<String> mTitles;

    public HomePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the list held by reference, so later changes to it show up here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragments; those pages get a null title instead
        // of an exception.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
