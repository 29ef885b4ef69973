/*
 * Extends the SDK WebView with a chrome client, installed by both constructors, that passes the
 * page title, load progress and JavaScript alerts to an optional WebViewLoadCallBack. The callback
 * is read again on each event, so it can be set or replaced after construction. A null callback
 * leaves the default behaviour.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A web view that reports its page title, load progress and JavaScript alerts to one callback.
 */
public class ProgressWebView extends WebView {
    /**
     * The title and progress overrides run the default handler before notifying the callback, so
     * the view's own handling happens even with no callback set.
     */
    public final WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mLoadCallBack != null) {
                mLoadCallBack.title(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mLoadCallBack != null) {
                mLoadCallBack.onProgressChanged(newProgress);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // With a callback set, its return value alone decides whether the alert counts as
            // handled. Without one, the default handling runs.
            if (mLoadCallBack != null) {
                return mLoadCallBack.onJsAlert(view, url, message, result);
            }
            return super.onJsAlert(view, url, message, result);
        }
    };
    private WebViewLoadCallBack mLoadCallBack;

    public ProgressWebView(Context context) {
        super(context);
        // Without this the chrome client would never be installed and no callback would fire; the
        // other constructor does the same.
        setWebChromeClient(mChromeClient);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(mChromeClient);
    }

    public void setLoadCallBack(WebViewLoadCallBack loadCallBack) {
        mLoadCallBack = loadCallBack;
    }

    /**
     * Told the page's title, JavaScript alerts and load progress (0 to 100).
     */
    public interface WebViewLoadCallBack {
        void title(String title);

        boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult);

        void onProgressChanged(int process);
    }
}
