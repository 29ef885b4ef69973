/*
 * Navigation a post-filter host offers. Separate methods open the type, time, project and personal
 * pages, the last two with their data, alongside a generic gotoPage for any Fragment and a
 * gotoPreviousPage that returns a boolean.
 */
package com.lorbedor.presentation.ui.post.view;

import android.support.v4.app.Fragment;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * Host of the post filter pages.
 */
public interface IPostFilterContainerView extends IBaseView {

    void gotoFilterTypePage();

    void gotoFilterTimePage();

    void gotoFilterProjectPage(PostProjectVM postProjectVM);

    void gotoFilterPersonalPage(List<PostGroupVM> postGroupVMList);

    boolean gotoPreviousPage();

    void gotoPage(Fragment fragment);
}
