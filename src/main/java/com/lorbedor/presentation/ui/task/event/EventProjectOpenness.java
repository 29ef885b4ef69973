/*
 * Carries a visibility int and the chosen groups in three forms (joined ids, names and a
 * List<String>); the constructor stores each as given without copying the list, so callers keep
 * them matching.
 */
package com.lorbedor.presentation.ui.task.event;

import java.util.List;

public class EventProjectOpenness {

    /**
     * Comma-joined ids of the chosen groups.
     */
    public final String groups;
    public final int visibility;
    public final String groupNames;
    public final List<String> selectedGroup;

    public EventProjectOpenness(String groups, int visibility, String groupNames, List<String> selectedGroup) {
        this.groups = groups;
        this.visibility = visibility;
        this.groupNames = groupNames;
        this.selectedGroup = selectedGroup;
    }
}
