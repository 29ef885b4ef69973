/*
 * Wraps a dispatched file so that a post or reply screen can ask getUploadInfo for its attachment.
 * A factory is made only through Builder, and the result depends on the entity alone.
 */
package com.lorbedor.presentation.ui.dispatch.model;

import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

/**
 * Turns a dispatched file into the attachment a post or reply holds: knowledge files stay
 * knowledge attachments, images and videos become already uploaded pictures.
 */
public class FileDispatchConvertFactory {
    private final FileDispatchEntity mDispatchEntity;

    private FileDispatchConvertFactory(Builder builder) {
        mDispatchEntity = builder.mDispatchEntity;
    }

    /**
     * Checks in a fixed order and returns the first match: a file with a knowledge node becomes a
     * knowledge attachment even when its preview is an image, then a previewed image, then a
     * previewed file. A null entity or any other preview gives null.
     */
    public IUploadInfo getUploadInfo() {
        if (mDispatchEntity == null) {
            return null;
        }
        if (mDispatchEntity.mNode != null) {
            return new PostDocFromKnowledge(mDispatchEntity.mNode);
        }
        if (mDispatchEntity.mPreviewModel instanceof PreviewImage) {
            return new PostUploadPicInfo((PreviewImage) mDispatchEntity.mPreviewModel);
        }
        if (mDispatchEntity.mPreviewModel instanceof PreviewFile) {
            return new PostUploadPicInfo((PreviewFile) mDispatchEntity.mPreviewModel);
        }
        return null;
    }

    public static class Builder {
        private FileDispatchEntity mDispatchEntity;
        private int mDispatchModuleType;

        public Builder mDispatchEntity(FileDispatchEntity dispatchEntity) {
            mDispatchEntity = dispatchEntity;
            return this;
        }

        public Builder mDispatchModuleType(int dispatchModuleType) {
            mDispatchModuleType = dispatchModuleType;
            return this;
        }

        /**
         * May be called without an entity, which yields a factory whose getUploadInfo returns
         * null.
         */
        public FileDispatchConvertFactory build() {
            return new FileDispatchConvertFactory(this);
        }
    }
}
