/*
 * Adds no members of its own: it joins BasePresenter to the IImageAlbumPresenter interface for any
 * IBaseView.
 */
package com.lorbedor.presentation.ui.preview.presenter.impl;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

public class ImageAlbumPresenter<T extends IBaseView> extends BasePresenter<T> implements IImageAlbumPresenter {
}
