package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the album of previewed images.
 */
public interface IImageAlbumPresenter extends IPresenter {
}
