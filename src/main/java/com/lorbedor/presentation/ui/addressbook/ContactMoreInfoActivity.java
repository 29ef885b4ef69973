/*
 * Declares an activity whose single launch argument is a contact card, read through
 * ContactMoreInfoActivityBundler's Parser.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import com.lorbedor.data.model.net.contact.ContactCard;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ContactMoreInfoActivity extends Activity {
    @Arg
    ContactCard mContactCard;
}
