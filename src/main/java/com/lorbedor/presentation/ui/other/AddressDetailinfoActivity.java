/*
 * Shows one place passed in as title, address and coordinates: its name and address as text, a map
 * with a marker on it, and a button that hands the place to MapUtils.selectOpenMapTypeSheet. On
 * the first granted permission, setMap styles the map, adds the marker, centres on the place and
 * registers this activity as the map's location source. The map then calls activate and deactivate
 * to start and stop an AMapLocationClient, whose fixes reach the blue dot through
 * onLocationChanged. The MapView is handed each activity lifecycle call it needs.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lorbedor.R;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class AddressDetailinfoActivity extends BaseActivityV2 implements LocationSource, AMapLocationListener {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tv_address)
    TextView mTvTvAddress;
    @BindView(R.id.iv_open_out_map)
    ImageView mIvOpenOutMap;

    /**
     * Filled by Bundler.inject in initInjector; mLat and mLng are the place's coordinates, used
     * for the marker and for every camera move.
     */
    @Arg
    String mTitle;
    @Arg
    String mAddress;
    @Arg
    double mLat;
    @Arg
    double mLng;

    /**
     * Non-null only between activate and deactivate.
     */
    private AMapLocationClient locationClient;
    private MyLocationStyle myLocationStyle;
    AMap mAMap;
    /**
     * Set by activate and cleared by deactivate; while it is null, fixes from the client are
     * ignored.
     */
    private OnLocationChangedListener onLocationChangedListener;
    private UiSettings mUiSettings;
    /**
     * Cleared after the first successful fix, so only that fix recentres the camera on the place;
     * later fixes move only the blue dot.
     */
    private boolean mIsFirst = true;

    public AddressDetailinfoActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; the screen works with the map SDK directly.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.address_info);
        mTvTitle.setText(mTitle);
        mTvTvAddress.setText(mAddress);
        RxViewUtil.clicks(mIvOpenOutMap).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The place is built from the launch arguments, not from the device position.
                UpLoadLocation location = new UpLoadLocation();
                location.name = mTitle;
                location.address = mAddress;
                location.latitude = mLat;
                location.longitude = mLng;
                MapUtils.selectOpenMapTypeSheet(AddressDetailinfoActivity.this, location);
            }
        });
    }

    @Override
    protected void initData() {
        // The first Permission granted runs setMap; each one refused shows a prompt.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            // The map is set up once, on the first permission granted.
                            if (mAMap == null) {
                                mAMap = mMapView.getMap();
                                mUiSettings = mAMap.getUiSettings();
                                setMap();
                            }
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void setMap() {
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        // A transparent stroke and fill with zero width hide the accuracy circle around the blue
        // dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0.0f);
        //设置定位蓝点的Style
        mAMap.setMyLocationStyle(myLocationStyle);
        //是否显示定位按钮
        mUiSettings.setMyLocationButtonEnabled(true);
        //设置定位源
        mAMap.setLocationSource(this);
        //可触发定位并显示当前位置
        mAMap.setMyLocationEnabled(true);

        // The camera is centred here and again once the map has loaded, where the zoom is also
        // set.
        LatLng lastPosition = new LatLng(mLat, mLng);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(lastPosition);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_message_location_marker)));
        mAMap.addMarker(markerOption);
        //  设置地图可视中心点
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(lastPosition));
        //地图加载成功时调用此回调函数
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            // When loading finishes, the camera is recentred on the place and zoomed to one level
            // below the maximum; for example, a maximum of 19 gives 18.
            @Override
            public void onMapLoaded() {
                //  设置地图可视中心点
                LatLng lastPosition = new LatLng(mLat, mLng);
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(lastPosition));
                //  设置地图可视缩放大小
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(mAMap.getMaxZoomLevel() - 1));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, which dereferences mMapView.
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        // The client is built only once, so a repeated activate call just swaps the listener
        // instead of starting a second client.
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        // Stops and destroys any running client, then drops it so the next activate builds a new
        // one; with no client, only the listener is cleared.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        VdsAgent.onLocationChanged(this, aMapLocation);
        // mAMap is assigned before setMap registers this class as location source, and fixes only
        // come from the client that activate starts, so mAMap is set by the time they arrive.
        if (onLocationChangedListener != null && aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code is logged with its info,
            // and the info is shown as a toast without updating the dot.
            if (aMapLocation.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(aMapLocation);
                if (mIsFirst) {
                    //  设置地图可视中心点
                    LatLng lastPosition = new LatLng(mLat, mLng);
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(lastPosition));
                    mIsFirst = false;
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                Toastor.showToast(this, aMapLocation.getErrorInfo());
            }
        }
    }
}
