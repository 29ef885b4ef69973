/*
 * Fills the injectable fields of a NodeDetailActivity: the BaseActivityV2 fields first through the
 * supertype injector, then mPresenter from its provider. Instances come from create(), and each
 * injectMembers call asks the provider again, so sharing a presenter depends on the provider's
 * scope.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NodeDetailActivity_MembersInjector implements MembersInjector<NodeDetailActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<INodeDetailPresenter> mPresenterProvider;

    public NodeDetailActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INodeDetailPresenter> mPresenterProvider) {
        // These asserts only run with assertions enabled; otherwise a null argument fails later,
        // in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(NodeDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class fields are filled before the subclass field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<NodeDetailActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INodeDetailPresenter> mPresenterProvider) {
        return new NodeDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
