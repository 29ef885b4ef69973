/*
 * Builds MaterialDialogs whose confirm and cancel buttons are on by default. The show methods only
 * record whether each button should appear, and build applies those flags by clearing the button's
 * text, since a button with null text is not shown.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;

/**
 * The app's dialog builder: a MaterialDialog builder that shows "confirm" and "cancel" buttons
 * unless told otherwise.
 */
public class DialogBuilder extends MaterialDialog.Builder {
    private boolean mShowPositive = true;
    private boolean mShowNegative = true;

    public DialogBuilder(@NonNull Context context) {
        super(context);
        positiveText(R.string.confirm);
        negativeText(R.string.cancel);
    }

    public DialogBuilder showPositiveButton(boolean show) {
        mShowPositive = show;
        // Restores the default label when the text is null, for example after an earlier build
        // cleared it.
        if (show && positiveText == null) {
            positiveText(R.string.confirm);
        }
        return this;
    }

    public DialogBuilder showNegativeButton(boolean show) {
        mShowNegative = show;
        if (show && negativeText == null) {
            negativeText(R.string.cancel);
        }
        return this;
    }

    @Override
    public MaterialDialog build() {
        // The flags are applied here, not in the setters, so a later positiveText or negativeText
        // call cannot bring back a hidden button.
        if (!mShowPositive) {
            positiveText = null;
        }
        if (!mShowNegative) {
            negativeText = null;
        }
        return super.build();
    }
}
