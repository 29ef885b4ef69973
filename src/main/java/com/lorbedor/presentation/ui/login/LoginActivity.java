/*
 * A login screen that signs in with account and password, offers third-party sign-in through
 * UMShareAPI, and plays an entrance transition when opened from the welcome page. initInjector
 * fills the presenter and the launch arguments. setView wires the listeners. initData fills the
 * account, chooses the entrance and may start an automatic login after 100 ms, then registers on
 * MDEventBus, which onDestroy undoes. A login runs through showLoginAnim: the form is disabled and
 * fades out, the cube logo moves down and grows, the cube loop starts and the presenter's login is
 * called. stopLoadingAnim ends the loop, and the cube's end callback asks the presenter for the
 * result. showLoginErrorAnim plays the logo motion in reverse and brings the form back.
 */
package com.lorbedor.presentation.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lighters.cubegridlibrary.callback.ICubeGridAnimCallback;
import com.lighters.cubegridlibrary.view.CubeGridCompatImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.bubble.utils.ViewUtils;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.library.activityoptions.transition.TransitionCompat;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.component.LoginComponent;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.SystemUtil;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class LoginActivity extends BaseActivityV2 implements ILoginView, View.OnClickListener {
    /**
     * All values are milliseconds. VIEW_ANIM_DURAION sets the shared transition, the logo move and
     * the start delay of the form fade. The form therefore begins fading in only after the
     * transition.
     */
    public static final int VIEW_ANIM_DURAION = 400;
    public static final int TRANSION_ANIM_DURAION = 250;
    public static final int BOTTON_TRANSLATION_ANIM_DURAION = 250;
    @Inject
    ILoginPresenter mLoginPresenter;
    @BindView(R.id.email)
    AutoCompleteTextView mAccountView;
    @BindView(R.id.password)
    MaterialEditText mPasswordView;
    @BindView(R.id.btn_login_sign_in)
    Button btnSignIn;
    @BindView(R.id.img_login_cube_layout)
    CubeGridCompatImageView mCubeGridImageView;
    @BindView(R.id.rl_login_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.iv_square_earth)
    ImageView mIvSquareEarth;
    @BindView(R.id.prl_percent)
    PercentRelativeLayout mPercentRelativeLayout;
    @BindView(R.id.email_login_form)
    View mLoginFormLayout;
    @BindView(R.id.ll_login_third)
    View mLoginThirdLayout;
    @BindView(R.id.iv_login_wechat)
    View mWechatLogin;
    @BindView(R.id.login_divider)
    View mLoginDivider;
    @BindView(R.id.iv_login_xiaomi)
    View mXiaomiLogin;
    @BindView(R.id.tv_third_login_label)
    TextView mThirdLoginLabel;
    /**
     * This is created lazily in thridLoginWX. Until then onActivityResult has nothing to forward
     * to.
     */
    private UMShareAPI mShareAPI;
    /**
     * This starts as a launch argument. showLoginAnim overwrites it from the account field when
     * isEncryptName is true.
     */
    @Arg @State @Required(false)
    String account;
    /**
     * When showLoginAnim runs with isEncryptPassword false, this value is sent as the password.
     * setEncryptPassword replaces it.
     */
    @Arg @State @Required(false)
    String encryptPassword;
    /**
     * initData uses this flag to choose between the animated entrance and showing the form at
     * once.
     */
    @Arg @State @Required(false)
    boolean isFromWelcomePage;
    /**
     * This authorize-only mode hides the bottom and third-party views in setView and is passed to
     * checkLoginResult. In this mode a back press also posts a cancelled LoginAuthEvent.
     */
    @Arg @State @Required(false)
    boolean isJustForAuthorize;

    /**
     * Starts false, so the password is hidden. Each tap on the right-hand icon flips it.
     */
    private boolean mIsShowPassword;
    /**
     * Set by stopLoadingAnim. If the stop arrives while the logo is still moving, showLoginAnim
     * stops the cube right after starting it, so the request is not lost.
     */
    private boolean mIsStopLogoAnim;
    /**
     * True only from the start of the cube loop until its onAnimEnd. While this is false,
     * stopLoadingAnim does not call stop directly.
     */
    private boolean mIsLoadingLogoAnim;
    /**
     * Both views are captured at the end of the shared transition. They are swapped only once the
     * form fade has finished in showPageAlphaAnim.
     */
    private View mTransFromView;
    private View mTransToView;
    /**
     * The listener is kept so that onDestroy can remove it from TransitionCompat.
     */
    private TransitionCompat.ViewAnimationListener mViewAnimationListener;

    private ICubeGridAnimCallback mCubeGridAnimCallback = new ICubeGridAnimCallback() {
        @Override
        public void onAnimStart() {

        }

        @Override
        public void onAnimExecute(int curLoopCount) {

        }

        @Override
        public void onAnimEnd() {
            // Both flags are reset before the result check, so the next login attempt starts with
            // the cube neither marked as loading nor as stopping.
            mIsLoadingLogoAnim = false;
            mIsStopLogoAnim = false;
            mLoginPresenter.checkLoginResult(isJustForAuthorize);
        }
    };
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both text fields share this watcher, so a change in either one rechecks both.
            // Sign-in is enabled only when both fields are non-empty. For example, account "a"
            // with an empty password leaves the button disabled.
            boolean bPwdInput = false;
            if (mPasswordView == null || mPasswordView.getText() == null || mPasswordView.getText().length() <= 0) {
                bPwdInput = false;
            }else {
                bPwdInput = true;
            }
            boolean bUserNameInput = false;
            if (mAccountView == null || mAccountView.getText() == null || mAccountView.getText().length() <= 0) {
                bUserNameInput = false;
            }else {
                bUserNameInput = true;
            }
            if(bPwdInput && bUserNameInput){
                btnSignIn.setEnabled(true);
            }else{
                btnSignIn.setEnabled(false);
            }
        }
    };

    /**
     * Starts LoginActivity in a new task that replaces the existing one. If the caller is an
     * IBaseView, it is also finished.
     */
    public static void restart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof IBaseView) {
            ((IBaseView) context).finishView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {

        // The Dagger component is built from the application component, the activity module and a
        // new LoginModule. inject fills mLoginPresenter, which bindPresenter returns, so that
        // field is null until this runs.
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build();
        loginComponent.inject(this);

        // Fills account, encryptPassword and the two flags from the launch arguments.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mLoginPresenter;
    }

    @Override
    protected void setView() {
        // In authorize-only mode the bottom layout, the third-party layout and its label are
        // hidden.
        if (isJustForAuthorize) {
            mBottomLayout.setVisibility(View.GONE);
            mLoginThirdLayout.setVisibility(View.GONE);
            mThirdLoginLabel.setVisibility(View.GONE);
        }
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideKeyboard(mPasswordView);//隐藏键盘
                // The presenter validates the input. Problems come back through
                // showAccountRequired, showAccountInvalid, showPasswordInvalid and the other error
                // methods below.
                mLoginPresenter.validateAndLogin(mAccountView.getText().toString(), mPasswordView.getText().toString());
            }
        });
        RxViewUtil.buttonAutoClick(mPasswordView,btnSignIn,4);
        findViewById(R.id.tv_login_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        mPasswordView.addTextChangedListener(mTextWatcher);
        mAccountView.addTextChangedListener(mTextWatcher);
        mPasswordView.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {

            @Override
            public void click() {
                // When the password is shown, the field uses plain text with the closed-eye icon.
                // When it is hidden, the field uses the password variation with the opened-eye
                // icon.
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_closed_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_opened_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the caret back to the end of the text after the input type changes.
                mPasswordView.setSelection(mPasswordView.getText().length());
            }
        });
        // Single clicks on the cube reach onClick, but no case there matches its id. Repeated
        // taps, detected by multiClickDetector with arguments 500 and 10, open the API setting
        // page.
        mCubeGridImageView.setOnClickListener(this);
        // These click streams are composed with bindToDestroyEvent, so they end when the activity
        // is destroyed.
        RxViewUtil.clicks(mWechatLogin).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                thridLoginWX();
            }
        });
        RxViewUtil.clicks(mXiaomiLogin).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                thirdLoginXiaomi();
            }
        });

        //测试入口（进入api配置界面
        RxViewUtil.multiClickDetector(mCubeGridImageView, 500, 10).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoApiSettingPage();
            }
        });

        // Only when SystemUtil.getOS returns "miui" are the divider and mXiaomiLogin made visible.
        // Otherwise they keep the visibility the layout gives them.
        if ("miui".equals(SystemUtil.getOS(this))) {
            mLoginDivider.setVisibility(View.VISIBLE);
            mXiaomiLogin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget_password:
                // Opens webViewActivity with the URL from NetConstant.getFindPwdUrl, passing this
                // activity's class.
                Bundler.webViewActivity(NetConstant.getFindPwdUrl(), this.getClass(), null).start(this);
                break;
            case R.id.tv_login_register:
                gotoRegisterPage();
                break;
        }
    }

    @Override
    public void gotoRegisterPage() {
        Bundler.registerActivity().start(this);
    }

    @Override
    @Subscribe
    public void subscribeRegisterAccountExistsError(RegisterAccountExistEvent accountExistEvent) {
        // Runs through the event bus registered in initData. The account field is filled only when
        // the event carries a non-empty account and the view is bound.
        if (accountExistEvent != null && !TextUtils.isEmpty(accountExistEvent.account) && mAccountView != null) {
            mAccountView.setText(accountExistEvent.account);
        }
    }

    @Override
    public void gotoApiSettingPage() {
        Bundler.apiSettingActivity().start(this);
    }

    private void thirdLoginXiaomi() {
        mLoginPresenter.getXiaomiUserInfo();
    }

    /**
     * If a token for SHARE_MEDIA.WEIXIN exists and has not expired, OAuth is skipped and profile
     * retrieval starts at once. Otherwise loading is shown and doOauthVerify runs; success
     * continues to getWxUserInfo, while an error or a cancel hides the loading.
     */
    private void thridLoginWX() {
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(this);
        }
        if (OauthHelper.isAuthenticatedAndTokenNotExpired(this, SHARE_MEDIA.WEIXIN)) {
            getWxUserInfo();
        }else {
            showLoading();
            mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action,
                                       Map<String, String> data) {
                    getWxUserInfo();
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    L.e(t.getMessage());
                    hideLoading();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    hideLoading();
                }
            });
        }

    }

    /**
     * Reads the returned profile map into a WxLoginInfo and hands it to the presenter's login.
     * When the map is null, no login is attempted.
     */
    private void getWxUserInfo() {
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action,
                                   Map<String, String> data) {
                if (data != null) {
                    WxLoginInfo loginInfo = new WxLoginInfo();
                    loginInfo.unionid = data.get("unionid");
                    loginInfo.country = data.get("country");
                    loginInfo.nickname = data.get("screen_name");
                    loginInfo.city = data.get("city");
                    loginInfo.province = data.get("province");
                    loginInfo.language = data.get("language");
                    loginInfo.headimgurl = data.get("profile_image_url");
                    // "gender" is parsed as an integer; for example, "1" gives 1. A non-numeric
                    // value leaves sex unset, and the failure is only logged.
                    if(data.get("gender") != null) {
                        try {
                            loginInfo.sex = Integer.valueOf(data.get("gender"));
                        }catch (NumberFormatException e) {
                            L.d("获取微信用户性别出错!!!");
                        }
                    }
                    loginInfo.openid = data.get("openid");
                    mLoginPresenter.login(loginInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                L.e(t.getMessage());
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                hideLoading();
                Toast.makeText(LoginActivity.this, getString(R.string.login_weixin_auth_cancel), Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that UMShareAPI can finish its authorization flow. It is skipped
        // when no third-party flow has created mShareAPI.
        if(mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void initData() {
        // A launch argument account takes precedence. Without one, the presenter supplies the last
        // account used.
        if(!TextUtils.isEmpty(account)) {
            showAccount(account);
        }else {
            mLoginPresenter.showLastLoginAccount();
        }

        // From the welcome page the form starts fully transparent and the earth image is visible,
        // so that showEnterPageAnim can animate both.
        if(isFromWelcomePage){
            mLoginFormLayout.setAlpha(0);
            mIvSquareEarth.setVisibility(View.VISIBLE);
            showEnterPageAnim();
        }else {
            mLoginFormLayout.setAlpha(1);
            mIvSquareEarth.setVisibility(View.GONE);
        }

        // Automatic login needs both an account and an encrypted password. After 100 ms,
        // showLoginAnim(true, false) takes the account from the field and the password from
        // encryptPassword.
        if(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(encryptPassword)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoginAnim(true, false);
                }
            }, 100);

        }

        // Registration comes last, after the views are filled. onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        smoothSwitchScreen();
    }

    /**
     * Does nothing on API 19 and above. Below that, the content is padded by the status bar height
     * and the window is laid out full screen, so the content sits just below the status bar.
     */
    protected final void smoothSwitchScreen() {
        if (Build.VERSION.SDK_INT >= 19) {
        }
        else
        {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            content.setPadding(0, statusBarHeight, 0, 0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentDiff(this);
    }

    @Override
    public void showAccount(String account) {
        mAccountView.setText(account);
        mAccountView.setSelection(mAccountView.length());
    }

    @Override
    public void showPassword(String password) {
        mPasswordView.setText(password);
        mPasswordView.setSelection(mPasswordView.length());
    }

    @Override
    public void showEnterPageAnim() {
        // The duration is set before the listener is added and the transition starts. On start the
        // listener triggers the form fade. During updates the earth image fades with progress; at
        // progress 0.25 its alpha is 0.75. At the end the earth is hidden and toView is held
        // invisible until the form fade completes.
        TransitionCompat.setViewAnimDuration(VIEW_ANIM_DURAION);
        mViewAnimationListener = new TransitionCompat.ViewAnimationListener() {
            @Override
            public void onInitAnimationViews(View animView, int animId) {
            }

            @Override
            public void onViewAnimationStart(View fromView, Animator animation) {
                showPageAlphaAnim();
            }

            @Override
            public void onViewAnimationUpdate(View fromView, ValueAnimator animator, float progress) {
                mIvSquareEarth.setAlpha(1 - progress);
            }

            @Override
            public void onViewAnimationEnd(View fromView, View toView, Animator animator) {
                mIvSquareEarth.setVisibility(View.INVISIBLE);
                mTransFromView = fromView;
                mTransToView = toView;
                mTransToView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onViewAnimationCancel(View fromView, Animator animator) {
            }
        };
        TransitionCompat.addViewAnimListener(mViewAnimationListener);
        TransitionCompat.startTransition(this, R.layout.activity_login);
    }

    private void showPageAlphaAnim() {
        AnimatorSet set = new AnimatorSet();

        // The form fades from 0 to 1 over 250 ms after a 400 ms delay. The window background is
        // set fully transparent during the fade.
        ObjectAnimator fadeFormAnim = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", new float[]{0, 1});
        // Final because the end listener restores this same drawable's alpha.
        final Drawable mBackground = getResources().getDrawable(R.drawable.background);
        if(mBackground != null) {
            mBackground.setAlpha(0);
        }
        getWindow().setBackgroundDrawable(mBackground);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the fade ends, the transition's from-view is removed from its parent, the
                // real to-view is shown and the background is made opaque again. The bottom layout
                // then slides in.
                if (mTransFromView!= null && mTransToView != null) {
                    mTransFromView.setVisibility(View.INVISIBLE);
                    ((ViewGroup) mTransFromView.getParent()).removeView(mTransFromView);
                    mTransToView.setVisibility(View.VISIBLE);
                }
                mBackground.setAlpha(255);
                showBottomLayoutEnterAnim();
            }
        });
        set.play(fadeFormAnim);
        set.setDuration(TRANSION_ANIM_DURAION);
        set.setStartDelay(VIEW_ANIM_DURAION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    @Override
    public void showLoginAnim(final boolean isEncryptName, final boolean isEncryptPassword) {
        // The inputs stay disabled until showLoginErrorAnim re-enables them after a failed login.
        mAccountView.setEnabled(false);
        mPasswordView.setEnabled(false);
        btnSignIn.setEnabled(false);
        Animator fadeAnim = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", new float[]{1, 0}).setDuration(TRANSION_ANIM_DURAION);
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                final View loginLogoTip = findViewById(R.id.tv_login_tip);
                // The tip starts 144 dp down. The logo moves by the same 144 dp while scaling to
                // 1.25, so the two line up when the tip appears.
                loginLogoTip.setTranslationY(ViewUtils.dp2px(LoginActivity.this, 144));
                AnimatorSet animLogoSet = new AnimatorSet();
                Animator moveAnim = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", new float[] {0, ViewUtils.dp2px(LoginActivity.this, 144)});
                Animator scaleAnimX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", new float[] {1.0f, 1.25f});
                Animator scaleAnimY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", new float[] {1.0f, 1.25f});
                animLogoSet.playTogether(moveAnim, scaleAnimX, scaleAnimY);
                animLogoSet.setDuration(VIEW_ANIM_DURAION);
                animLogoSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        loginLogoTip.setVisibility(View.VISIBLE);
                        if (mCubeGridImageView != null) {
                            mIsLoadingLogoAnim = true;
                            mCubeGridImageView.start(mCubeGridAnimCallback);
                            // The password is the field text when isEncryptPassword is true.
                            // Otherwise it is encryptPassword if that is non-empty, and null if
                            // not. The account is read from the field only when isEncryptName is
                            // true; otherwise the launch argument is sent as it is.
                            String password = null;
                            if(isEncryptName) {
                                account = mAccountView.getText().toString();
                            }
                            if (isEncryptPassword) {
                                password = mPasswordView.getText().toString();
                            }else {
                                if(!TextUtils.isEmpty(encryptPassword)) {
                                    password = encryptPassword;
                                }
                            }
                            mLoginPresenter.login(account,password, isEncryptName, isEncryptPassword);
                            // This covers a stopLoadingAnim call that arrived before the cube
                            // started. In that case mIsLoadingLogoAnim was still false and the
                            // stop was deferred to here.
                            if(mIsStopLogoAnim) {
                                mCubeGridImageView.stop();
                            }
                        }
                    }
                });
                animLogoSet.start();
            }
        });
        fadeAnim.start();
    }

    @Override
    public void setEncryptPassword(String encryptPassword) {
        this.encryptPassword = encryptPassword;
    }


    private void showBottomLayoutEnterAnim() {
        // The work is posted so that it runs after layout, when getHeight is known. The start
        // offset is bottomMargin plus height. For example, a margin of 16 and a height of 120 put
        // the layout 136 px down, from where it slides to 0 over 250 ms.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)mBottomLayout.getLayoutParams();
                final int translationY = lp.bottomMargin + mBottomLayout.getHeight();
                ObjectAnimator transYAnim = ObjectAnimator.ofFloat(mBottomLayout, "translationY", new float[] {translationY, 0});
                transYAnim.setDuration(BOTTON_TRANSLATION_ANIM_DURAION);
                transYAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The offset is applied before the layout becomes visible, so it never
                        // shows at its final position first.
                        mBottomLayout.setTranslationY(translationY);
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                });
                transYAnim.start();
            }
        });

    }

    @Override
    public void stopLoadingAnim() {
        // The flag is always set. The cube is stopped right away only if its loop is running;
        // otherwise showLoginAnim applies the stop right after the start.
        mIsStopLogoAnim = true;
        if(mCubeGridImageView != null && mIsLoadingLogoAnim) {
            mCubeGridImageView.stop();
        }
    }

    @Override
    public void showLoginErrorAnim(final Callback callback) {
        AnimatorSet animLogoSet = new AnimatorSet();
        Animator moveAnim = ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", new float[] {ViewUtils.dp2px(LoginActivity.this, 144), 0});
        Animator scaleAnimX = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", new float[] {1.25f, 1.0f});
        Animator scaleAnimY = ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", new float[] {1.25f, 1.0f});
        animLogoSet.playTogether(moveAnim, scaleAnimX, scaleAnimY);
        animLogoSet.setDuration(VIEW_ANIM_DURAION);
        animLogoSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator fadeFormAnim = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", new float[]{0, 1}).setDuration(TRANSION_ANIM_DURAION);
                fadeFormAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mAccountView.setEnabled(true);
                        mPasswordView.setEnabled(true);
                        btnSignIn.setEnabled(true);
                        if(callback != null) {
                            callback.execute();
                        }
                    }
                });
                fadeFormAnim.start();
            }
        });

        View view = findViewById(R.id.tv_login_tip);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        animLogoSet.start();
    }

    @Override
    public void showLoginSuccess() {
        // Opens NewHomeActivity and finishes this screen, so back does not return to the login
        // screen.
        Intent intent = new Intent(this, NewHomeActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void resetFormError() {
        // Clears the errors set by the show methods below, each of which also moves focus to its
        // field.
        mAccountView.setError(null);
        mPasswordView.setError(null);
    }

    @Override
    public void showAccountError() {
        mAccountView.setError(getString(R.string.error_account_not_exist));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordError() {
        mPasswordView.setError(getString(R.string.error_incorrect_password));
        mPasswordView.requestFocus();
    }

    @Override
    public void showAccountRequired() {
        mAccountView.setError(getString(R.string.error_field_required));
        mAccountView.requestFocus();
    }

    @Override
    public void showAccountInvalid() {
        mAccountView.setError(getString(R.string.error_invalid_email_or_phone));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordInvalid() {
        mPasswordView.setError(getString(R.string.error_invalid_password));
        mPasswordView.requestFocus();
    }

    @Subscribe
    public void exitLoginPage(ExitLoginPageEvent exitLoginPageEvent) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In authorize-only mode, leaving by back posts a LoginAuthEvent with isCanceled true.
        if (isJustForAuthorize) {
            LoginAuthEvent loginAuthEvent = new LoginAuthEvent();
            loginAuthEvent.isCanceled = true;
            MDEventBus.getBus().post(loginAuthEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what initData and showEnterPageAnim registered and frees the cube view.
        MDEventBus.getBus().unregister(this);
        if(mCubeGridImageView != null) {
            mCubeGridImageView.destory();
        }
        if(mViewAnimationListener != null) {
            TransitionCompat.removeViewAnimationListener(mViewAnimationListener);
        }
    }
}
