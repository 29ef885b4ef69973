package com.lorbedor.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.os.Build;

import com.lorbedor.app.common.LorbedorApp;

import java.util.Locale;

/**
 * The app's language: the preference "key_language" holds 0 (follow the system), 1 (simplified
 * Chinese), 2 (traditional Chinese) or 3 (English).
 */
public class LanguageUtil {
    private static final String PREFERENCE_FILE = "key";
    private static final String KEY_LANGUAGE = "key_language";
    private static Locale sSystemLocale = Locale.getDefault();

    private LanguageUtil() {
    }

    private static Locale localeOf(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = configuration.getLocales();
            return list.isEmpty() ? Locale.getDefault() : list.get(0);
        }
        return configuration.locale;
    }

    /**
     * Remembers the system's locale before the app's choice is applied over it.
     */
    public static void saveSystemLocal(Context base) {
        sSystemLocale = localeOf(base.getResources().getConfiguration());
    }

    public static int getSetLanguageType() {
        Context context = LorbedorApp.getContext();
        return context == null ? 0 : getSetLanguageType(context);
    }

    private static int getSetLanguageType(Context context) {
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getInt(KEY_LANGUAGE, 0);
    }

    private static Locale getSetLocale(int type) {
        switch (type) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.ENGLISH;
            default:
                return sSystemLocale;
        }
    }

    /**
     * A context whose resources use the chosen language, for attachBaseContext.
     */
    public static Context setLocal(Context base) {
        Locale locale = getSetLocale(getSetLanguageType(base));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /**
     * Applies the chosen language to the resources of the context and of the application.
     */
    @SuppressWarnings("deprecation")
    public static void setApplicationLanguage(Context context) {
        Locale locale = getSetLocale(getSetLanguageType(context));
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            update(context.getApplicationContext().getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Follows a change of the system language, keeping the app's own choice where one is set.
     */
    public static void onConfigurationChanged(Context context) {
        if (getSetLanguageType(context) == 0) {
            sSystemLocale = localeOf(context.getResources().getConfiguration());
        }
        setApplicationLanguage(context);
    }

    /**
     * True when the language in use is English.
     */
    public static boolean isSystemEnglish() {
        Locale locale = getSetLocale(getSetLanguageType());
        return "en".equals(locale.getLanguage());
    }

    /**
     * The system language as the React Native screens name it: "zh-Hans", "zh-Hant" or "en".
     */
    public static String getRnSystemLanguageLang() {
        Locale locale = sSystemLocale;
        if (!"zh".equals(locale.getLanguage())) {
            return "en";
        }
        String country = locale.getCountry();
        if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return "zh-Hant";
        }
        return "zh-Hans";
    }
}
