/*
 * Shows the Wi-Fi network the phone is currently on and uploads it, together with the uniqueId
 * launch argument, through the injected presenter. initInjector fills uniqueId from the launch
 * extras and then mPresenter from the Dagger component. initData reads the connection once into
 * mSsid and mBssid and displays them. The button's listener packs those two fields into JSON for
 * uploadWifi, and the presenter reports back through showUploadSuccess, which confirms the upload
 * and closes the screen.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Uploads the Wi-Fi the phone is connected to as the check-in network of an attendance device
 * (the device's QR code gave uniqueId).
 */
@RequireBundler
public class SendWifiActivity extends BaseActivityV2 implements ISendWifiView {

    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @BindView(R.id.tv_wifi_mac)
    TextView mTvWifiMac;
    @BindView(R.id.btn_upload_wifi)
    Button mBtnUpload;

    @Inject
    ISendWifiPresenter mPresenter;

    @Arg
    String uniqueId;

    /**
     * Both stay null when initData detects no network; a null mSsid is what the upload button
     * checks for.
     */
    private String mSsid;
    private String mBssid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_wifi;
    }

    @Override
    protected void initInjector() {
        // Reads the @Arg field uniqueId from the launch extras before the Dagger component injects
        // the presenter.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.upload_wifi);
        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty covers both null and an empty name, so nothing is sent when initData
                // found no usable network.
                if (TextUtils.isEmpty(mSsid)) {
                    showMsg(R.string.wifi_not_connected);
                    return;
                }
                // LinkedHashMap keeps wifi_name ahead of wifi_mac in the JSON, and the payload is
                // a one-element array, for example [{"wifi_name":"Office","wifi_mac":...}].
                Map<String, String> wifi = new LinkedHashMap<>();
                wifi.put("wifi_name", mSsid);
                wifi.put("wifi_mac", mBssid);
                List<Map<String, String>> wifiList = new ArrayList<>();
                wifiList.add(wifi);
                mPresenter.uploadWifi(new Gson().toJson(wifiList), uniqueId);
            }
        });
    }

    @Override
    protected void initData() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Android reports "<unknown ssid>" when the network name is unavailable, so that value is
        // treated the same as not being connected.
        if (info != null && info.getSSID() != null && !"<unknown ssid>".equals(info.getSSID())) {
            // Android wraps SSIDs in double quotes, so a reported value of "Office" with its
            // quotes becomes Office here.
            mSsid = info.getSSID().replace("\"", "");
            mBssid = info.getBSSID();
        }
        // setText with null shows an empty field, so both views are blank when no network was
        // found.
        mTvWifiName.setText(mSsid);
        mTvWifiMac.setText(mBssid);
    }

    @Override
    public void showUploadSuccess() {
        showMsg(R.string.upload_success);
        finish();
    }
}
