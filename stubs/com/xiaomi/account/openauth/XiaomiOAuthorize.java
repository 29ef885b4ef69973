// Stand-in for the Xiaomi account SDK's OAuth (its own app and service, not served here): the
// account the user picks there (chosenOpenId) signs in at once; only the members lorbedor calls.
package com.xiaomi.account.openauth;

import android.app.Activity;
import android.content.Context;

public class XiaomiOAuthorize {

    /** The open id of the Xiaomi account that the user picks in the Xiaomi account app. */
    public static String chosenOpenId = "mi-ada";
    /** That account's nickname. */
    public static String chosenNick = "Ada";

    public XiaomiOAuthorize setAppId(long appId) {
        return this;
    }

    public XiaomiOAuthorize setRedirectUrl(String redirectUrl) {
        return this;
    }

    public XiaomiOAuthFuture<XiaomiOAuthResults> startGetAccessToken(Activity activity) {
        return new XiaomiOAuthFuture<>(new XiaomiOAuthResults("token-" + chosenOpenId));
    }

    /** Answers the profile path in the SDK's JSON form: {"result":"ok","data":{...}}. */
    public XiaomiOAuthFuture<String> callOpenApi(Context context, long appId, String path, String accessToken,
                                                 String macKey, String macAlgorithm) {
        String openId = accessToken.substring("token-".length());
        return new XiaomiOAuthFuture<>("{\"result\":\"ok\",\"data\":{\"openId\":\"" + openId
                + "\",\"miliaoNick\":\"" + chosenNick + "\",\"miliaoIcon\":\"\"}}");
    }
}
