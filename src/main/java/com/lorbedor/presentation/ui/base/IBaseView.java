/*
 * Contract that presenters use to drive a screen. It covers loading indicators (in place and as a
 * dialog), retry, error and message display, permission requests through RxPermissions, a search
 * bar with callbacks, and leaving the screen. It also exposes context, resources and the util
 * component, which BasePresenter reads for its lookups.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.View;

import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showLoadingDialog();

    /**
     * The listener runs if the user cancels the loading dialog.
     */
    void showLoadingDialog(DialogInterface.OnCancelListener cancelListener);

    void hideLoadingDialog();

    void showRetry();

    void hideRetry();

    void showError(Throwable e);

    void showError(Throwable e, String title);

    void showError(Throwable e, @StringRes int resId);

    void showMsg(String msg);

    void showMsg(@StringRes int resId);

    Context context();

    RxPermissions getRxPermissions();

    UtilComponent util();

    IResUtil res();

    /**
     * The Transformer form lets a permission request be composed into an existing Observable
     * chain.
     */
    Observable.Transformer<Object, com.tbruyelle.rxpermissions.Permission> requestPermissionTransform(String... permissions);

    Observable<Permission> requestPermission(String... permissions);

    void showSearch();

    void showSearch(CharSequence title);

    void hideSearch();

    boolean isSearched();

    void addSearchCallback(ISearchCallback callback);

    View getRootView();

    void finishView();

    void gotoLoginPage();

}
