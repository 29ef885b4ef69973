/*
 * Collects static string checks and parsing: regex-based password, email, folder-name and
 * four-digit-code tests, character-range tests, and getParams, which maps a link Uri to a
 * three-element array of a type constant, an id and a "0" or "1" flag. No method keeps state, and
 * each regex-using method compiles or fetches its pattern on every call.
 */
package com.dalteza.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * The two lookaheads reject strings made only of digits or only of letters, then 8 to 20 ASCII
     * letters or digits must fill the whole string: "abc12345" passes, while "12345678",
     * "abcdefgh" and "abc_1234" fail.
     */
    public static final String PASSWORD_PATTERN = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$"; // 8-20位字母+数字
    public static final String EMAIL_PATTERN = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
    /**
     * Matches a run of one or more backslashes, asterisks, angle brackets, colons or vertical
     * bars.
     */
    public static final String INVALID_FOLDER_NAME_PATTERN = "[\\\\*<>:|]+";
    /**
     * Exactly four digits not touching other digits: "code 1234." matches, "12345" does not.
     */
    public static final String SMS_IDENTIFY_CODE_PATTERN = "(?<!\\d)\\d{4}(?!\\d)";

    /**
     * True for null, for empty, or for text made only of characters that trim removes (code points
     * up to U+0020).
     */
    public static boolean isBlank(String str){
        return (str == null || str.trim().length() == 0);
    }


    /**
     * Lower-cases before a whole-string match against the platform address pattern; null or empty
     * gives false.
     */
    public static boolean isEmail(String str){
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        if(TextUtils.isEmpty(str)){
            return false;
        } else {
            return pattern.matcher(str.toLowerCase()).matches();
        }
    }

    public static boolean isPhoneNumber(String str) {
        return true;
    }
    /**
     * 是否是字母
     * @param ch
     */
    public static boolean isLetter(char ch){
        // Tests ASCII code points only (A-Z is 65-90, a-z is 97-122), so accented letters give
        // false.
        return (65 <= ch && ch <= 90) || (97 <= ch && ch <= 122);
    }

    /**
     * 是否有汉字
     * @param str
     */
    public static boolean hasChinese(String str){
        // Scans for any char in U+4E00..U+9FA5, the main CJK ideograph range, and stops at the
        // first one; null input throws.
        boolean is = false;
        for (int i = 0; i < str.length(); i++) {
            if(str.charAt(i)>=0x4e00&&str.charAt(i)<=0x9fa5) {
                is = true;
                break;
            }
        }
        return is;
    }

    /**
     * 只要数字
     * @param content
     */
    public static String getNumber(String content){
        // Removes every char that is not an ASCII digit: "a1-2b3" gives "123".
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(content);
        return matcher.replaceAll("");
    }

    /**
     * 判断密码是否有效(8-20位字母加数字组成)
     * @param password
     */
    public static boolean isPasswordValid(String password){
        if(!TextUtils.isEmpty(password)){
            String pattern = PASSWORD_PATTERN;
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(password);
            // find is enough here because the pattern is anchored by ^ and $, so any match covers
            // the whole password.
            return m.find();
        }
        return false;
    }

    /**
     * 删除URL?后面的参数
     * @param p_strUrl 需要处理的URL地址
     */
    public static String removeQueryParams(String p_strUrl){
        if (p_strUrl == null) {
            return null;
        }
        // Cuts at the first "?", which also drops any fragment after it; a URL without "?" comes
        // back unchanged.
        int iQueryIndex = p_strUrl.indexOf("?");
        if (iQueryIndex != -1) {
            return p_strUrl.substring(0, iQueryIndex);
        } else {
            return p_strUrl;
        }
    }

    public static final String KC_SHARE = "kc_share";
    public static final String FEED_GROUP = "feed_group";
    public static final String FEED_ACCOUNT = "feed_ACCOUNT";
    public static final String FEEDDETAIL_ITEM = "feed_detail_item";
    public static final String APP_KC = "app_kc";
    public static final String KCFOLDER_SHARE = "kcfolder_share";
    public static final String NOT_LORBEDOR = "not_lorbedor";
    public static final String CALENDER_DETAIL = "calender_detail";
    public static final String TASK_DETAIL = "task_detail";
    public static final String FOLDER_DETAIL = "folder_detail";
    public static final String USER_DETAIL = "user_detail";
    /**
     * Checks the lower-cased path against markers in a fixed order and returns from the first
     * branch that yields a result, else null. Order matters: "/user_" wins over everything, and
     * "/feeddetail" must come before "/feed" since it contains it. The trailing slashes keep
     * "/apps/kc/" and "/apps/kcshare/" from matching "/apps/kcsharefolder/". getPath must not
     * return null.
     */
    public static String[] getParams(Uri uri){
        String[] strings = new String[3];
        // Lower-casing here makes every id taken from the path lower-case, while the query stays
        // encoded and keeps its case.
        String path = uri.getPath().toLowerCase();
        String query = uri.getEncodedQuery();
        if(path.contains("/user_")){
            strings[0] = USER_DETAIL;
            // Each offset in these branches equals its marker's length (6 for "/user_", then 16,
            // 18, 27, 22, 19 and 14). The id is therefore everything after the marker's first
            // occurrence, trimmed: "/apps/task/task_AB12" gives {TASK_DETAIL, "ab12", "0"}.
            String account = path.substring(path.indexOf("/user_") + 6, path.length()).trim();
            strings[1] = account;
            strings[2] = "0";
            return strings;
        }else if(path.toLowerCase().contains("/apps/task/task_")){
            strings[0] = TASK_DETAIL;
            int tt = path.indexOf("/apps/task/task_");
            String tid = path.toLowerCase().substring(path.indexOf("/apps/task/task_") + 16, path.length()).trim();
            strings[1] = tid;
            strings[2] = "0";
            return strings;
        }else if(path.toLowerCase().contains("/apps/task/folder_")){
            strings[0] = FOLDER_DETAIL;
            String fid = path.toLowerCase().substring(path.indexOf("/apps/task/folder_") + 18, path.length()).trim();
            strings[1] = fid;
            strings[2] = "0";
            return strings;
        }else if(path.contains("/apps/task/center_folderid=")){
            // path is lower-cased above
            strings[0] = FOLDER_DETAIL;
            String folderId = path.substring(path.indexOf("/apps/task/center_folderid=") + 27, path.length()).trim();
            strings[1] = folderId;
            strings[2] = "0";
            return strings;
        }else if(path.contains("/apps/calendar/detail_")){
            strings[0] = CALENDER_DETAIL;
            String calenderId = path.substring(path.indexOf("/apps/calendar/detail_") + 22, path.length()).trim();
            strings[1] = calenderId;
            strings[2] = "0";
            return strings;
        }else if(path.contains("/m/detail/calendar_")){
            strings[0] = CALENDER_DETAIL;
            String calenderId = path.substring(path.indexOf("/m/detail/calendar_") + 19, path.length()).trim();
            strings[1] = calenderId;
            // This branch and the APP_KC branch are the only ones that set the third element to
            // "1".
            strings[2] = "1";
            return strings;
        }else if(path.contains("/apps/kc/")){
            if(path.contains("/apps/kc/sharefolder")){
                //分享文件夹
                strings[0] = KCFOLDER_SHARE;
                if(query != null){
                    // Takes the value of the first query parameter whatever its name: the text
                    // after its first "=", or the whole parameter if there is none. With no query
                    // the id stays null.
                    String first = query.split("&")[0];
                    String uuid = first.substring(first.indexOf("=") + 1);
                    strings[1] = uuid;
                }
                strings[2] = "0";
                return strings;
            }else{
                strings[0] = APP_KC;
                // The whole lower-cased path is the id here, not a segment of it.
                strings[1] = path;
                strings[2] = "1";
                return strings;
            }
        }else if(path.contains("/apps/kcshare/")){
            strings[0] = KC_SHARE;
            String uuid = path.substring(path.indexOf("/apps/kcshare/") + 14, path.length()).trim();
            strings[1] = uuid;
            strings[2] = "0";
            return strings;
        }else if(path.contains("/apps/kcsharefolder/")){
            strings[0] = KCFOLDER_SHARE;
            // Takes the last path segment and strips any "#"; a path ending in "/" leaves the id
            // empty.
            String uuid = path.substring(path.lastIndexOf("/") + 1);
            if(uuid.contains("#")){
                uuid = uuid.replaceAll("#","");
            }
            strings[1] = uuid;
            strings[2] = "0";
            return strings;
        }else if(path.contains("/feeddetail")){
            if(query == null){
                return null;
            }
            String[] querys = query.split("&");
            if(querys != null && querys.length > 0){
                for(int i = 0; i < querys.length; i++){
                    // Only this name test ignores case; the value is the text after the first "=",
                    // trimmed. If no parameter matches, control falls out of the branch to the
                    // final null.
                    if(querys[i].toLowerCase().startsWith("itemid")){
                        strings[0] = FEEDDETAIL_ITEM;
                        strings[1] = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length()).trim();
                        strings[2] = "0";
                        return strings;
                    }
                }
            }
        }else if(path.contains("/feed")){
            if(query == null){
                return null;
            }
            String[] querys = query.split("&");
            if(querys != null && querys.length > 0){
                for(int i = 0; i < querys.length; i++){
                    // Case-sensitive; the first parameter starting with groupId or accountId
                    // decides the type, so "accountId=7&groupId=3" gives FEED_ACCOUNT with id "7".
                    if(querys[i].startsWith("groupId")){
                        strings[0] = FEED_GROUP;
                        strings[1] = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length()).trim();
                        strings[2] = "0";
                        return strings;
                    }else if(querys[i].startsWith("accountId")){
                        strings[0] = FEED_ACCOUNT;
                        strings[1] = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length()).trim();
                        strings[2] = "0";
                        return strings;
                    }
                }
            }
        }else if(path.contains("/group")){
            if(query == null){
                return null;
            }
            String[] querys = query.split("&");
            if(querys != null && querys.length > 0){
                for(int i = 0; i < querys.length; i++){
                    // A gID parameter maps to the same FEED_GROUP type as a groupId parameter on a
                    // /feed link.
                    if(querys[i].startsWith("gID")){
                        strings[0] = FEED_GROUP;
                        strings[1] = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length()).trim();
                        strings[2] = "0";
                        return strings;
                    }
                }
            }
        }
        return null;
    }

    /**
     * find reports true if any single listed character appears anywhere, so "a:b" counts as
     * invalid; name must be non-null.
     */
    public static boolean hasInvalidChars(String name) {
        Pattern pattern = Pattern.compile(INVALID_FOLDER_NAME_PATTERN);
        Matcher matcher = pattern.matcher(name);
        return matcher.find();
    }
}
