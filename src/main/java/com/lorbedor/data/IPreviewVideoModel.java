package com.lorbedor.data;

import com.lorbedor.data.model.IPreviewModel;

/**
 * A previewable video: it also has a cover picture and a duration.
 */
public interface IPreviewVideoModel extends IPreviewModel {

    String getVideoPic();

    int getDuration();
}
