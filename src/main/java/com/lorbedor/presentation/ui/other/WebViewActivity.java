/*
 * Shows a URL passed in at launch inside an embedded web view, or turns certain links on the app's
 * own hosts into native screens. setView normalises the URL and configures the view, and initData
 * then decides what happens. Own-host links that StringUtil.getParams maps go to jumpToActivity,
 * either directly or after a choice dialog. Other own-host links get the session token appended
 * and load, and other hosts load unchanged. Some routes ask the presenter, which answers through
 * the IWebView callbacks at the end. mUri and mUriBuilder are shared by initData, the dialog and
 * getUserRootExist, and a JavaScript bridge gives the token and phone only to trusted pages.
 */
package com.lorbedor.presentation.ui.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.other.event.WebViewUrlLoadingEvent;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WebViewActivity extends BaseActivityV2 implements IWebView {

    /**
     * Links with this prefix are never loaded in the page; shouldOverrideUrlLoading hands them to
     * AppOpenUtil.openUrl instead.
     */
    public static final String MING_DAO_SCHEME = "sample://";

    /**
     * Query parameter under which the session token is appended to own-host URLs in initData, the
     * dialog and getUserRootExist, and stripped again in onOptionsItemSelected before a URL is
     * opened elsewhere, copied or shared.
     */
    public static final String PARAM_KEY_TOKEN = "token";

    @Inject
    IWebViewPresenter presenter;

    /**
     * Together with mFromClass it is only echoed back in WebViewUrlLoadingEvent and
     * WebViewExitEvent, so subscribers can tell which caller's web view sent them.
     */
    @Arg
    @State
    String mFromId;

    @Arg
    @State
    Class mFromClass;

    @BindView(R.id.webView)
    ProgressWebView mWebView;

    @BindView(R.id.webview_progressView_progress)
    ProgressBar mProgressBar;

    @Arg
    @State
    String mUrl = "";

    /**
     * flag for whether or not to post a WebViewUrlLoadingEvent when a url is loaded.
     */
    @Arg
    @Required(false)
    @State
    boolean listenUrlLoading = false;
    /**
     * flag for whether or not to post a WebViewExitEvent when the page is destroyed.
     */
    @Arg
    @Required(false)
    @State
    boolean listenExit = false;
    /**
     * flag whether back event allowed or not.
     */
    @Arg
    @Required(false)
    @State
    boolean allowGoBack = true;

    /**
     * Only hides or shows the share item in onCreateOptionsMenu.
     */
    @Arg
    @Required(false)
    @State
    boolean mShowShareItem = true;

    /**
     * The leading space keeps the suffix apart from the default user agent it is appended to.
     */
    private static final String USER_AGENT_SUFFIX = " Sample Application";

    /**
     * String.matches anchors both ends, so the whole host must be one of the listed domains,
     * optionally preceded by any labels ending in a dot; it decides token handling and gates the
     * JavaScript bridge.
     */
    private static final String REG_LORBEDOR_HOST = "(.*\\.)?(sample-net\\.example|sample\\.example|share\\.sample-net\\.example)";

    private MenuItem mShareItem;

    /**
     * Parsed from the trimmed mUrl in initData; it stays null when mUrl is empty, so every later
     * reader relies on initData having parsed a non-empty URL.
     */
    private Uri mUri;

    /**
     * Copy of mUri's parts that accumulates the token parameter; mUri is rebuilt from it after
     * each append, so a later check on mUri sees the token and never adds it twice.
     */
    private Uri.Builder mUriBuilder;

    private String mYtymToken;

    /**
     * Written by onPageStarted and read by isTrustedPage from bridge calls, which can run off the
     * UI thread; volatile makes the latest page visible there.
     */
    private volatile String mPageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after the component injection, so presenter and the launch arguments are both set
        // once this method returns.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void setView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (!TextUtils.isEmpty(mUrl)&&!mUrl.toLowerCase().startsWith("http") && !mUrl.toLowerCase().startsWith("https")) {
            mUrl = "http://" + mUrl;
        }
        initWebView();
        // Lets onFinishWebViewEvent close this screen; onDestroy unregisters.
        MDEventBus.getBus().register(this);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        /*WebSettings设置操作,没有什么好解释的,详见官方文档Documentation*/
        WebSettings webSetting = mWebView.getSettings();
        //启用javascript脚本
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        //自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //设置是否使用内置的缩放机制
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        //设置此属性，可任意比例缩放
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Every load fetches from the network instead of the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The setting only exists from API 17, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(true);
        }
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(2);
        }
        // 允许访问文件数据
        if (Build.VERSION.SDK_INT > 15) {
            webSetting.setAllowUniversalAccessFromFileURLs(true);
        }
        webSetting.setDisplayZoomControls(true);
        // 追加 UserAgent
        webSetting.setUserAgentString(webSetting.getUserAgentString() + USER_AGENT_SUFFIX);
        // 设置webview支持插件
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // 启动数据库
        webSetting.setDatabaseEnabled(true);
        // getDir creates the private "database" directory if needed; its path is used below as the
        // geolocation database location.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSetting.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSetting.setGeolocationDatabasePath(dir);
        // 开启domStorage快速缓存
        webSetting.setDomStorageEnabled(true);  //important to do for loading web
        // 移除那些不应该被暴露在 JavaScript 的接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Downloads are handed to another app by MyWebViewDownLoadListener rather than saved by
        // the page.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.setLoadCallBack(new ProgressWebView.WebViewLoadCallBack() {

            @Override
            public void title(String title) {
                setTitle(title);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, final String s1, JsResult jsResult) {
                // The alert text is shown as a toast posted to the view's queue, and the alert is
                // confirmed at once so the page script continues without user input; returning
                // true suppresses the default dialog.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        Toastor.showToast(WebViewActivity.this, s1);
                    }
                });
                jsResult.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(int process) {
                // At 100 the bar hides; any lower value shows it again if hidden, so after a
                // finished load a new one at 10 makes it visible with progress 10.
                if (process == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(process);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d(url);
                // The event fires before any branch, so subscribers also see scheme and payment
                // links.
                if (listenUrlLoading) {
                    MDEventBus.getBus().post(new WebViewUrlLoadingEvent(url, mFromClass, mFromId));
                }
                // Updated for every link, including those handed to other apps.
                mUrl = url;
                if (mUrl.startsWith(MING_DAO_SCHEME)) {
                    AppOpenUtil.openUrl(WebViewActivity.this, mUrl);
                    return true;
                }
                // 允许跳转微信支付
                if (url.startsWith("weixin://wap/pay?")) {
                    // startActivity throws when no app handles the link, and the toast then
                    // reports the app as not installed.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        util().toastor().showToast(getString(R.string.cgc_wechat_not_installed));
                    }
                } else {
                    // The same Referer is sent with every in-page navigation; the first load in
                    // initData sends no extra headers.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://www.partner.example");
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Tracks the page actually loading, separately from mUrl, so bridge calls are
                // judged by that page's host.
                mPageUrl = url;
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Certificate errors cancel the load; the null check only guards the handler.
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
            }

        });
        // Called after both clients are set up, handing the tracker the view and its chrome
        // client.
        util().growingIOManager().trackWebView(mWebView, mWebView.mChromeClient);
        // Page scripts reach MyHandler as "handler"; any loaded page can call it, which is why
        // each method checks isTrustedPage itself.
        mWebView.addJavascriptInterface(new MyHandler(), "handler");
    }

    @Override
    public void initData() {
        // A non-empty "mUrl" string extra replaces the Bundler argument.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("mUrl"))) {
            mUrl = getIntent().getStringExtra("mUrl");
        }
        if (!TextUtils.isEmpty(mUrl)) {
            // The builder copies the encoded query as-is, so appending the token later does not
            // re-encode existing parameters.
            mUri = Uri.parse(mUrl.trim());
            mUriBuilder = new Uri.Builder()
                    .scheme(mUri.getScheme())
                    .authority(mUri.getAuthority())
                    .path(mUri.getPath())
                    .encodedQuery(mUri.getEncodedQuery())
                    .fragment(mUri.getFragment());
            if (!TextUtils.isEmpty(mUri.getHost())) {
                // Own host with mapped params: native screen or dialog; own host without: token
                // appended, then loaded; other host or no host: loaded unchanged.
                if (mUri.getHost().matches(REG_LORBEDOR_HOST)) {
                    // Returns null for links it does not map; otherwise index 0 is the route type
                    // and index 1 its id, and the dialog reads index 2 for the token decision.
                    String[] result = StringUtil.getParams(mUri);
                    if (null != result) {
                        if (result[0] == "user_detail" || result[0] == "task_detail" || result[0] == "folder_detail"
                                || result[0] == "calender_detail" || result[0] == "feed_group" || result[0] == "feed_ACCOUNT"
                                || result[0] == "feed_detail_item") {
                            jumpToActivity(result);
                        } else {
                            // The dialog lists R.array.open_url; in the switch, position 0 opens
                            // the native screen, 1 loads the link here, and 2 closes this screen.
                            final String[] menus = getResources().getStringArray(R.array.open_url);
                            new MaterialDialog.Builder(this)
                                    .title(R.string.can_openby_app)
                                    .canceledOnTouchOutside(false)
                                    .adapter(new DialogListAdapter(this, menus.length) {
                                        @Override
                                        public void setText(int which, TextView textView) {
                                            textView.setText(menus[which]);
                                        }
                                    }, new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                            dialog.cancel();
                                            switch (which) {
                                                case 0:
                                                    jumpToActivity(result);
                                                    break;
                                                case 1:
                                                    // The token is appended only when result[2] is "0"
                                                    // and the link lacks one; for example "…/x?a=1" then
                                                    // loads as "…/x?a=1&token=<session token>".
                                                    if (result[2].equals("0") && !mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                                                        mUriBuilder = mUriBuilder.appendQueryParameter(
                                                                PARAM_KEY_TOKEN, getApplicationComponent().globalEntity().getToken());
                                                        mUri = mUriBuilder.build();
                                                    }
                                                    mWebView.loadUrl(mUri.toString());
                                                    mWebView.requestFocus();
                                                    break;
                                                case 2:
                                                    finish();
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        // An own-host link that getParams does not map always carries the session
                        // token, added only if absent.
                        if (!mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                            mUriBuilder = mUriBuilder.appendQueryParameter(
                                    PARAM_KEY_TOKEN, getApplicationComponent().globalEntity().getToken());
                            mUri = mUriBuilder.build();
                        }
                        mWebView.loadUrl(mUri.toString());
                        mWebView.requestFocus();
                    }
                } else {
                    // Links on other hosts load exactly as parsed, with no token.
                    mWebView.loadUrl(mUri.toString());
                    mWebView.requestFocus();
                }
            } else {
                // Reached for strings that parse without a host.
                mWebView.loadUrl(mUri.toString());
                mWebView.requestFocus();
            }
        }
    }

    /**
     * Direct types start a Bundler-built screen with result[1] and finish; app_kc, kcfolder_share
     * and kc_share keep this screen open and ask the presenter instead; an unmatched type does
     * nothing, leaving the view with nothing loaded.
     */
    private void jumpToActivity(String[] result) {
        String uriType = result[0];
        String typeId = result[1];
        if (uriType.equals("user_detail")) {
            Bundler.contactDetailActivity(typeId).start(this);
            finish();
        } else if (uriType.equals("task_detail")) {
            Bundler.newTaskDetailCheckListActivity(typeId).start(this);
            finish();
        } else if (uriType.equals("folder_detail")) {
            Bundler.projectTaskListActivity(typeId).start(this);
            finish();
        } else if (uriType.equals("calender_detail")) {
            Bundler.scheduleDetailActivity().scheduleId(typeId).start(this);
            finish();
        } else if (uriType.equals("app_kc")) {
            // This route passes the whole current mUrl, not the parsed id.
            presenter.getDetailByUrl(mUrl);
        } else if (uriType.equals("kcfolder_share")) {
            presenter.getUserRootExist(result[1]);
        } else if (uriType.equals("kc_share")) {
            presenter.getNodeDetail(result[1]);
        } else if (uriType.equals("feed_group")) {
            Bundler.groupDetailActivity(typeId).start(this);
            finish();
        } else if (uriType.equals("feed_ACCOUNT")) {
            Bundler.contactDetailActivity(typeId).start(this);
            finish();
        } else if (uriType.equals("feed_detail_item")) {
            Bundler.postDetailActivity(typeId).start(this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so the web view pauses and resumes with it.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back walks page history unless allowGoBack is false; with no history, or when
            // disallowed, loading stops and the screen closes. The key is consumed either way.
            if (allowGoBack && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                mWebView.stopLoading();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        mShareItem = menu.findItem(R.id.menu_webview_share_url);
        mShareItem.setVisible(mShowShareItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Menu actions need a URL; with none, every item except home shows a toast.
        if (!TextUtils.isEmpty(mUrl)) {
            String url = mUrl;
            Uri uri = Uri.parse(mUrl.trim());
            if (!TextUtils.isEmpty(uri.getHost())) {
                // Own-host URLs carrying the token are rebuilt without it before leaving the app,
                // e.g. "?a=1&token=T" becomes "?a=1".
                if (uri.getHost().matches(REG_LORBEDOR_HOST) && uri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                    Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
                    // getQueryParameter returns only the first value, so a repeated parameter
                    // keeps a single value in the rebuilt URL.
                    for (String paramName : uri.getQueryParameterNames()) {
                        if (!TextUtils.equals(paramName, PARAM_KEY_TOKEN)) {
                            uriBuilder.appendQueryParameter(paramName, uri.getQueryParameter(paramName));
                        }
                    }
                    url = uriBuilder.build().toString();
                } else {
                    // Every other URL leaves unchanged, untrimmed.
                    url = mUrl.toString();
                }
            }
            switch (item.getItemId()) {
                case R.id.menu_webview_open_with_other_browser:
                    AppOpenUtil.openUrl(this, url);
                    break;
                case R.id.menu_webview_copy_url:
                    AppUtil.copy(url);
                    Toastor.showSingletonToast(getApplicationContext(), R.string.copy_success);
                    break;
                case R.id.menu_webview_share_url:
                    // The share title is the toolbar title, or an empty string when it has none.
                    new ShareDialog(this, new ShareUtil.Builder(this)
                            .mUrl(url)
                            //不能设为null
                            .mTitle(TextUtils.isEmpty(mToolbar.getTitle()) ? "" : mToolbar.getTitle().toString())
                            .build())
                            .show();
                    break;
            }
        } else if (item.getItemId() != android.R.id.home) {
            Toastor.showSingletonToast(getApplicationContext(), R.string.link_url_not_found);
        }
        // Every item still goes to the superclass, and that result is reported to the analytics
        // agent and returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Teardown is deferred by the zoom-controls timeout; the posted task detaches the view
            // from its parent, then stops, clears and destroys it.
            final long timeout = ViewConfiguration.getZoomControlsTimeout();
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.setVisibility(View.GONE);

                    final ViewParent parent = mWebView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mWebView);
                    }

                    mWebView.stopLoading();
                    mWebView.getSettings().setJavaScriptEnabled(false);
                    mWebView.clearHistory();
                    mWebView.clearView();
                    mWebView.removeAllViews();
                    try {
                        mWebView.destroy();
                    } catch (Throwable ex) {

                    }
                }
            }, timeout);

        }
        // Posted on every destroy when listenExit is set, before this screen stops receiving
        // events.
        if (listenExit) {
            MDEventBus.getBus().post(new WebViewExitEvent(mFromClass, mFromId));
        }
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFinishWebViewEvent(FinishWebViewEvent event) {
        finishView();
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * False until a page has started or when its URL has no host; otherwise the host must match
     * REG_LORBEDOR_HOST (case-sensitive) or equal, ignoring case, the host of
     * NetConstant.YOU_TU_YOU_MU_URL.
     */
    private boolean isTrustedPage() {
        // Read once into a local so both checks use the same value even if onPageStarted writes
        // meanwhile.
        String pageUrl = mPageUrl;
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        // The expert-system page opened from ProfesserSystemActivity keeps its token through this
        // bridge, so its host is trusted too.
        return !TextUtils.isEmpty(host) && (host.matches(REG_LORBEDOR_HOST)
                || host.equalsIgnoreCase(Uri.parse(NetConstant.YOU_TU_YOU_MU_URL).getHost()));
    }

    /**
     * On untrusted pages each method returns its neutral value: saveToken stores nothing, getToken
     * returns null and getPhone an empty string.
     */
    class MyHandler {
        @JavascriptInterface
        public void saveToken(String accessToken) {
            if (!isTrustedPage()) {
                return;
            }
            mYtymToken = accessToken;
            // Persisted under "ytym_token" so the value outlives this screen; getToken reads the
            // same key.
            util().preferenceManager().uPut("ytym_token", mYtymToken);
        }

        @JavascriptInterface
        public String getToken() {
            if (!isTrustedPage()) {
                return null;
            }
            String token = util().preferenceManager().uGet("ytym_token", "");
            mYtymToken = token;
            // A missing or empty stored token is returned as null, so scripts see one "no token"
            // value.
            return mYtymToken.equals("") ? null : mYtymToken;
        }

        @JavascriptInterface
        public String getPhone() {
            if (!isTrustedPage()) {
                return "";
            }
            // Returns the current user's mobile number, or an empty string when there is no user
            // or no number.
            return presenter.getCurUser() != null && !TextUtils.isEmpty(presenter.getCurUser().mobilePhone) ? presenter.getCurUser().mobilePhone : "";
        }

    }

    @Override
    public void jumpToNodeDetail(Node node) {
        // Pictures go to image preview and files and links to file preview; non-previewable nodes
        // toast instead. The screen finishes in every case.
        if (node.can_preview) {
            if (node.isPicture()) {
                PreviewUtil.previewImageForKC(this, node);
            } else if (node.isFile()) {
                PreviewUtil.previewFileForKC(this, node);
            } else if (node.isLink()) {
                PreviewUtil.previewFileForKC(this, node);
            }
        } else {
            Toastor.showToast(this, R.string.folder_closed_share);
        }
        finish();
    }

    @Override
    public void getUserRootExist(boolean isExist, Node node) {
        if (isExist) {
            // Nodes whose visible_type is not 4 are refused with a toast; otherwise type 2 opens
            // as detail, type 1 as folder, and any other type simply closes.
            if (node.visible_type != 4) {
                Toastor.showToast(this, R.string.folder_closed_share);
                finish();
            } else {
                if (node.type == 2) {
                    jumpToNodeDetail(node);
                } else if (node.type == 1) {
                    openNodeFolder(node);
                }
                finish();
            }
        } else {
            // When the user is not a member, the link falls back to loading here with the token
            // added if absent, plus a message.
            if (!mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                mUriBuilder = mUriBuilder.appendQueryParameter(
                        PARAM_KEY_TOKEN, getApplicationComponent().globalEntity().getToken());
                mUri = mUriBuilder.build();
            }
            mWebView.loadUrl(mUri.toString());
            mWebView.requestFocus();
            showMsg(R.string.not_folder_member);
        }
    }

    @Override
    public void openNodeFolder(Node node) {
        // Opens the node list rooted at this node, editable only when can_insert is set, then
        // closes this screen.
        Bundler.nodeListActivity(0).rootNode(node).editable(node.can_insert).isFromShareKCFolderUrl(true).isSharedClick(true).start(this);
        finishView();
    }

    @Override
    public void getDetailBuUrl(Node node) {
        // An empty node_id or a permission of -1 both show the closed-share toast; the screen
        // closes either way.
        if (TextUtils.isEmpty(node.node_id)) {
            Toastor.showToast(this, R.string.folder_closed_share);
        } else {
            if (node.permission != -1) {
                openNodeFolder(node);
            } else {
                Toastor.showToast(this, R.string.folder_closed_share);
            }
        }
        finish();
    }

    @Override
    public void noPermission() {
        // Closes without a message.
        finish();
    }
}
