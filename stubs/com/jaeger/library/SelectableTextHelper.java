// Stand-in for jaeger SelectableTextHelper (not served here): long-press text copying, only the members lorbedor calls.
package com.jaeger.library;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Long-pressing the text view highlights its text and offers to copy it.
 */
public class SelectableTextHelper {
    private final TextView mTextView;
    private final BackgroundColorSpan mHighlight = new BackgroundColorSpan(Color.argb(0x55, 0x21, 0x96, 0xF3));

    public SelectableTextHelper(TextView textView) {
        mTextView = textView;
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyMenu();
                return true;
            }
        });
    }

    /**
     * Always highlights and copies the whole text; the jaeger library instead shows drag handles
     * for picking part of the text to copy.
     */
    private void showCopyMenu() {
        final CharSequence text = mTextView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        final Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
        if (spannable != null) {
            spannable.setSpan(mHighlight, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        PopupMenu menu = new PopupMenu(mTextView.getContext(), mTextView);
        menu.getMenu().add(android.R.string.copy);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager clipboard = (ClipboardManager) mTextView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, new SpannableString(text).toString()));
                }
                return true;
            }
        });
        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                if (spannable != null) {
                    spannable.removeSpan(mHighlight);
                }
            }
        });
        menu.show();
    }
}
