/*
 * Supplies KnowledgeViewData by combining an IKnowledgeRepository, a GlobalEntity and an
 * IDownloadUploadDataSource, each obtained from its own provider, in a call to
 * ViewDataModule.provideKnowledgeViewData. The constructor only records the module and providers;
 * every get() repeats the three lookups and the module call.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideKnowledgeViewDataFactory implements Factory<KnowledgeViewData> {
  private final ViewDataModule module;
  private final Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
  /**
   * The GlobalEntity is held behind a provider like the services, so the value passed to the
   * module is whatever that provider returns at the moment get() runs.
   */
  private final Provider<GlobalEntity> globalEntityProvider;
  private final Provider<IDownloadUploadDataSource> dataSourceProvider;

  public ViewDataModule_ProvideKnowledgeViewDataFactory(ViewDataModule module, Provider<IKnowledgeRepository> knowledgeRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadUploadDataSource> dataSourceProvider) {  
    assert module != null;
    this.module = module;
    assert knowledgeRepositoryProvider != null;
    this.knowledgeRepositoryProvider = knowledgeRepositoryProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public KnowledgeViewData get() {  
    KnowledgeViewData provided = module.provideKnowledgeViewData(knowledgeRepositoryProvider.get(), globalEntityProvider.get(), dataSourceProvider.get());
    // Turns a null KnowledgeViewData into a NullPointerException instead of returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, but the result is typed as Factory<KnowledgeViewData>.
   */
  public static Factory<KnowledgeViewData> create(ViewDataModule module, Provider<IKnowledgeRepository> knowledgeRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadUploadDataSource> dataSourceProvider) {  
    return new ViewDataModule_ProvideKnowledgeViewDataFactory(module, knowledgeRepositoryProvider, globalEntityProvider, dataSourceProvider);
  }
}
