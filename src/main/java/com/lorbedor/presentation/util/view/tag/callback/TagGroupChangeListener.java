package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Told when the user adds or removes a tag of a tag group.
 */
public interface TagGroupChangeListener {
    void onTagAdded(TaskTagVM tagVM);

    void onTagRemove(TaskTagVM tagVM);
}
