/*
 * Dagger members injector for ImagePreviewActivity. It first runs the BaseActivityV2 injector for
 * inherited fields, then assigns mPresenter from the IImagePreviewPresenter provider. A null
 * instance throws NullPointerException. The constructor asserts only check the arguments when
 * assertions are enabled.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImagePreviewActivity_MembersInjector implements MembersInjector<ImagePreviewActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IImagePreviewPresenter> mPresenterProvider;

    public ImagePreviewActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IImagePreviewPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ImagePreviewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are injected before the subclass's own field.
        supertypeInjector.injectMembers(instance);
        // Direct assignment needs mPresenter to be visible within this package.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ImagePreviewActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IImagePreviewPresenter> mPresenterProvider) {
        return new ImagePreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
