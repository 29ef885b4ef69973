/*
 * Rewrites image URLs by rebuilding each source URL with only its e and token query parameters and
 * appending an imageView2 width directive. init must run first. It sets two static widths: the
 * value from DisplayUtil.getScreenWidthPixel and a third of it. getThumbUrl and getMiddleUrl read
 * these widths, and before init both are 0.
 */
package com.dalteza.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;

public class QiNiuUtil {
    private static int THUMB_SIZE;
    private static int MIDDLE_SIZE;

    /**
     * With a width of 1080, MIDDLE_SIZE is 1080 and THUMB_SIZE is 360; integer division makes 1081
     * give 360 as well.
     */
    public static void init(Context context){
        MIDDLE_SIZE = DisplayUtil.getScreenWidthPixel(context);
        THUMB_SIZE = MIDDLE_SIZE / 3;
    }

    public static int getThumbSize(){
        return THUMB_SIZE;
    }

    public static int getMiddleSize(){
        return MIDDLE_SIZE;
    }

    /**
     * origin must be non-null, since startsWith runs before any check. URLs under the fixed
     * default-avatar prefix come back unchanged; any other URL that fails to parse gives null.
     */
    public static String getThumbUrl(@NonNull String origin){
        if(origin.startsWith("https://dn-mdpic.qbox.me/UserAvatar/default")){
            return origin;
        }
        origin = removeQueryButKeepToken(origin);
        if(origin == null){
            return null;
        }
        try {
            URL url = new URL(origin);
            String querys = url.getQuery();
            if(querys != null){
                origin = origin + "&imageView2/1/w/" + THUMB_SIZE;
            }else {
                origin = origin + "?imageView2/1/w/" + THUMB_SIZE;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        return origin;
    }

    public static String removeQueryButKeepToken(String origin){
        String result = null;
        if(origin != null){
            try {
                String e = "";
                String token = "";
                URL url = new URL(origin);
                String protocol = url.getProtocol();
                String host = url.getAuthority();
                String path = url.getPath();
                String query = url.getQuery();
                if(query != null){
                    String[] querys = query.split("&");
                    if(querys != null && querys.length > 0){
                        for(int i = 0; i < querys.length; i++){
                            if(querys[i].startsWith("e"))
                                e = querys[i];
                            else if(querys[i].startsWith("token")){
                                token = querys[i];
                            }
                        }
                    }
                }
                result = protocol + "://" + host + path + "?" + e + "&" + token;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same steps as getThumbUrl, but the directive uses mode segment 0 and MIDDLE_SIZE, so a width
     * of 1080 appends imageView2/0/w/1080.
     */
    public static String getMiddleUrl(@NonNull String origin){
        if(origin.startsWith("https://dn-mdpic.qbox.me/UserAvatar/default")){
            return origin;
        }
        origin = removeQueryButKeepToken(origin);
        if(origin == null){
            return null;
        }
        try {
            URL url = new URL(origin);
            String querys = url.getQuery();
            if(querys != null){
                origin = origin + "&imageView2/0/w/" + MIDDLE_SIZE;
            }else {
                origin = origin + "?imageView2/0/w/" + MIDDLE_SIZE;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        return origin;
    }

}
