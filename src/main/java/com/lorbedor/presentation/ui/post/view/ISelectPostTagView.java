package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Choice of a tag for a post.
 */
public interface ISelectPostTagView extends IBaseView {

    void renderTags(List<PostTag> tags);
}
