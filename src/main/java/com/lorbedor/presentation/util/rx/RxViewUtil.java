package com.lorbedor.presentation.util.rx;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;

/**
 * Rx streams of view events that the screens use.
 */
public class RxViewUtil {

    private static final long CLICK_WINDOW_MILLIS = 500;

    private RxViewUtil() {
    }

    /**
     * Clicks of the view; a second tap within half a second of the last one is dropped.
     */
    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view).throttleFirst(CLICK_WINDOW_MILLIS, TimeUnit.MILLISECONDS);
    }

    public static Observable<Void> longClicks(View view) {
        return RxView.longClicks(view);
    }

    /**
     * Emits once each time the view has been tapped count times, each tap within intervalMillis
     * of the one before.
     */
    public static Observable<Void> multiClickDetector(View view, final long intervalMillis, final int count) {
        final long[] last = {0};
        final int[] taps = {0};
        return RxView.clicks(view).filter(new Func1<Void, Boolean>() {
            @Override
            public Boolean call(Void aVoid) {
                long now = System.currentTimeMillis();
                taps[0] = now - last[0] <= intervalMillis ? taps[0] + 1 : 1;
                last[0] = now;
                if (taps[0] >= count) {
                    taps[0] = 0;
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Emits whether every one of the fields holds some text, at once and after each change.
     */
    public static Observable<Boolean> multiInputNotEmpty(TextView... inputs) {
        List<Observable<CharSequence>> changes = new ArrayList<>();
        for (TextView input : inputs) {
            changes.add(RxTextView.textChanges(input));
        }
        return Observable.combineLatest(changes, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... texts) {
                for (Object text : texts) {
                    if (TextUtils.isEmpty(text == null ? null : text.toString().trim())) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Clears the field's error as soon as its text changes.
     */
    public static void autoClearError(final TextView input) {
        RxTextView.textChanges(input).skip(1).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                input.setError(null);
            }
        });
    }

    /**
     * The keyboard's done action on the field taps the button.
     */
    public static void buttonAutoClick(TextView input, View button) {
        buttonAutoClick(input, button, EditorInfo.IME_ACTION_DONE);
    }

    /**
     * The given keyboard action on the field taps the button, when the button is enabled.
     */
    public static void buttonAutoClick(TextView input, final View button, final int imeAction) {
        RxTextView.editorActions(input, new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer actionId) {
                return actionId == imeAction;
            }
        }).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer actionId) {
                if (button.isEnabled()) {
                    button.performClick();
                }
            }
        });
    }
}
