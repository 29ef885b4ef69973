// Stand-in for the Xiaomi account SDK (see XiaomiOAuthorize): the open API paths it names.
package com.xiaomi.account.openauth;

public final class XiaomiOAuthConstants {
    public static final String OPEN_API_PATH_PROFILE = "/user/profile";

    private XiaomiOAuthConstants() {
    }
}
