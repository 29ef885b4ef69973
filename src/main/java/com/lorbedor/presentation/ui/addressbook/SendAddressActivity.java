/*
 * Lets the user pick a place on a map from nearby points of interest, either to upload as an
 * attendance address (type 1) or to send in a chat (type 2). initData checks GPS and permissions,
 * then setMap registers the activity as the map's location source. activate starts a location
 * client. onLocationChanged builds the current location and runs a nearby POI search, and
 * onPoiSearched refills locationList and preselects its first entry. Camera moves also trigger
 * nearby searches. Results from the search screen arrive through the event bus in onSearchClick,
 * which sets mIsSeared for one second to silence camera- and location-driven searches. Menu
 * actions either upload the selection as JSON through the presenter, or post it as an event and
 * finish.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.model.AddressModel;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.system.GPSUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 上传，选择考勤地址
 */
@RequireBundler
public class SendAddressActivity extends BaseActivityV2 implements
        ISendAddressView, LocationSource,
        AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * These are source-retention int constants marking the allowed mType values. setView and
     * onCreateOptionsMenu branch on them, and any value other than 1 gets the send menu.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Upload_Address = 1;//为考勤范围时
        int Select_Chat_Address = 2;//为发送聊天信息时
    }

    /**
     * Bundler.inject in initInjector fills this from the launching extras.
     */
    @Arg
    @Type
    int mType;

    @Inject
    ISendAddressPresenter mPresenter;

    /**
     * This is optional. When non-null, onMapLoaded centres the map on it instead of zooming in.
     */
    @Required(false)
    @Arg
    Location addressModel;
    /**
     * It is passed to the presenter with the upload and forwarded to the search screen.
     */
    @Arg
    String uniqueId;

    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;

    /**
     * The client exists only between activate and deactivate and is null otherwise.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    /**
     * Holds the last successful fix. In upload mode onPoiSearched puts it at the head of every
     * result list.
     */
    private Location mCurrentLocation;

    //poilist
    private final int RESULT_LOCATION = 0;
    @BindView(R.id.tv_search_key)
    TextView mTvSearchKey;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.linearlayout_search_address)
    RelativeLayout mLinearlayoutSearchAddress;
    private AddressLocationAdapter addressLocationAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * This is the same list instance the adapter reads. An item click keeps at most one element,
     * and the upload loop handles any size.
     */
    private List<Location> selectedList = new ArrayList<>();
    /**
     * The adapter holds this instance, so it is only mutated in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<Location> locationList=new ArrayList<>();//存放地址信息的集合
    /**
     * Rebuilt from selectedList on each upload, then serialised to JSON.
     */
    private List<AddressModel> uploadAddress=new ArrayList<>();//存放考勤地址的list集合

    //poisearch
    private PoiSearch.Query query;
    /**
     * Replaced on every search. Its listener is this activity, so results always land in
     * onPoiSearched.
     */
    private PoiSearch poiSearch;
    /**
     * Mirrors the search text through the textChanges subscription and becomes the POI query
     * keyword.
     */
    private String mKeyWords;
    @BindView(R.id.textveiw_open_location)
    TextView mTextveiwOpenLocation;
    @BindView(R.id.tv_waring)
    TextView mTvWaring;
    @BindView(R.id.linearlayout_location_null)
    LinearLayout mLinearlayoutLocationNull;
    @BindView(R.id.tv_area_info)
    TextView mTvAreaInfo;
    @BindView(R.id.recyclerview_send_address)
    RecyclerView mRecyclerviewSendAddress;
    @BindView(R.id.linearlayout_location_list)
    LinearLayout mLinearlayoutLocationList;
    @BindView(R.id.activity_send_address)
    LinearLayout mActivitySendAddress;


    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // The map view needs the saved state to restore its drawing state.
        mapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_address;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields (mType, addressModel, uniqueId) from the intent extras.
        Bundler.inject(this);
        // Registers the @Subscribe handlers. onDestroy unregisters them.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Only the upload mode shows the area info line.
        if (mType == Type.Upload_Address) {//上传时
            setTitle(R.string.upload_address);
            mTvAreaInfo.setVisibility(View.VISIBLE);
        } else if (mType == Type.Select_Chat_Address) {//发送时
            setTitle(R.string.location);
            mTvAreaInfo.setVisibility(View.GONE);
        }
        setListener();
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        // The adapter gets the two list instances themselves, so later in-place changes only need
        // a notify.
        addressLocationAdapter = new AddressLocationAdapter(locationList, selectedList, this );
        addressLocationAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int position, Location addressModel) {
                // Single choice: the clicked item replaces any earlier selection.
                selectedList.clear();
                selectedList.add(addressModel);
                addressLocationAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerviewSendAddress.setLayoutManager(layoutManager);
        mRecyclerviewSendAddress.setAdapter(addressLocationAdapter);

        RxViewUtil.clicks(mTextveiwOpenLocation)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // If GPS is already on, the warning was about permission, so it opens the
                        // permission settings. Otherwise it opens GPS settings with
                        // RESULT_LOCATION so that onActivityResult reruns initData.
                        if (GPSUtil.isOPen(SendAddressActivity.this)) {
                            Intent intent = DeviceUtil.getPermissionIntent(SendAddressActivity.this);
                            startActivity(intent);
                        } else {
                            GPSUtil.openGPSSetting(null, SendAddressActivity.this, RESULT_LOCATION);
                        }
                    }
                });
        RxViewUtil.clicks(mLinearlayoutSearchAddress)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the search screen with the current keyword. Its choice comes back
                        // as an EventSearchLocationClick.
                        Bundler.searAddressActivity(mKeyWords).uniqueId(uniqueId).start(SendAddressActivity.this);
                    }
                });
        // textChanges also emits the current text once on subscription, so the placeholder state
        // is set from the start.
        RxTextView.textChanges(mTvSearchKey)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        mKeyWords= mTvSearchKey.getText().toString();
                        // The search placeholder shows only while the field is empty.
                        if (TextUtils.isEmpty(charSequence)) {
                            mLlSearch.setVisibility(View.VISIBLE);
                        } else {
                            mLlSearch.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_LOCATION (0) is used by both the GPS button and the GPS dialog, so returning from
        // either rechecks GPS and permissions.
        if (requestCode == RESULT_LOCATION) {
            initData();
        }
    }

    @Override
    protected void initData() {
        if (GPSUtil.isOPen(this)) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(RxUtil.applyAsySchedulers())
                    .all(new Func1<Permission, Boolean>() {
                        @Override
                        public Boolean call(Permission permission) {
                            return permission.granted;
                        }
                    })
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean permission) {
                            if (permission) {
                                hideLocationNull();//隐藏没有打开gps或者服务时的提示
                                // The null check keeps a repeated initData, such as after
                                // returning from settings, from redoing setMap and its listeners.
                                if (aMap == null) {
                                    aMap = mapView.getMap();
                                    uiSettings = aMap.getUiSettings();
                                    setMap();//设置地图
                                }
                            } else {
                                mTvWaring.setText(R.string.location_warning);
                                showLocationNull();//没有权限时，显示提示
                                DeviceUtil.showNoPermissionDialog(SendAddressActivity.this,
                                        getString(R.string.need_location_permission));
                            }
                        }
                    });
        } else {
            // With GPS off, only the warning text and the dialog are set. The map stays unset
            // until initData runs again.
            mTvWaring.setText(R.string.need_open_gps);
            GPSUtil.showRequestGPSDialog(this, RESULT_LOCATION);
        }
    }

    /**
     * 设置地图参数
     */
    private void setMap() {
        //定位蓝点的样式
        myLocationStyle = new MyLocationStyle();
        // These three style calls make the accuracy circle fully transparent with no border.
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位的精度圈的填充颜色
        myLocationStyle.strokeWidth(0);//设置圆圈的边框大小
        aMap.setMyLocationStyle(myLocationStyle);

        // Once the location layer is enabled on the next line, the map calls activate, which
        // starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        uiSettings.setMyLocationButtonEnabled(true);// 是否允许显示定位按钮
        // This dialog is dismissed by hideLoading in onPoiSearched.
        showLoading(R.string.loading_dot);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {                //地图加载完成状态监听；
                // When editing, the map keeps its zoom and only recentres. Otherwise it zooms to
                // one level below the maximum, for example 18 when the maximum is 19.
                if (addressModel != null) {//修改考勤范围时
                    LatLng lastPosition = new LatLng(addressModel.getLatitude(), addressModel.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastPosition));
                } else {//新建考勤范围，或聊天中发送地址时
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1.0f));//放大到比最大级别小一级
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A finished camera move searches around the new centre, except within a second of
                // a search-screen result.
                if(!mIsSeared) {
                    LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    updateLocationInfo(latLonPoint);
                }
            }
        });
    }

    /**
     * Searches around a map point using the current keyword and an empty city, within 300 metres.
     * Unlike the AMapLocation overload, it shows no loading dialog.
     */
    private void updateLocationInfo(LatLonPoint location) {
        //搜索中心点经纬度
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        query = new PoiSearch.Query(TextUtils.isEmpty(mKeyWords) ? "" : mKeyWords,
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
                "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only the first page of at most 50 results is requested, so the list never holds more
        // than 50 POIs plus the current location.
        query.setPageSize(50);// 设置每页最多返回多少条poi
        query.setPageNum(0);//设置查询页码
        query.setCityLimit(true);

        poiSearch = new PoiSearch(this, query);
        // The search area is a 300 metre circle around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(
                latLonPoint, 300, false));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//开始搜索
    }

    private void updateLocationInfo(AMapLocation location) {
        // Clearing the text fires the textChanges subscription synchronously, which resets
        // mKeyWords to empty. The query below then uses an empty keyword, so a new fix searches
        // everything nearby.
        mTvSearchKey.setText("");
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        query = new PoiSearch.Query(TextUtils.isEmpty(mKeyWords) ? "" : mKeyWords,
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
                location.getCity());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(50);// 设置每页最多返回多少条poi
        query.setPageNum(0);//设置查询页码
        query.setCityLimit(true);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(
                latLonPoint, 300, false));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        showLoading(R.string.loading_dot);
        poiSearch.searchPOIAsyn();//开始搜索
    }

    @Override
    public void showSuccess() {
        MaterialDialog.Builder builder=new MaterialDialog.Builder(this);
        builder.title(getResources().getString(R.string.upload_success));
        builder.content(getResources().getString(R.string.attance_config_upload_success));
        // The dialog only closes through its positive button, which finishes the activity.
        builder.canceledOnTouchOutside(false);
        builder.positiveText(getResources().getString(R.string.complete));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void ShowFailed(String error) {
        Toastor.showToast(this, error);
    }

    @Override
    public void showLocationNull() {
        // The warning panel and the list panel are shown alternately, never both.
        mLinearlayoutLocationNull.setVisibility(View.VISIBLE);
        mLinearlayoutLocationList.setVisibility(View.GONE);
    }

    @Override
    public void hideLocationNull() {
        mLinearlayoutLocationNull.setVisibility(View.GONE);
        mLinearlayoutLocationList.setVisibility(View.VISIBLE);
    }

    @Subscribe
    @Override
    public void updataLocation(Location event) {
        LatLng lastPosition = new LatLng(event.getLatitude(), event.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastPosition));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (mType == Type.Upload_Address) {//上传考勤地址
            // The upload mode offers the upload action and every other type offers the send
            // action, matching the two cases in onOptionsItemSelected.
            getMenuInflater().inflate(R.menu.menu_wifi_upload, menu);
        }else{
            getMenuInflater().inflate(R.menu.menu_only_send, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        switch (id){
            case R.id.action_upload_wifi://上传选中的地址
                Gson gson=new Gson();
                // Each selected Location becomes an AddressModel. A title equal to the
                // current-location label is replaced by the detail label. One selection yields a
                // JSON array with one object, uploaded with uniqueId.
                if (selectedList.size() > 0) {
                    uploadAddress.clear();
                    for (int i = 0; i<selectedList.size(); i++) {
                        AddressModel addressModel=new AddressModel();
                        addressModel.setAddressDetail(selectedList.get(i).getPosition());
                        addressModel.setAddressName(selectedList.get(i).getTitle());
                        addressModel.setLatitude(selectedList.get(i).getLatitude());
                        addressModel.setLongitude(selectedList.get(i).getLongitude());
                        if (selectedList.get(i).getTitle().equals(res().getString(R.string.current_location))) {
                            addressModel.setAddressName(res().getString(R.string.current_location_detail));
                        }
                        uploadAddress.add(addressModel);
                    }
                    String address=gson.toJson(uploadAddress);
                    mPresenter.uploadAddress(address,uniqueId);
                }else{
                    // An empty selection uploads nothing and shows an error instead.
                    showError(new CustomException(getString(R.string.select_address_notnull)));
                }
                break;
            case R.id.action_send://发送选中地址（也必须有地址）
                // Sending needs a selection and posts only the first entry. The activity then
                // closes.
                if (selectedList.size()==0) {
                    Toastor.showToast(this, R.string.no_selected_address);
                    break;
                }
                MDEventBus.getBus().post(new EventSendChatAddress(selectedList.get(0)));
                finishView();
                break;
            default:
                break;
        }
        // Both actions still fall through to the base handling, and its result is what is
        // returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void showLoading() {
        // The no-argument form shows the uploading message.
        showLoading(R.string.uploading_attance_config);
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so extra calls do nothing.
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    private MaterialDialog mCreatingDialog;

    /**
     * One dialog is reused. It keeps the text from its first creation, and later calls with
     * another id only show it again.
     */
    public void showLoading(int stringid) {
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(stringid)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();

            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates on pause. The client is destroyed, so a later activate builds a
        // new one.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);//在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Matches the register in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is always replaced, but a client is created only when none is running.
        this.onLocationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clears both the map listener and the client, so onLocationChanged ignores fixes until
        // activate runs again.
        if (onLocationChangedListener != null) {
            onLocationChangedListener = null;
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        VdsAgent.onLocationChanged(this, aMapLocation);//GrowingIO :: AutoTrack ::
        // A fix is ignored while a search result is being applied, when no map listener is set, or
        // when it is null. Error code 0 means success.
        if (!mIsSeared && onLocationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //显示系统小蓝点
                onLocationChangedListener.onLocationChanged(aMapLocation);
                //搜索当前位置数据
                mCurrentLocation = new Location();
                mCurrentLocation.setTitle(res().getString(R.string.current_location));
                mCurrentLocation.setLongitude(aMapLocation.getLongitude());
                mCurrentLocation.setLatitude(aMapLocation.getLatitude());
                mCurrentLocation.setCity(aMapLocation.getCity());
                mCurrentLocation.setCityCode(aMapLocation.getCityCode());
                mCurrentLocation.setDistrict(aMapLocation.getDistrict());
                mCurrentLocation.setPosition(aMapLocation.getAddress());
                // In upload mode the current location is put at the head right away. onPoiSearched
                // later rebuilds the list and puts it there again.
                if (mType == Type.Upload_Address) {
                    locationList.add(0,mCurrentLocation);//上传wifi时，列表时固定列表
                }
                // The new fix starts a city-limited nearby search. Its results replace the list.
                updateLocationInfo(aMapLocation);
            } else {
                // Failures are logged with code and text, and only the text is shown to the user.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                Toastor.showToast(this, aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        //搜索的关键字变化时，列表以及选中位置的信息应当更新
        hideLoading();
        // A null result leaves the current list and selection unchanged.
        if (poiResult == null) {
            return;
        }
        // Rebuilds the list from scratch. For example, three POIs in upload mode give current, p1,
        // p2, p3 with the current location selected, while chat mode selects p1.
        locationList.clear();
        selectedList.clear();
        // Scrolls back to the top so the preselected first entry is visible.
        layoutManager.scrollToPosition(0);
        locationList.addAll(Location.transformPoiItemList2LocationList(poiResult.getPois()));
        if (mCurrentLocation != null && mType == Type.Upload_Address) {
            locationList.add(0, mCurrentLocation);
        }
        if (!locationList.isEmpty()) {
            selectedList.add(locationList.get(0));
        }
        addressLocationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate, before the map view is used.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
    }

    //从 搜索 地址列表回来的时候，则设置定位到当前地址，并将其他按钮的点击事件屏蔽一会
    //boolean to ignore the event marker onCameraChangeFinish method.avoid Recursion the map and search conflict
    private boolean mIsSeared;
    @Subscribe
    public void onSearchClick(EventSearchLocationClick event) {
        // For one second this blocks onCameraChangeFinish and onLocationChanged, so the camera
        // move below does not replace this list.
        mIsSeared = true;//屏蔽下面的相机变更的监听器；
        //1.map 定位到当前地址
        Location mCurrentLocation = event.mLocation;
        LatLng lastPosition = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastPosition));
        //2.刷新地址列表，并将选择的地址设置为当前位置，一直定位在 此位置不变
        locationList.clear();
        // The list shows exactly the search screen's results, with no current-location entry
        // added.
        locationList.addAll(event.mLocations);
        selectedList.clear();
        selectedList.add(mCurrentLocation);
        addressLocationAdapter.notifyDataSetChanged();
        //3.刷新当前关键字
        mKeyWords=event.mKeyWords;
        // Setting the text fires textChanges, which sets mKeyWords again from the field and hides
        // the placeholder when the keyword is non-empty.
        mTvSearchKey.setText(mKeyWords);
        //4.释放上面集中点击事件的屏蔽
        mTvSearchKey.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsSeared = false;
            }
        }, 1000);

    }

}
