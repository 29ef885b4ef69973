/*
 * Activity that adds nothing and takes all behaviour from WXCallbackActivity.
 */
package com.lorbedor.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
