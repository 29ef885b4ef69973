/*
 * Fragment with three optional arguments, a Class, a String id and a list of Contact, which
 * SearchScheduleDataListFragmentBundler writes and reads; any of them may be null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.app.Fragment;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class SearchScheduleDataListFragment extends Fragment {

    @Arg
    @Required(false)
    Class mClass;

    @Arg
    @Required(false)
    String mId;

    @Arg
    @Required(false)
    ArrayList<Contact> members;
}
