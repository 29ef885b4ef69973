/*
 * Drives the login screen: it validates the form, signs in with account and password or through
 * Xiaomi or WeChat, and remembers the last account in preferences. A password login spans several
 * calls. validateAndLogin only starts the view's loading animation, the view then calls login,
 * which stores its outcome in mLoginUser or mLoginError, and checkLoginResult later reads those
 * fields to choose success or the error animation. Third-party logins sign in directly when the
 * server returns a token. Otherwise they leave the result on the bus as a sticky event and route
 * to registration.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import com.lorbedor.app.common.Callback;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.util.ErrorCode;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.rx.RxUtil;

import com.xiaomi.account.openauth.XiaomiOAuthConstants;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import rx.Observable;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter {
    /**
     * The set-password presenter writes the same literal key after registering, so the login form
     * shows that account next time.
     */
    private static final String KEY_LAST_LOGIN_ACCOUNT = "last_login_account";
    private static final String KEY_LAST_LOGIN_PASSWORD = "last_login_account_pwd";
    private static final long XIAOMI_APP_ID = 0L;
    private static final String XIAOMI_REDIRECT_URL = "lorbedor://xiaomi";

    private CurUserViewData mCurUserViewData;
    private OauthViewData mOauthViewData;

    /**
     * Outcome of the latest password login. Both fields are cleared when login starts, and the
     * stream's answer sets at most one of them.
     */
    private CurUser mLoginUser;
    private Throwable mLoginError;

    public LoginPresenter(CurUserViewData curUserViewData, OauthViewData oauthViewData) {
        mCurUserViewData = curUserViewData;
        mOauthViewData = oauthViewData;
    }

    @Override
    public void showLastLoginAccount() {
        // An empty default means nothing is stored, and then the account field is left as it is.
        String account = util().preferenceManager().get(KEY_LAST_LOGIN_ACCOUNT, "");
        if (!TextUtils.isEmpty(account)) {
            mView.showAccount(account);
        }
    }

    @Override
    public void validateAndLogin(String phoneOrAccount, String password) {
        // Checks run in order and stop at the first failure, so only one field error shows. For
        // example, an account "abc" that is neither an email nor a phone number gets
        // showAccountInvalid even when the password is also empty.
        mView.resetFormError();
        if (TextUtils.isEmpty(phoneOrAccount)) {
            mView.showAccountRequired();
            return;
        }
        if (!StringUtil.isEmail(phoneOrAccount) && !StringUtil.isPhoneNumber(phoneOrAccount)) {
            mView.showAccountInvalid();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showPasswordInvalid();
            return;
        }
        mView.showLoginAnim(true, true);
    }

    @Override
    public void login(final String phoneOrAccount, final String password, boolean auth, final boolean updatePwd) {
        // Cleared first so checkLoginResult cannot see an earlier attempt's result. If
        // checkLoginResult runs before this stream answers, both fields are null and the error
        // animation plays with no message afterwards.
        mLoginUser = null;
        mLoginError = null;
        mCurUserViewData.login(phoneOrAccount, password, util().preferenceManager())
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        mLoginError = e;
                        mView.stopLoadingAnim();
                    }

                    @Override
                    public void onNext(CurUser curUser) {
                        mLoginUser = curUser;
                        // When updatePwd is true, both account and password are kept; when false,
                        // only the account is kept.
                        if (updatePwd) {
                            saveLastLoginAccount(phoneOrAccount, password);
                        } else {
                            util().preferenceManager().put(KEY_LAST_LOGIN_ACCOUNT, phoneOrAccount);
                        }
                        mView.stopLoadingAnim();
                    }
                });
    }

    @Override
    public void login(XiaomiLoginInfo xiaomiLoginInfo) {
        thirdLogin(mOauthViewData.loginXiaomi(xiaomiLoginInfo));
    }

    @Override
    public void login(WxLoginInfo wxLoginInfo) {
        thirdLogin(mOauthViewData.loginWeixin(wxLoginInfo));
    }

    /**
     * The third-party result is kept on the bus (sticky) for the registration step that binds it.
     */
    private void thirdLogin(Observable<ThirdAuthEntity> observable) {
        mView.showLoading();
        observable.compose(this.<ThirdAuthEntity>bindToDestroyEvent())
                .compose(RxUtil.<ThirdAuthEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ThirdAuthEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ThirdAuthEntity thirdAuthEntity) {
                        // A token means the third-party id already maps to an account. Loading
                        // stays shown here because loginWithToken hides it when it finishes.
                        if (thirdAuthEntity != null && !TextUtils.isEmpty(thirdAuthEntity.accessToken)) {
                            loginWithToken(thirdAuthEntity);
                            return;
                        }
                        mView.hideLoading();
                        // Without a token the entity is posted as sticky, so the set-password
                        // presenter, which registers on the bus later, still receives it. A null
                        // entity just ends the spinner.
                        if (thirdAuthEntity != null) {
                            MDEventBus.getBus().postSticky(thirdAuthEntity);
                            mView.gotoRegisterPage();
                        }
                    }
                });
    }

    /**
     * The id was bound to an account: the server's token signs it in as a password login would.
     */
    private void loginWithToken(ThirdAuthEntity thirdAuthEntity) {
        AuthEntity authEntity = new AuthEntity();
        authEntity.access_token = thirdAuthEntity.accessToken;
        authEntity.refresh_token = thirdAuthEntity.refreshToken;
        authEntity.expires_in = thirdAuthEntity.expiresIn;
        // The tokens are stored app-wide before the login with them is started.
        getAppComponent().globalEntity().setAuthEntity(authEntity);
        mCurUserViewData.login(authEntity, util().preferenceManager())
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(CurUser curUser) {
                        mView.hideLoading();
                        mView.showLoginSuccess();
                    }
                });
    }

    @Override
    public void checkLoginResult(boolean validate) {
        if (mLoginUser != null) {
            // With validate true, the page ends after an un-canceled LoginAuthEvent is posted.
            // With validate false, the success state is shown instead.
            if (validate) {
                LoginAuthEvent loginAuthEvent = new LoginAuthEvent();
                loginAuthEvent.isCanceled = false;
                MDEventBus.getBus().post(loginAuthEvent);
                mView.finishView();
            } else {
                mView.showLoginSuccess();
            }
        } else {
            // Captured as a final local so the callback, which runs after the animation, sees this
            // attempt's error even if the field changes in the meantime.
            final Throwable error = mLoginError;
            mView.showLoginErrorAnim(new Callback() {
                @Override
                public void execute() {
                    // Only BadPassword and BadAccount API errors mark a form field; any other
                    // error goes to showError, and a null error shows nothing.
                    if (error instanceof APIException && ((APIException) error).errorCode == ErrorCode.BadPassword) {
                        mView.showPasswordError();
                    } else if (error instanceof APIException && ((APIException) error).errorCode == ErrorCode.BadAccount) {
                        mView.showAccountError();
                    } else if (error != null) {
                        mView.showError(error);
                    }
                }
            });
        }
    }

    /**
     * The Xiaomi account app signs the user in and hands back a token; its profile gives the open
     * id that the server signs in with. Both wait on the SDK, so they run off the main thread.
     */
    @Override
    public void getXiaomiUserInfo() {
        // The view's context must be an Activity here because the Xiaomi calls take one; any other
        // context type throws ClassCastException.
        final Activity activity = (Activity) mView.context();
        mView.showLoading();
        Observable.fromCallable(new Callable<XiaomiLoginInfo>() {
            @Override
            public XiaomiLoginInfo call() throws Exception {
                XiaomiOAuthorize authorize = new XiaomiOAuthorize().setAppId(XIAOMI_APP_ID).setRedirectUrl(XIAOMI_REDIRECT_URL);
                // getResult() waits on the SDK, which is why this work sits in a Callable. A
                // failure in either call, or a missing "data" object, reaches onError.
                XiaomiOAuthResults results = authorize.startGetAccessToken(activity).getResult();
                JSONObject profile = new JSONObject(authorize.callOpenApi(activity, XIAOMI_APP_ID, XiaomiOAuthConstants.OPEN_API_PATH_PROFILE,
                        results.getAccessToken(), results.getMacKey(), results.getMacAlgorithm()).getResult()).getJSONObject("data");
                XiaomiLoginInfo info = new XiaomiLoginInfo();
                // optString yields an empty string for an absent key, so a sparse profile still
                // builds an info object.
                info.openId = profile.optString("openId");
                info.nickname = profile.optString("miliaoNick");
                info.headimgurl = profile.optString("miliaoIcon");
                return info;
            }
        }).compose(this.<XiaomiLoginInfo>bindToDestroyEvent())
                .compose(RxUtil.<XiaomiLoginInfo>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<XiaomiLoginInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // Errors are only logged and the spinner hidden; the user sees no message.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(XiaomiLoginInfo info) {
                        // Hands off to the Xiaomi login overload, which shows loading again and
                        // continues through thirdLogin.
                        login(info);
                    }
                });
    }

    @Override
    public void saveLastLoginAccount(String account, String password) {
        // showLastLoginAccount reads back only the account key.
        util().preferenceManager().put(KEY_LAST_LOGIN_ACCOUNT, account);
        util().preferenceManager().put(KEY_LAST_LOGIN_PASSWORD, password);
    }
}
