package com.lorbedor.domain.viewdata.post.vm;

import android.text.TextUtils;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * A group a post can be sent to or filtered by. Two rows are equal when their group ids are.
 */
public class PostGroupVM extends BaseListItem<PostGroup> {

    public String getName() {
        return data == null ? null : data.name;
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
        return data != null && other != null && TextUtils.equals(data.id, other.id);
    }

    @Override
    public int hashCode() {
        return data == null || data.id == null ? 0 : data.id.hashCode();
    }
}
