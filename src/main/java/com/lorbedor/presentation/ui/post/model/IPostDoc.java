package com.lorbedor.presentation.ui.post.model;

import com.lorbedor.data.model.IPreviewModel;

/**
 * A document attached to a post: a local upload or a knowledge file.
 */
public interface IPostDoc extends IPreviewModel {
}
