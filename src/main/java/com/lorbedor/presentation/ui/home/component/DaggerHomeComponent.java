/*
 * Wires the home screen's object graph: the builder collects the modules and the required
 * ApplicationComponent, initialize turns them into a chain of providers, and inject hands the
 * finished presenter to a NewHomeActivity. Repositories, data sources and the download interactor
 * are fetched from the ApplicationComponent on every request. The chat, current-user and company
 * view data and the presenter are each built once per component instance and then reused. The call
 * order the code needs is builder(), optional module setters, applicationComponent(...), build(),
 * then inject.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideHomePresenterFactory;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * These providers keep no instance of their own; they ask the ApplicationComponent again on
   * every get().
   */
  private Provider<IChatRepository> chatRepositoryProvider;
  private Provider<IGroupRepository> groupRepositoryProvider;
  private Provider<IChatDataSource> chatDataSourceProvider;
  private Provider<IDownloadInteractor> downloadInteractorProvider;
  /**
   * Scoped: the first get() builds the ChatViewData and later calls on this component return that
   * same object.
   */
  private Provider<ChatViewData> provideChatViewDataProvider;
  private Provider<IUserRepository> useRepositoryProvider;
  private Provider<IUserDataSource> userDataSourceProvider;
  private Provider<CurUserViewData> provideLoginViewDataProvider;
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;
  private Provider<IInvitationRepository> invitationRepositoryProvider;
  /**
   * Unscoped: each get() creates a new InvitationViewData from the invitation repository.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;
  /**
   * Scoped, so every activity injected through this component instance receives the same
   * presenter.
   */
  private Provider<IHomePresenter> provideHomePresenterProvider;
  private MembersInjector<NewHomeActivity> newHomeActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already filled in the default modules and
   * checked that the ApplicationComponent is set.
   */
  private DaggerHomeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields as they are when it is
   * created, so a field used as an argument must already be assigned, otherwise the factory would
   * receive a null provider.
   */
  private void initialize(final Builder builder) {  
    this.chatRepositoryProvider = new Factory<IChatRepository>() {
      // Copies the builder's component reference when the provider is created, so later changes to
      // the builder do not reach this provider.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatRepository get() {
        IChatRepository provided = applicationComponent.chatRepository();
        // A null from the parent component fails here with a NullPointerException instead of being
        // passed on into the view data factories.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupRepository get() {
        IGroupRepository provided = applicationComponent.groupRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.chatDataSourceProvider = new Factory<IChatDataSource>() {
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
    this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadInteractor get() {
        IDownloadInteractor provided = applicationComponent.downloadInteractor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The chat view data needs the chat and group repositories, the chat data source and the
    // download interactor, all assigned just above; ScopedProvider caches whatever the module
    // factory builds.
    this.provideChatViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, this.chatRepositoryProvider, this.groupRepositoryProvider, this.chatDataSourceProvider, this.downloadInteractorProvider));
    this.useRepositoryProvider = new Factory<IUserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserRepository get() {
        IUserRepository provided = applicationComponent.useRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.userDataSourceProvider = new Factory<IUserDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserDataSource get() {
        IUserDataSource provided = applicationComponent.userDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The current-user view data depends on the user repository and user data source providers
    // assigned directly before it.
    this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, this.useRepositoryProvider, this.userDataSourceProvider));
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        ICompanyDataSource provided = applicationComponent.companyDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyRepository get() {
        ICompanyRepository provided = applicationComponent.companyRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, this.companyDataSourceProvider, this.companyRepositoryProvider));
    this.invitationRepositoryProvider = new Factory<IInvitationRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IInvitationRepository get() {
        IInvitationRepository provided = applicationComponent.invitationRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op members injector means nothing is injected into InvitationViewData after
    // construction; the repository reaches it only through the factory.
    this.invitationViewDataProvider = InvitationViewData_Factory.create(MembersInjectors.<InvitationViewData>noOp(), invitationRepositoryProvider);
    // The presenter ends the chain and needs all four view data providers, which is why it is
    // assigned last but one. Example: two inject calls on one component share one HomePresenter,
    // while a second builder().build() yields another.
    this.provideHomePresenterProvider = ScopedProvider.create(HomeModule_ProvideHomePresenterFactory.create(builder.homeModule, this.provideChatViewDataProvider, this.provideLoginViewDataProvider, this.provideCompanyRViewDataProvider, this.invitationViewDataProvider));
    // Fills NewHomeActivity's injected members from the presenter provider; the no-op injector
    // stands for its superclasses, so nothing is injected from them.
    this.newHomeActivityMembersInjector = NewHomeActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideHomePresenterProvider);
  }

  @Override
  public void inject(NewHomeActivity activity) {  
    // Must run before the activity uses its presenter; calling it again assigns the same scoped
    // presenter.
    newHomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;
    private ChatModule chatModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
    
    /**
     * Missing modules are created with their no-argument constructors, but the
     * ApplicationComponent has no default, so build() throws IllegalStateException if
     * applicationComponent(...) was never called.
     */
    public HomeComponent build() {  
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomeComponent(this);
    }
  
    /**
     * Each setter rejects null at once with a NullPointerException naming the argument and returns
     * the builder for chaining; calling one twice keeps the last value.
     */
    public Builder homeModule(HomeModule homeModule) {
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
      return this;
    }
    
    public Builder chatModule(ChatModule chatModule) {
      if (chatModule == null) {
        throw new NullPointerException("chatModule");
      }
      this.chatModule = chatModule;
      return this;
    }
    
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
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
