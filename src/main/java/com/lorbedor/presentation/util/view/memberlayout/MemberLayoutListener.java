package com.lorbedor.presentation.util.view.memberlayout;

/**
 * Told when a member's avatar or the add button of a member layout is tapped.
 */
public interface MemberLayoutListener<T> {
    void onMemberClick(T member, int position);

    void onAddClick();
}
