/*
 * Dagger members injector for ImageAlbumActivity. injectMembers runs the BaseActivityV2 injector
 * for inherited fields, then sets mPresenter from the provider. A null activity throws
 * NullPointerException. The constructor asserts check its collaborators only when assertions are
 * enabled.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImageAlbumActivity_MembersInjector implements MembersInjector<ImageAlbumActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IImageAlbumPresenter> mPresenterProvider;

    public ImageAlbumActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IImageAlbumPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ImageAlbumActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype runs first, so base-class fields are set before the subclass's own field.
        supertypeInjector.injectMembers(instance);
        // mPresenter has package access in ImageAlbumActivity, which lets this class in the same
        // package assign it directly.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ImageAlbumActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IImageAlbumPresenter> mPresenterProvider) {
        return new ImageAlbumActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
