/*
 * A fragment whose three @Arg fields (a company, the working members and the class it was opened
 * from) are written and read back through WorkingWithListFragmentBundler.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.Fragment;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorkingWithListFragment extends Fragment {

    @Arg
    Company mCompany;
    @Arg
    TeamWorkMemberCollection mTaskWorkingMembers;
    @Arg
    Class mFromClass;
}
