/*
 * Builds a filter bar: a horizontal row of tab labels, optionally followed by a filter icon with a
 * count badge, above a frame that holds a tinted mask and a popup list. Tapping a tab fills the
 * shared DropDownItemAdapter with that tab's options and opens the popup. Picking an option stores
 * its index for that tab, notifies the FilterChangeListener and closes the popup, and closing
 * relabels the tab with the chosen option. mCurrentTabIndex is the shared state that every method
 * checks, and setDropDownMenu must run before any tab, popup or selection method is used.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;

import java.util.ArrayList;
import java.util.List;

public class TaskFilterDropMenu extends LinearLayout {


    /**
     * -1 means the popup is closed; any other value is the open tab's index into mTabViewList,
     * mTabItems and mTabCheckedItemIndex.
     */
    private int mCurrentTabIndex = -1;

    private int mTextSelectedColor = 0xFF890C85;
    private int mTextUnselectedColor = 0xFF111111;
    private int mMaskColor = 0X99000000;
    /**
     * Holds one option list per tab, in tab order; the adapter is handed these same list objects
     * when a tab opens.
     */
    private List<List<String>> mTabItems = new ArrayList<>();
    private List<TextView> mTabViewList = new ArrayList<>();
    private DropDownItemAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout mTaViewGroup;
    private FrameLayout mPopupMenuViews, mContainerView;
    private View mMaskView;
    /**
     * Drawable resource ids read from the tfdm_tabSelectedIcon and tfdm_tabUnselectedIcon
     * attributes and drawn at the right end of each tab label.
     */
    private int mTabSelectedIcon;
    private int mTabUnselectedIcon;
    private FilterChangeListener mFilterChangeListener;
    private FilterIconClickListener mFilterIconClickListener;
    /**
     * Holds the chosen option index for each tab. Every entry starts at 0, so a tab's first option
     * counts as chosen until the user picks another.
     */
    private int[] mTabCheckedItemIndex;
    private RelativeLayout mFilterView;
    private TextView mTvCount;
    private ImageView mFilterIcon;

    public TaskFilterDropMenu(Context context) {
        this(context, null);
    }

    public TaskFilterDropMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFilterDropMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int menuBackgroundColor = 0xffffffff;
        // Each attribute falls back to the field's current value, so the constants above act as
        // defaults; the TypedArray is recycled once every value has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TaskFilterDropMenu);
        mTextSelectedColor = ta.getColor(R.styleable.TaskFilterDropMenu_tfdm_textSelectedColor, mTextSelectedColor);
        mTextUnselectedColor = ta.getColor(R.styleable.TaskFilterDropMenu_tfdm_textUnselectedColor, mTextUnselectedColor);
        menuBackgroundColor = ta.getColor(R.styleable.TaskFilterDropMenu_tfdm_menuBackgroundColor, menuBackgroundColor);
        mMaskColor = ta.getColor(R.styleable.TaskFilterDropMenu_tfdm_maskColor, mMaskColor);
        mTabSelectedIcon = ta.getResourceId(R.styleable.TaskFilterDropMenu_tfdm_tabSelectedIcon, mTabSelectedIcon);
        mTabUnselectedIcon = ta.getResourceId(R.styleable.TaskFilterDropMenu_tfdm_tabUnselectedIcon, mTabUnselectedIcon);
        ta.recycle();

        //init TabMenu
        mTaViewGroup = new LinearLayout(context);
        mTaViewGroup.setOrientation(HORIZONTAL);
        mTaViewGroup.setBackgroundColor(menuBackgroundColor);
        // 16dp is converted to pixels for the bar's padding on all sides; at a density of 2, for
        // example, this gives 32px.
        int margin = dpTpPx(16f);
        mTaViewGroup.setPadding(margin, margin, margin, margin);
        // The bar is child 0 and the popup container is child 1, so in this vertical layout the
        // popup area sits directly below the bar.
        addView(mTaViewGroup, 0);

        mContainerView = new FrameLayout(context);
        mContainerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContainerView, 1);
    }

    /**
     * init DropDownMenu
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<List<String>> tabMenus,
                                boolean isShowFilterIcon) {
        // The counts must match because switchMenu and closeMenu index mTabItems with the same tab
        // index used for mTabViewList.
        if (tabTexts.size() != tabMenus.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        mTabCheckedItemIndex = new int[tabTexts.size()];
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
            mTabCheckedItemIndex[i] = 0;
        }
        //init FilterIcon
        if (isShowFilterIcon) {
            // The icon is added after every tab, so tab i stays child i of mTaViewGroup, which
            // setTabText depends on.
            mFilterView = (RelativeLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_task_tab_filter_icon, mTaViewGroup, false);
            mFilterIcon = (ImageView) mFilterView.findViewById(R.id.iv_filter_icon);
            mTvCount = (TextView) mFilterView.findViewById(R.id.tv_count);
            mTaViewGroup.addView(mFilterView);
            mFilterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFilterIconClickListener != null) {
                        mFilterIconClickListener.onFilterIconClick(view);
                    }
                }
            });
        }

        //init popupMenuViews
        mTabItems = tabMenus;
        mMaskView = new View(getContext());
        mMaskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMaskView.setBackgroundColor(mMaskColor);
        // The mask fills the container behind the list, so a tap outside the options closes the
        // menu.
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Index 0 puts the mask under the popup frame added next at index 1.
        mContainerView.addView(mMaskView, 0);
        mMaskView.setVisibility(GONE);

        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        mContainerView.addView(mPopupMenuViews, 1);
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setBackgroundColor(mTextSelectedColor);
        FrameLayout.LayoutParams rvParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(rvParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DropDownItemAdapter(getContext());
        mAdapter.setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            public void onItemClick(int checkedPosition) {
                // A tap while no tab is open is ignored. Otherwise the index is stored before the
                // listener runs and before closeMenu reads it to relabel the tab.
                if (mCurrentTabIndex != -1) {
                    mTabCheckedItemIndex[mCurrentTabIndex] = checkedPosition;
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onChanged(mCurrentTabIndex, checkedPosition);
                    }
                    TaskFilterDropMenu.this.closeMenu();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mPopupMenuViews.addView(mRecyclerView);
    }

    private void addTab(@NonNull List<String> tabTexts, int i) {
        // Inflating with mTaViewGroup as parent gives the label LinearLayout margin params, which
        // the margin code below casts to.
        final TextView tabView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_task_filter_tab_text, mTaViewGroup, false);
        tabView.setTextColor(mTextUnselectedColor);
        tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabUnselectedIcon), null);
        tabView.setText(tabTexts.get(i));
        // Every tab except the last gets a 10dp right margin, so no gap trails after the final
        // label.
        if (i != tabTexts.size() - 1) {
            //设置距离右边的margin
            ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) tabView.getLayoutParams();
            mlp.setMargins(0, 0, dpTpPx(10f), 0);
            tabView.setLayoutParams(mlp);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tabView);
            }
        });
        // The list and the bar receive the tab in the same order, so index i refers to the same
        // label in both.
        mTabViewList.add(tabView);
        mTaViewGroup.addView(tabView);
    }


    /**
     * 切换菜单
     */
    private void switchMenu(View target) {
        System.out.println(mCurrentTabIndex);
        // Walks every tab. If the tapped tab is already open, the menu closes; otherwise the
        // tapped tab becomes selected and every other tab is reset. For example, with tab 0 open,
        // tapping tab 2 skips the open animation, loads tab 2's options and checked index, and
        // sets mCurrentTabIndex to 2.
        for (int i = 0; i < mTabViewList.size(); i++) {
            TextView tabView = mTabViewList.get(i);
            if (target == tabView) {
                if (mCurrentTabIndex == i) {
                    closeMenu();
                } else {
                    // The show animations run only when going from closed to open; switching
                    // straight between tabs only swaps the list contents.
                    if (mCurrentTabIndex == -1) {
                        mPopupMenuViews.setVisibility(View.VISIBLE);
                        mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        mMaskView.setVisibility(View.VISIBLE);
                        mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    }
                    // The checked position is set before setItems because only setItems triggers
                    // the rebind that applies it.
                    mAdapter.setCheckedPosition(mTabCheckedItemIndex[i]);
                    mAdapter.setItems(mTabItems.get(i));
                    mCurrentTabIndex = i;
                    tabView.setTextColor(mTextSelectedColor);
                    tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabSelectedIcon), null);
                }
            } else {
                tabView.setTextColor(mTextUnselectedColor);
                tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabUnselectedIcon), null);
            }
        }
    }

    /**
     * 关闭当前打开的菜单
     */
    public void closeMenu() {
        // This does nothing when the menu is already closed, so repeated calls from the mask, a
        // pick or a tab tap do no harm.
        if (mCurrentTabIndex != -1) {
            TextView currentTabView = mTabViewList.get(mCurrentTabIndex);
            currentTabView.setTextColor(mTextUnselectedColor);
            currentTabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(mTabUnselectedIcon), null);
            // The closing tab's label becomes its chosen option, so after the first close a tab
            // shows its selection instead of its initial text.
            currentTabView.setText(mTabItems.get(mCurrentTabIndex).get(mTabCheckedItemIndex[mCurrentTabIndex]));

            mPopupMenuViews.setVisibility(View.GONE);
            mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            mMaskView.setVisibility(View.GONE);
            mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // The reset comes last because the lines above still need the open tab's index.
            mCurrentTabIndex = -1;
        }
    }

    /**
     * 里层的子菜单是否打开
     */
    public boolean isShowing() {
        return mCurrentTabIndex != -1;
    }

    public void setFilterChangeListener(FilterChangeListener filterChangeListener) {
        this.mFilterChangeListener = filterChangeListener;
    }

    public void setFilterIconClickListener(FilterIconClickListener filterIconClickListener) {
        this.mFilterIconClickListener = filterIconClickListener;
    }

    /**
     * dp转px
     */
    private int dpTpPx(float dpVal) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating; 7dp at
        // a density of 1.5 is 10.5, which becomes 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, dm) + 0.5);
    }

    public void setTabText(String tabText) {
        // Only the open tab's label changes. Child index equals tab index here because the tabs
        // were added to the bar before the filter icon.
        if (mCurrentTabIndex != -1) {
            ((TextView) mTaViewGroup.getChildAt(mCurrentTabIndex)).setText(tabText);
        }
    }

    public void setTabClickable(boolean clickable) {
        // This affects only the tab labels; the mask, the list rows and the filter icon stay
        // clickable.
        for (int i = 0; i < mTabViewList.size(); i++) {
            mTabViewList.get(i).setClickable(clickable);
        }
    }

    public void updateTabSelectStatus(int tabIndex, int selectIndex) {
        // An out-of-range tab or option index is ignored, and so is every call made before
        // setDropDownMenu, while mTabItems is still empty. A valid call updates the stored index
        // and the label but leaves an open popup and the FilterChangeListener untouched.
        if (tabIndex >= 0 && tabIndex < mTabItems.size()) {
            if (selectIndex >= 0 && selectIndex < mTabItems.get(tabIndex).size()) {
                mTabCheckedItemIndex[tabIndex] = selectIndex;
                mTabViewList.get(tabIndex).setText(mTabItems.get(tabIndex).get(selectIndex));
            }
        }
    }

    public void toggleFilterIcon(boolean isDefault) {
        // mFilterIcon is only set when setDropDownMenu is asked to show the icon; in every other
        // case this call does nothing.
        if (mFilterIcon != null) {
            mFilterIcon.setImageResource(isDefault ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    public void toogleCount(int count) {
        if (mTvCount != null) {
            // A count of zero or less hides the badge instead of showing a number.
            if (count > 0) {
                mTvCount.setVisibility(VISIBLE);
                mTvCount.setText(String.valueOf(count));
            } else {
                mTvCount.setVisibility(GONE);
            }
        }
    }

}
