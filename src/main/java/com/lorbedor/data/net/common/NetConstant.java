package com.lorbedor.data.net.common;

/**
 * Server addresses. The defaults are replaced at start and from the API setting screen by the
 * addresses saved in preferences ("api", "api_socket", "host", "approval_api", "check_api").
 * UPLOAD, saved as "upload", is the file store's upload host; unset, the Qiniu SDK picks its own.
 * MEDIA, saved as "media", is the file store's address that a file's key is read from.
 */
public class NetConstant {

    public static String API = "https://api.platform.example/";

    public static String API_SOCKET = "https://chat.platform.example";

    public static String HOST = "https://www.platform.example";

    public static String APPROVAL = "https://approval.platform.example";

    public static String CHECK = "https://check.platform.example";

    public static String UPLOAD = null;

    public static String MEDIA = "https://media.example/";

    public static final String CODE_PUSH_SERVER = "https://codepush.platform.example/";

    public static final String RN_CODE_PUSH_VERSION_CODE = "1.0.0";

    public static final String YOU_TU_YOU_MU_URL = "https://www.platform.example/professor";

    private static String host() {
        return HOST.endsWith("/") ? HOST.substring(0, HOST.length() - 1) : HOST;
    }

    public static String getFindPwdUrl() {
        return host() + "/password/find";
    }

    public static String getUsingAgreementUrl() {
        return host() + "/agreement";
    }

    public static String getDebugInfoUrl() {
        return host() + "/debug/info";
    }
}
