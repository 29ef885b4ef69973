/*
 * Shows a bottom-aligned, full-screen dialog with no title that walks the user through province,
 * city and county lists. Each level asked for by the select type gets its own pager tab. Each
 * level is a SelectAreaFragment child. When a child posts a pick on the event bus, this dialog
 * renames that level's tab, turns the pager and hands the pick to the next fragment so it loads
 * the next list. Once the deepest level asked for is picked, it dismisses instead. mFragments and
 * mTitles must stay the same length and order, since the pager adapter pairs them by index.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectAreaDialogFragment extends DialogFragment {

    /**
     * Depth of the picker, read from the "selectType" argument; it stays 0 when there are no
     * arguments, and only 19, 23 and 24 build any pages.
     */
    private int mSelectType;
    /**
     * Fragments for levels that were not asked for stay null, which the root-view click handler
     * checks before calling each one.
     */
    private SelectAreaFragment mProvinceFragment;
    private SelectAreaFragment mCityFragment;
    private SelectAreaFragment mAreaFragment;
    private TabLayout mTabLayout;
    private ControllableScrollViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mSelectType = getArguments().getInt("selectType");
        }
        // Registered before any page exists so that picks posted by the child fragments reach the
        // @Subscribe handlers below.
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content view is set, which
        // happens only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The content view is passed only for layout params; attachToRoot is false because
        // DialogFragment attaches the returned view itself.
        View mFilterView = inflater.inflate(R.layout.window_select_area, (ViewGroup) window.findViewById(android.R.id.content), false);
        findView(mFilterView);

        // The transparent background and whole-screen size let the inflated root view cover the
        // screen, so taps not taken by a child land on root_view, which findView treats as
        // confirm-and-close.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(DisplayUtil.getScreenWidthPixel(), DisplayUtil.getScreenHeightPixel());

        return mFilterView;
    }

    /**
     * Wires the views, builds one page per level for mSelectType, and sets up the remove and
     * root-view clicks; it runs once per onCreateView.
     */
    private void findView(View view) {
        RelativeLayout mRootView = (RelativeLayout) view.findViewById(R.id.root_view);
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        TextView mTvRemove = (TextView) view.findViewById(R.id.btn_remove);
        mViewPager = (ControllableScrollViewPager) view.findViewById(R.id.my_view_pager);
        // 19: province only, 23: province and city, 24: province, city and county
        if (mSelectType == 19) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE).create();
            mFragments.add(mProvinceFragment);
            mTitles.add("省");
        } else if (mSelectType == 23) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_CITY).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mTitles.add("省");
            mTitles.add("市");
        } else if (mSelectType == 24) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_CITY).create();
            mAreaFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_AREA).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mFragments.add(mAreaFragment);
            mTitles.add("省");
            mTitles.add("市");
            mTitles.add("县");
        }

        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, mTitles);

        mViewPager.setAdapter(adapter);
        // Size minus one keeps every page alive, e.g. the 3 pages of type 24 give a limit of 2, so
        // the city and county fragments exist when a pick is forwarded to them.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
        // The remove button posts EventRemoveCityValue and closes without posting any pick.
        RxViewUtil.clicks(mTvRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventRemoveCityValue());
                dismiss();
            }
        });
        // A tap on the root view re-posts each existing level's stored pick through confirmSelect,
        // province first and county last, then closes; a level with nothing picked posts null,
        // which the handlers below ignore.
        RxViewUtil.clicks(mRootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProvinceFragment != null) {
                    mProvinceFragment.confirmSelect();
                }
                if (mCityFragment != null) {
                    mCityFragment.confirmSelect();
                }
                if (mAreaFragment != null) {
                    mAreaFragment.confirmSelect();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * A province pick closes a type-19 dialog; deeper types show the province name on tab 0, turn
     * to page 1 and make the city fragment load the list under that province's id.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.mProvinceCity != null) {
            if (mSelectType == 19) {
                dismiss();
            } else {
                mTabLayout.getTabAt(0).setText(event.mProvinceCity.name);
                mViewPager.setCurrentItem(1);
                mCityFragment.setProvice(event.mProvinceCity);
            }
        }
    }

    /**
     * Same step one level down: type 23 closes on a city pick, while type 24 renames tab 1, turns
     * to page 2 and passes the city to the county fragment.
     */
    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            if (mSelectType == 23) {
                dismiss();
            } else {
                mTabLayout.getTabAt(1).setText(event.mProvinceCity.name);
                mViewPager.setCurrentItem(2);
                mAreaFragment.setCity(event.mProvinceCity);
            }
        }
    }

    /**
     * Only type 24 has a county page, so only it closes here; a null pick is ignored.
     */
    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            if (mSelectType == 24) {
                dismiss();
            }
        }
    }

}
