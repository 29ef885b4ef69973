/*
 * Registers the WeChat, Sina Weibo and QQ Zone app keys and secrets with the Umeng social SDK
 * through one static call.
 */
package com.lorbedor.presentation.util.share;

import com.umeng.socialize.PlatformConfig;

public class ShareConfig {

    public static void init() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
