/*
 * Exposes two React Native methods, under the module name ActionSheetAndroid, that open bottom
 * sheets on the current Activity from a JavaScript options map. show turns each entry of the
 * options array into a BottomSheet row whose id is its position, and it passes the tapped id to
 * the callback. selectHrCompany collects the same entries, plus an unread count, into HrSheet
 * objects and hands them, with the callback, to HrSelectCompanyBottomSheet. When there is no
 * Activity, no options map, or a missing or null options array, both methods log an error and show
 * nothing.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.HrSheet;
import com.lorbedor.presentation.reactnative.view.HrSelectCompanyBottomSheet;
import com.dalteza.assist.L;

import java.util.ArrayList;

public class ActionSheetModule extends ReactContextBaseJavaModule {
    /**
     * JavaScript looks up this module by the name that getName returns, so changing this string
     * breaks the callers on the script side.
     */
    private final static String MODULE_NAME = "ActionSheetAndroid";
    private final static String KEY_TITLE = "title";
    private final static String KEY_OPTIONS = "options";
    private final static String KEY_ICON = "icon";
    private final static String KEY_COUNT = "un_read_count";

    public ActionSheetModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void show(ReadableMap options, final Callback callback) {
        Activity currentActivity = getCurrentActivity();
        // A sheet needs a live Activity to attach to, and getCurrentActivity returns null when
        // none is in the foreground.
        if (currentActivity != null && options != null) {
            BottomSheet.Builder builder = new BottomSheet.Builder(getCurrentActivity());
            if (options.hasKey(KEY_TITLE)) {
                String title = options.getString(KEY_TITLE);
                // A null or empty title is skipped, and the sheet is built without one.
                if (!TextUtils.isEmpty(title)) {
                    builder.title(title);
                }
            }
            if (options.hasKey(KEY_OPTIONS) && !options.isNull(KEY_OPTIONS)) {
                ReadableArray objects = options.getArray(KEY_OPTIONS);
                for (int i = 0; i < objects.size(); i++) {
                    ReadableMap option = objects.getMap(i);
                    String icon = null;
                    if (option.hasKey(KEY_ICON)) {
                        icon = option.getString(KEY_ICON);
                    }
                    String title = option.getString(KEY_TITLE);
                    Drawable drawableRes = null;
                    // The icon is a drawable resource name that is looked up at run time; when no
                    // icon is given or the lookup returns null, the row is added as text only.
                    if (!TextUtils.isEmpty(icon)) {
                        drawableRes = ResUtil.getDrawableRes(ResUtil.getIdentifier(
                                icon, "drawable"));
                    }
                    if (drawableRes == null) {
                        // The loop index i becomes the row id, so the first option is 0, the
                        // second is 1, and so on.
                        builder.sheet(i, title);
                    } else {
                        builder.sheet(i, drawableRes, title);
                    }
                }

                builder.listener(new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // VdsAgent is told of the click first, and then which is passed to the
                        // callback unchanged; the callback is invoked only from this method.
                        VdsAgent.onClick(this, dialog, which);
                        if (callback != null) {
                            callback.invoke(which);
                        }
                    }
                });

                builder.show();
            } else {
                L.e(MODULE_NAME, "操作选项为空");
            }
        } else {
            L.e(MODULE_NAME, "参数错误");
        }
    }


    @ReactMethod
    public void selectHrCompany(ReadableMap options, final Callback callback) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null && options != null) {
            // Unlike show, the title defaults to an empty string and is passed on even when it is
            // empty.
            String title = "";
            ArrayList<HrSheet> datalist = new ArrayList<>();
            if (options.hasKey(KEY_TITLE)) {
                title = options.getString(KEY_TITLE);
            }
            if (options.hasKey(KEY_OPTIONS) && !options.isNull(KEY_OPTIONS)) {
                ReadableArray objects = options.getArray(KEY_OPTIONS);
                for (int i = 0; i < objects.size(); i++) {
                    ReadableMap option = objects.getMap(i);
                    // The icon name is stored as given and is not resolved to a drawable, as it is
                    // in show.
                    String icon = null;
                    if (option.hasKey(KEY_ICON)) {
                        icon = option.getString(KEY_ICON);
                    }
                    String title2 = option.getString(KEY_TITLE);
                    // An option without un_read_count gets a count of 0.
                    int newCount = 0;
                    if (option.hasKey(KEY_COUNT)) {
                        newCount = option.getInt(KEY_COUNT);
                    }
                    HrSheet hrSheet = new HrSheet();
                    hrSheet.icon = icon;
                    hrSheet.title = title2;
                    hrSheet.newCount = newCount;
                    datalist.add(hrSheet);
                }

                // This method never invokes the callback itself; it only passes it to the dialog.
                HrSelectCompanyBottomSheet dialog = new HrSelectCompanyBottomSheet(currentActivity, title, datalist, callback);
                dialog.show();
            } else {
                L.e(MODULE_NAME, "操作选项为空");
            }
        } else {
            L.e(MODULE_NAME, "参数错误");
        }
    }

}
