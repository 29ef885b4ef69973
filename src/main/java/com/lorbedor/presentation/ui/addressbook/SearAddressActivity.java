/*
 * Lets the user search for places by keyword and pick one, publishing the choice on the event bus.
 * Once location permission is granted, an AMap location client supplies the current city code,
 * which later searches use as the query's city. Typing in the search view is debounced by 600 ms,
 * and each settled value starts an asynchronous POI search. Its callback, onPoiSearched, refills
 * the shared locationList shown by the adapter and clears selectedList. Tapping an item posts an
 * EventSearchLocationClick with the chosen location, the current keywords and the full result
 * list, then finishes the activity.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.view.ISearchAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 搜索地点
 */
@RequireBundler
public class SearAddressActivity extends BaseActivityV2 implements ISearchAddressView, PoiSearch.OnPoiSearchListener {

    private static final String TAG = SearAddressActivity.class.getSimpleName();

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.dl)
    DrawerLayout mDl;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.textview_no_data)
    TextView textview_no_data;

    /**
     * Initial search text from the launching intent; it is overwritten with each debounced query
     * and sent back in the click event.
     */
    @Arg
    String mKeyWords;
    /**
     * Optional argument filled by Bundler.inject; it may be null when the caller leaves it out.
     */
    @Arg
    @Required(false)
    String uniqueId;

    private AutoCompleteTextView searchTextView;
    private AMapLocationClient locationClient;
    private LinearLayoutManager layoutManager;
    /**
     * locationList and selectedList are handed to the adapter by reference, so they are cleared
     * and refilled in place, followed by notifyDataSetChanged, rather than replaced.
     */
    private List<Location> locationList = new ArrayList<>();
    private List<Location> selectedList = new ArrayList<>();
    private AddressLocationAdapter addressLocationAdapter;

    private PoiResult poiResult; // poi返回的结果
    /**
     * Only read when a query is built, so each search asks for the first page.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * The latest query; onPoiSearched compares each result against it, so responses to earlier
     * keystrokes are dropped.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    private MaterialDialog mCreatingDialog;

    /**
     * City code from the last successful location fix; a search made before the first fix passes
     * an empty string as the city.
     */
    private String currentCity = "";

    /**
     * Kept so onDestroy can unsubscribe the debounced text stream.
     */
    private Subscription mTextSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sear_address;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter; searching goes straight through PoiSearch and its callback
        // on this activity.
        return null;
    }

    @Override
    protected void setView() {
        mSearchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        searchTextView = initSearchView();
        // Prefills the keyword and puts the cursor at its end; RxBinding's textChanges emits the
        // current text on subscribe, so this initial keyword is also searched once the debounce
        // expires.
        searchTextView.setText(mKeyWords);
        searchTextView.setSelection(searchTextView.getText().length());

        // debounce waits until typing pauses for 600 ms, so typing a four-letter word quickly
        // gives one search instead of four; debounce emits on a background scheduler, which is why
        // observeOn moves to the main thread before mKeyWords changes and the search starts.
        mTextSubscription = RxTextView.textChanges(searchTextView).debounce(600, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        String key = charSequence.toString();
                        return key;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mKeyWords = s;
                        startSearch(s);
                    }
                });

        // Closing the search view closes the whole screen, and returning true consumes the close
        // event.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                finish();
                return true;
            }
        });
        setListener();
    }

    /**
     * Each call builds a new query and PoiSearch, replacing the stored query that onPoiSearched
     * checks results against.
     */
    private void startSearch(String s) {
        // The second argument is a list of categories separated by "|". The third argument is the
        // city code that location stored, empty until it succeeds.
        query = new PoiSearch.Query(s, "汽车服务|汽车销售|汽车维修|摩托车服务|"
                + "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", currentCity);
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);
        // Results are limited to the city given in the query, which is currentCity.
        query.setCityLimit(true);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        mRvFilter.setLayoutManager(layoutManager);
        addressLocationAdapter = new AddressLocationAdapter(this.locationList, this.selectedList, this);
        mRvFilter.setAdapter(addressLocationAdapter);
        // Single selection: selectedList is emptied before the tapped item is added, the list is
        // redrawn to show it, and the posted event carries the whole current result list as well.
        addressLocationAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int position, Location addressModel) {
                selectedList.clear();
                selectedList.add(addressModel);
                addressLocationAdapter.notifyDataSetChanged();
                EventSearchLocationClick searchLocationClick = new EventSearchLocationClick(addressModel, mKeyWords, locationList);
                MDEventBus.getBus().post(searchLocationClick);
                finish();
            }
        });
    }

    /**
     * Lets the search view take the full width, turns off the full-screen landscape editor, and
     * opens it expanded, then returns its internal text field.
     */
    private AutoCompleteTextView initSearchView() {
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mSearchView.setIconified(false);
        searchTextView = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
        try {
            // Reflection writes the private cursor drawable field of TextView; if that fails, the
            // exception is printed and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);//这里设置自定义的光标颜色
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchTextView;
    }

    @Override
    protected void initData() {
        // Location starts only when permission is granted; otherwise the empty-state text is
        // shown, while typed searches still run with an empty city.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            initLocation();
                        } else {
                            showNodata();
                        }
                    }
                });
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * Only a fix with error code 0 changes currentCity; the buffer builds a readable report of
     * either the fix or the error, and currentCity is the only state this listener keeps.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            VdsAgent.onLocationChanged(this, location);
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");

                    currentCity = location.getCityCode();
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
            }
        }
    };

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void initToolbar() {
        // The toolbar comes from this layout, so mToolbar is pointed at the bound view before the
        // base setup runs on it.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected final void setStatusBar() {

    }

    @Override
    public void showNodata() {
        textview_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNodata() {
        textview_no_data.setVisibility(View.INVISIBLE);
    }

    /**
     * stopLocation halts updates; destroyLocation then releases the client and nulls the field, so
     * a repeated call does nothing.
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Unsubscribing stops a pending debounced value from starting a search after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation();
        destroyLocation();
        if (mTextSubscription != null) {
            mTextSubscription.unsubscribe();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A null result, or one without a query, shows the no-data text; a result whose query is
        // not the latest one is ignored and leaves the list as it is.
        if (result != null && result.getQuery() != null) {
            if (result.getQuery().equals(query)) {// 是否是同一条
                List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                StringBuffer buffer = new StringBuffer();
                // Both lists are cleared before refilling, so a previous selection never survives
                // a new matching result.
                locationList.clear();
                selectedList.clear();
                if (poiItems != null && poiItems.size() > 0) {
                    // hideNodata uses INVISIBLE rather than GONE, so the empty-state view keeps
                    // its place in the layout.
                    hideNodata();
                    locationList.addAll(Location.transformPoiItemList2LocationList(poiItems));
                } else {
                    showNodata();
                }
                addressLocationAdapter.notifyDataSetChanged();
            }
        } else {
            showNodata();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void showLoading() {
        // Same lazy pattern as the scanner screen: the dialog is built once with autoDismiss off
        // and outside touches ignored, then shown again on later calls.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this).content(R.string.loading_dot)
                    .contentGravity(GravityEnum.CENTER).progress(true, 0).autoDismiss(false).build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }
}
