/*
 * Checks how SearchLabelViewHolder.bind fills the type label, the count and the top divider of a
 * holder built over a bare FrameLayout under Robolectric.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchLabelViewHolderTest {

    private SearchLabelViewHolder inflate() {
        return new SearchLabelViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void firstRowShowsTypeAndCountWithoutDivider() {
        SearchLabelViewHolder holder = inflate();
        // Type 4 shows the label Task, the count 7 shows as its text, and a last argument of 0
        // hides the divider.
        holder.bind(4, 7, 0);
        assertEquals("Task", holder.mTvType.getText().toString());
        assertEquals("7", holder.mTvCount.getText().toString());
        assertEquals(View.GONE, holder.mVTopDivider.getVisibility());
    }

    @Test
    public void unknownTypeShowsNoNameAndLaterRowsShowTheDivider() {
        SearchLabelViewHolder holder = inflate();
        // Type 9 leaves the label empty, and a last argument of 2 makes the divider visible.
        holder.bind(9, 1, 2);
        assertEquals("", holder.mTvType.getText().toString());
        assertEquals(View.VISIBLE, holder.mVTopDivider.getVisibility());
    }
}
