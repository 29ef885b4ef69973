/*
 * Builds the address book application activity through its whole lifecycle, clicks its file
 * transfer row and checks that the next intent Robolectric recorded targets
 * FileTransferDetailActivity.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre entry list opens the file transfer screen from its row. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookApplicationTest {
    @Test
    public void fileTransferRowOpensItsScreen() {
        AddressBookApplicationActivity activity =
                Robolectric.buildActivity(AddressBookApplicationActivity.class).setup().get();
        // The intent is read straight after the click with no waiting, so the row must start the
        // screen within its click handler.
        activity.findViewById(R.id.il_file_transfer).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileTransferDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
