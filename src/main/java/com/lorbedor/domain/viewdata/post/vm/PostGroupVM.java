package com.lorbedor.domain.viewdata.post.vm;

import android.text.TextUtils;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * A group a post can be sent to or filtered by. Two rows are equal when their group ids are.
 */
public class PostGroupVM extends BaseListItem<PostGroup> {

    public String getName() {
        PostGroup postGroup = getData();
        return postGroup == null ? null : postGroup.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostGroupVM)) {
            return false;
        }
        PostGroup other = ((PostGroupVM) obj).getData();
        PostGroup postGroup = getData();
        return postGroup != null && other != null && TextUtils.equals(postGroup.id, other.id);
    }

    @Override
    public int hashCode() {
        PostGroup postGroup = getData();
        return postGroup == null || postGroup.id == null ? 0 : postGroup.id.hashCode();
    }
}
