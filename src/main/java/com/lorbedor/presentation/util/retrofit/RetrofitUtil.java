package com.lorbedor.presentation.util.retrofit;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;

public class RetrofitUtil {
    private RetrofitUtil() {
    }

    /**
     * Points an existing Retrofit instance at another server, so that services made from it
     * (also those made before) send their next requests there. The address needs a trailing "/";
     * one is added when missing.
     */
    public static void setBaseUrl(Retrofit retrofit, String url) {
        if (retrofit == null || url == null) {
            return;
        }
        HttpUrl baseUrl = HttpUrl.parse(url.endsWith("/") ? url : url + "/");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + url);
        }
        try {
            Field field = Retrofit.class.getDeclaredField("baseUrl");
            field.setAccessible(true);
            field.set(retrofit, baseUrl);
            Field cacheField = Retrofit.class.getDeclaredField("serviceMethodCache");
            cacheField.setAccessible(true);
            Map<?, ?> cache = (Map<?, ?>) cacheField.get(retrofit);
            synchronized (cache) {
                cache.clear();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot change the Retrofit base URL", e);
        }
    }
}
