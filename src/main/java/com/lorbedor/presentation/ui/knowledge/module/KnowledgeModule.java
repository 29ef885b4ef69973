/*
 * Supplies the presenter bindings for KnowledgeComponent, with each provider mapping a presenter
 * interface to one concrete implementation built from view-data objects. Dagger calls these
 * methods when an injected class asks for the interface type. The view-data arguments are resolved
 * from the component's other module, its ApplicationComponent dependency or @Inject constructors.
 * Every provider is @PerActivity, so one component instance builds each presenter at most once and
 * hands that same object to every place that requests it.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchSharePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.CreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.EditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcFilePreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcPicPreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeCenterPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcFilePreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcPicPreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.LoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.LoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.NodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.FolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.KCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.KnowledgeCenterPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.NodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.SaveLinkPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The module holds no state and has no constructor arguments, so the generated component can
 * create it itself if none is passed to the builder.
 */
@Module
public class KnowledgeModule {

    /**
     * Bindings are keyed by return type, not by method name, so a second provider returning
     * IKcActivityPresenter in this component would be a duplicate-binding error. Injection sites
     * must ask for the interface, because this method binds only that type.
     */
    @PerActivity
    @Provides
    IKcActivityPresenter provideIKcActivityPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new KcActivityPresenter(knowledgeViewData, companyViewData);
    }
    @PerActivity
    @Provides
    IKnowledgeSettingPresenter provideIKnowledgeSettingPresenter(KnowledgeViewData knowledgeViewData) {
        return new KnowledgeSettingPresenter(knowledgeViewData);
    }
    @PerActivity
    @Provides
    INodeDetailPresenter provideINodeDetailPresenter(KnowledgeViewData knowledgeViewData) {
        return new NodeDetailPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ICreateShareFolderPresenter provideICreateShareFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new CreateShareFolderPresenter(knowledgeViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IEditShareFolderPresenter provideIEditShareFolderPresenter(KnowledgeViewData knowledgeViewData) {
        return new EditShareFolderPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ISelectFolderPresenter provideISelectFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new SelectFolderPresenter(knowledgeViewData, companyViewData);
    }

    /**
     * This provider takes only CompanyViewData, unlike the folder-selection provider, so this
     * presenter is built without KnowledgeViewData.
     */
    @PerActivity
    @Provides
    ISelectFilePresenter provideISelectFilePresenter(CompanyViewData companyViewData) {
        return new SelectFilePresenter(companyViewData);
    }

    @PerActivity
    @Provides
    ISelectFolderFragmentPresenter provideISelectFolderFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        return new SelectFolderFragmentPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ISelectFileFragmentPresenter provideISelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        return new SelectFileFragmentPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ILoadedPresenter provideILoadedPresenter(KnowledgeViewData knowledgeViewData) {
        // The loaded and loading presenters each receive KnowledgeViewData. Whether they share one
        // instance of it depends on how that binding is scoped, not on this module.
        return new LoadedPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ILoadingPresenter provideILoadingPresenter(KnowledgeViewData knowledgeViewData) {
        return new LoadingPresenter(knowledgeViewData);
    }

    /**
     * The file and picture preview presenters are separate bindings, so each gets its own instance
     * even within one component.
     */
    @PerActivity
    @Provides
    IKcFilePreviewPresenter provideIKcFilePreviewPresenter(KnowledgeViewData knowledgeViewData) {
        return new KcFilePreviewPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    IKcPicPreviewPresenter provideIKcPicPreviewPresenter(KnowledgeViewData knowledgeViewData) {
        return new KcPicPreviewPresenter(knowledgeViewData);
    }

    /**
     * This binds a presenter from the dispatch package here, so any object injected by
     * KnowledgeComponent can request IFileDispatchAuthorityEditPresenter.
     */
    @PerActivity
    @Provides
    IFileDispatchAuthorityEditPresenter provideFileDispatchAuthorityEditPresenter(KnowledgeViewData knowledgeViewData) {
        return new FileDispatchAuthorityEditPresenter(knowledgeViewData);
    }

    /**
     * This provider also needs DispatchViewData, which must be resolvable in this component or the
     * generated code will not compile. The arguments follow the constructor's order: dispatch data
     * first, then knowledge data.
     */
    @PerActivity
    @Provides
    IFileDispatchSharePresenter provideFileDispatchSharePresenter(DispatchViewData dispatchViewData, KnowledgeViewData knowledgeViewData) {
        return new FileDispatchSharePresenter(dispatchViewData, knowledgeViewData);
    }

    /**
     * No view data is passed, so this presenter is built with no injected dependencies. It is
     * still scoped, so one instance is shared per component.
     */
    @PerActivity
    @Provides
    IKnowledgePresenter provideKnowledgePresenter() {
        return new KnowledgePresenter();
    }

    @PerActivity
    @Provides
    IKCRecentUsedFilePresenter provideKCRecentUsedFilePresenter(KnowledgeViewData knowledgeViewData) {
        return new KCRecentUsedFilePresenter(knowledgeViewData);
    }

    /**
     * Like the knowledge presenter, this one is built without arguments and shared once per
     * component instance.
     */
    @PerActivity
    @Provides
    IKnowledgeCenterPresenter provideKnowledgeCenterPresenter() {
        return new KnowledgeCenterPresenter();
    }

    @PerActivity
    @Provides
    IFolderMemberPresenter provideFolderMemberPresenter(KnowledgeViewData knowledgeViewData) {
        return new FolderMemberPresenter(knowledgeViewData);
    }

    @PerActivity
    @Provides
    INodeListPresenter provideNodeListPresenter(KnowledgeViewData knowledgeViewData) {
        return new NodeListPresenter(knowledgeViewData);
    }

    /**
     * A new screen that uses a presenter from this module also needs its own inject method in
     * KnowledgeComponent to receive it.
     */
    @PerActivity
    @Provides
    ISaveLinkPresenter provideSaveLinkPresenter(KnowledgeViewData knowledgeViewData) {
        return new SaveLinkPresenter(knowledgeViewData);
    }
}
