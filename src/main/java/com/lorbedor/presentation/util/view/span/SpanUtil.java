package com.lorbedor.presentation.util.view.span;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps mention spans whole in an editor.
 */
public class SpanUtil {
    private SpanUtil() {
    }

    private static String shownText(Object span) {
        if (span instanceof UserColorSpan) {
            return "@" + ((UserColorSpan) span).mName;
        } else if (span instanceof GroupColorSpan) {
            return "@" + ((GroupColorSpan) span).mName;
        } else if (span instanceof AtAllColorSpan) {
            return "@" + ((AtAllColorSpan) span).mText;
        }
        return null;
    }

    /**
     * When the cursor sits at the end of (or inside) a span of the type, deletes the span's whole
     * text and returns true; otherwise returns false and changes nothing.
     */
    public static <T> boolean deleteWholeColorSpan(EditText editText, Class<T> type) {
        Editable editable = editText.getText();
        int selection = editText.getSelectionStart();
        if (selection != editText.getSelectionEnd() || selection <= 0) {
            return false;
        }
        T[] spans = editable.getSpans(selection - 1, selection, type);
        for (T span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (start < selection && selection <= end) {
                editable.removeSpan(span);
                editable.delete(start, end);
                return true;
            }
        }
        return false;
    }

    /**
     * Drops spans of the type whose text no longer reads as the mention they were made for, so an
     * edited mention is sent as plain text.
     */
    public static <T> void removeColorSpan(EditText editText, Class<T> type) {
        Editable editable = editText.getText();
        T[] spans = editable.getSpans(0, editable.length(), type);
        for (T span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            String expected = shownText(span);
            if (start < 0 || end <= start || (expected != null && !expected.contentEquals(editable.subSequence(start, end)))) {
                editable.removeSpan(span);
            }
        }
    }
}
