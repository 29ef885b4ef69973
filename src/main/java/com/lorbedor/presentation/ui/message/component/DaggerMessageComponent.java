/*
 * Builds the dependency graph behind MessageComponent with Dagger. A Builder collects two modules
 * and the required ApplicationComponent, then initialize wires providers once, from
 * application-level objects through shared view data to one presenter per message screen.
 * Repository, chat, knowledge, global and transfer objects are fetched from the
 * ApplicationComponent on each request. View data and presenters are wrapped in ScopedProvider, so
 * each component instance hands out a single copy of each. Each inject method passes its activity
 * to a members injector that fills it from the matching presenter provider.
 */
package com.lorbedor.presentation.ui.message.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideMessageViewDataFactory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.module.MessageModule;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageExaminePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageKCPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessagePostPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSchedulePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSystemPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageTaskPresenterFactory;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
/**
 * Unscoped: every get call goes back to the application component for the repository, with no
 * caching at this level.
 */
private Provider<IMessageRepository> messageRepositoryProvider;

/**
 * Scoped and shared, so every presenter built by this component receives the same MessageViewData
 * instance.
 */
private Provider<MessageViewData> provideMessageViewDataProvider;

private Provider<IChatDataSource> chatDataSourceProvider;

private Provider<IMessageSystemPresenter> provideMessageSystemPresenterProvider;

private MembersInjector<MessageSystemActivity> messageSystemActivityMembersInjector;

private Provider<IMessageSchedulePresenter> provideMessageSchedulePresenterProvider;

private MembersInjector<MessageScheduleActivity> messageScheduleActivityMembersInjector;

private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

private Provider<GlobalEntity> globalEntityProvider;

private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

/**
 * Scoped knowledge view data, consumed only by the KC presenter provider.
 */
private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

private Provider<IMessageKCPresenter> provideMessageKCPresenterProvider;

private MembersInjector<MessageKCActivity> messageKCActivityMembersInjector;

private Provider<IMessageTaskPresenter> provideMessageTaskPresenterProvider;

private MembersInjector<MessageTaskActivity> messageTaskActivityMembersInjector;

private Provider<IMessagePostPresenter> provideMessagePostPresenterProvider;

private MembersInjector<MessagePostActivity> messagePostActivityMembersInjector;

private Provider<IMessageExaminePresenter> provideMessageExaminePresenterProvider;

private MembersInjector<MessageExamineActivity> messageExamineActivityMembersInjector;

/**
 * Private, so instances come only from Builder.build, which has already filled in default modules
 * and checked that an application component is present.
 */
private DaggerMessageComponent(Builder builder) {  
  // The assert runs only when the JVM has assertions enabled; otherwise a null builder fails with
  // a NullPointerException as soon as initialize reads its fields.
  assert builder != null;
  initialize(builder);
}

public static Builder builder() {  
  return new Builder();
}

/**
 * Statements run in dependency order: each create call receives provider fields assigned earlier.
 * Moving a line above the providers it reads would pass a still-null field into that factory.
 */
private void initialize(final Builder builder) {  
  this.messageRepositoryProvider = new Factory<IMessageRepository>(){
            // The application component reference is copied into the factory when the factory is
            // built. Each get then delegates to it.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
      public IMessageRepository get() {    
        IMessageRepository provided = applicationComponent.messageRepository();
        // A null from the application component becomes an immediate NullPointerException, because
        // the component method is not marked nullable.
        if (provided == null) {      
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // ScopedProvider keeps the first value the factory produces and returns it on later get calls.
    // As a result, one MessageViewData backs all six presenters below.
    this.provideMessageViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideMessageViewDataFactory.create(builder.viewDataModule, messageRepositoryProvider));
    
    // The chat data source is handed unscoped to every presenter factory, so each presenter
    // creation asks the application component for it again.
    this.chatDataSourceProvider = new Factory<IChatDataSource>(){
            private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
      public IChatDataSource get() {    
        IChatDataSource provided = applicationComponent.chatDataSource();
        if (provided == null) {      
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // The system presenter takes the shared message view data and the chat source; the schedule,
    // task, post and examine presenters are wired the same way.
    this.provideMessageSystemPresenterProvider = ScopedProvider.create(MessageModule_ProvideMessageSystemPresenterFactory.create(builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));
    
    // The noOp argument injects nothing for the activity's superclasses; the activity's own
    // members come from the scoped presenter provider.
    this.messageSystemActivityMembersInjector = MessageSystemActivity_MembersInjector.create(MembersInjectors.noOp(), provideMessageSystemPresenterProvider);
    
    this.provideMessageSchedulePresenterProvider = ScopedProvider.create(MessageModule_ProvideMessageSchedulePresenterFactory.create(builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));
    
    this.messageScheduleActivityMembersInjector = MessageScheduleActivity_MembersInjector.create(MembersInjectors.noOp(), provideMessageSchedulePresenterProvider);
    
    // These three application-level sources are set up here because the knowledge view data, and
    // through it the KC presenter, is their only consumer.
    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>(){
            private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
      public IKnowledgeRepository get() {    
        IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
        if (provided == null) {      
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.globalEntityProvider = new Factory<GlobalEntity>(){
            private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
      public GlobalEntity get() {    
        GlobalEntity provided = applicationComponent.globalEntity();
        if (provided == null) {      
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>(){
            private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
      public IDownloadUploadDataSource get() {    
        IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
        if (provided == null) {      
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // Combines the knowledge repository, global entity and download/upload source into one scoped
    // KnowledgeViewData per component.
    this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
    
    // The KC presenter is the only one that takes a third dependency, the knowledge view data,
    // alongside message view data and the chat source.
    this.provideMessageKCPresenterProvider = ScopedProvider.create(MessageModule_ProvideMessageKCPresenterFactory.create(builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider, provideKnowledgeViewDataProvider));
    
    this.messageKCActivityMembersInjector = MessageKCActivity_MembersInjector.create(MembersInjectors.noOp(), provideMessageKCPresenterProvider);
    
    this.provideMessageTaskPresenterProvider = ScopedProvider.create(MessageModule_ProvideMessageTaskPresenterFactory.create(builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));
    
    this.messageTaskActivityMembersInjector = MessageTaskActivity_MembersInjector.create(MembersInjectors.noOp(), provideMessageTaskPresenterProvider);
    
    this.provideMessagePostPresenterProvider = ScopedProvider.create(MessageModule_ProvideMessagePostPresenterFactory.create(builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));
    
    this.messagePostActivityMembersInjector = MessagePostActivity_MembersInjector.create(MembersInjectors.noOp(), provideMessagePostPresenterProvider);
    
    this.provideMessageExaminePresenterProvider = ScopedProvider.create(MessageModule_ProvideMessageExaminePresenterFactory.create(builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));
    
    this.messageExamineActivityMembersInjector = MessageExamineActivity_MembersInjector.create(MembersInjectors.noOp(), provideMessageExaminePresenterProvider);
    
  }


/**
 * Injecting twice through the same component gives the activity the same presenter both times,
 * because the provider behind the injector is scoped.
 */
@Override
public void inject(MessageSystemActivity messageSystemActivity) {
  messageSystemActivityMembersInjector.injectMembers(messageSystemActivity);

}
@Override
public void inject(MessageScheduleActivity messageScheduleActivity) {
  messageScheduleActivityMembersInjector.injectMembers(messageScheduleActivity);

}
@Override
public void inject(MessageKCActivity messageKCActivity) {
  messageKCActivityMembersInjector.injectMembers(messageKCActivity);

}
@Override
public void inject(MessageTaskActivity messageTaskActivity) {
  messageTaskActivityMembersInjector.injectMembers(messageTaskActivity);

}
@Override
public void inject(MessagePostActivity messagePostActivity) {
  messagePostActivityMembersInjector.injectMembers(messagePostActivity);

}
@Override
public void inject(MessageExamineActivity messageExamineActivity) {
  messageExamineActivityMembersInjector.injectMembers(messageExamineActivity);

}
/**
 * Collects module instances and the required application component before a component can be
 * created; it is reachable only through the static builder method.
 */
public static final class Builder {
  private ViewDataModule viewDataModule;

  private MessageModule messageModule;

  private ApplicationComponent applicationComponent;

  private Builder() {  
  }
  
  /**
   * Missing modules are replaced with new default instances. A missing application component
   * throws IllegalStateException, since every external dependency is read from it.
   */
  public MessageComponent build() {    
    if (viewDataModule == null) {
      this.viewDataModule = new ViewDataModule();
    }
    if (messageModule == null) {
      this.messageModule = new MessageModule();
    }
    if (applicationComponent == null) {
      throw new IllegalStateException("applicationComponent must be set");
    }
    return new DaggerMessageComponent(this);
  }
  
  /**
   * Each setter rejects null at once with a NullPointerException naming the argument and returns
   * the builder for chaining; calling a setter twice keeps the last value.
   */
  public Builder viewDataModule(ViewDataModule viewDataModule) {
    if (viewDataModule == null) {
      throw new NullPointerException("viewDataModule");
    }
    this.viewDataModule = viewDataModule;
    return this;
  }
  
  public Builder messageModule(MessageModule messageModule) {
    if (messageModule == null) {
      throw new NullPointerException("messageModule");
    }
    this.messageModule = messageModule;
    return this;
  }
  
  public Builder applicationComponent(ApplicationComponent applicationComponent) {
    if (applicationComponent == null) {
      throw new NullPointerException("applicationComponent");
    }
    this.applicationComponent = applicationComponent;
    return this;
  }
  
}

}
