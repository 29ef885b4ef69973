package com.lorbedor.presentation.util.view.tag.callback;

/**
 * Told what the user types into a tag group's input box.
 */
public interface TagSearchCallback {
    void onSearchChanged(String text);

    void onSearchClear();
}
