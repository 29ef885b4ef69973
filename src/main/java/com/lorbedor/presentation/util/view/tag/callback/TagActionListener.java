package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.presentation.util.view.tag.TagView;

/**
 * What a tag view reports to its group.
 */
public interface TagActionListener {
    void onDeleteTag(TagView tagView);

    /**
     * Returns false when the text was not taken as a new tag.
     */
    boolean onAddTag(TagView tagView, String tagValue);

    void onChecked(TagView checkedTag);

    void onInputState(TagView inputTag);

    void onInputting(String text);
}
