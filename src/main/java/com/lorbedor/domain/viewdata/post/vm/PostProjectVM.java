package com.lorbedor.domain.viewdata.post.vm;

import com.lorbedor.data.model.net.post.PostProject;
import com.lorbedor.domain.viewdata.base.BaseListItem;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

/**
 * A company (project) a post can be sent to, with its groups.
 */
public class PostProjectVM extends BaseListItem<PostProject> {

    /**
     * The company's groups as rows (an ArrayList; empty when it has none).
     */
    public List<PostGroupVM> getGroups() {
        PostProject postProject = getData();
        return VMUtil.toVMList(postProject == null ? null : postProject.groups, PostGroupVM.class);
    }
}
