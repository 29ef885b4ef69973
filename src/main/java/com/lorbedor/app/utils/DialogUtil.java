/*
 * Shows a single-field input dialog that refuses blank text, wrapping the caller's callbacks so
 * validation and dismissal happen in one place.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class DialogUtil {
    private DialogUtil() {
    }

    /**
     * A dialog with one text field. Confirming with blank text shows emptyError on the field and
     * keeps the dialog; otherwise inputCallback gets the text and must dismiss the dialog itself.
     * Cancel dismisses it and then calls onNegative, when given.
     */
    public static MaterialDialog showInputDialog(Activity activity, CharSequence title, CharSequence hint, CharSequence prefill,
                                                 final CharSequence emptyError, final MaterialDialog.InputCallback inputCallback,
                                                 final MaterialDialog.SingleButtonCallback onNegative) {
        DialogBuilder builder = new DialogBuilder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        // Turning auto-dismiss off keeps the dialog open when the positive button is pressed,
        // which lets a blank entry show its error; it is also why both callbacks below must
        // dismiss explicitly.
        builder.autoDismiss(false)
                .input(hint, prefill, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Whitespace counts as blank: "  " shows the error, while " a " passes to
                        // inputCallback untrimmed.
                        if (input == null || TextUtils.isEmpty(input.toString().trim())) {
                            EditText editText = dialog.getInputEditText();
                            if (editText != null) {
                                editText.setError(emptyError);
                            }
                            return;
                        }
                        if (inputCallback != null) {
                            inputCallback.onInput(dialog, input);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dismisses before calling onNegative, since auto-dismiss is off.
                        dialog.dismiss();
                        if (onNegative != null) {
                            onNegative.onClick(dialog, which);
                        }
                    }
                });
        return builder.show();
    }
}
