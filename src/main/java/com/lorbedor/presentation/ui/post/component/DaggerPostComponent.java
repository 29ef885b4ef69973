/*
 * Builds and holds the object graph for the post screens. Objects the application already has are
 * wrapped as providers that read ApplicationComponent, and view data is created from these
 * providers. Each presenter is cached by a scoped provider, so one component hands the same
 * presenter to every screen it injects. A Builder must supply ApplicationComponent; it then calls
 * initialize, which wires every provider once and in dependency order. Each inject method only
 * delegates to a members injector, which sets the screen's presenter field.
 */
package com.lorbedor.presentation.ui.post.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.PostViewData_Factory;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.module.PostModule;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostDetailPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostFilterPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostListPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostRangePresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostTagPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSendPostPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerPostComponent implements PostComponent {
  /**
   * Not cached: every get() asks ApplicationComponent again.
   */
  private Provider<IPostRepository> postRepositoryProvider;

  /**
   * Not wrapped in ScopedProvider, so every get() builds a new PostViewData over the repository.
   */
  private Provider<PostViewData> postViewDataProvider;

  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Wrapped in ScopedProvider, so one TaskViewData is kept for the life of this component.
   */
  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<ISendPostPresenter> provideSendPostPresenterProvider;

  private MembersInjector<NewSendPostActivity> newSendPostActivityMembersInjector;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<ContactViewData> contactViewDataProvider;

  private Provider<IPostDetailPresenter> providePostDetailPresenterProvider;

  private MembersInjector<PostDetailActivity> postDetailActivityMembersInjector;

  private Provider<IPostListPresenter> providePostListPresenterProvider;

  private MembersInjector<PostListFragment> postListFragmentMembersInjector;
  private Provider<IPostFilterPresenter> providePostFilterPresenterProvider;
  private MembersInjector<PostFilterFragment> postFilterFragmentMembersInjector;

  private Provider<ISelectPostRangePresenter> provideSelectPostRangePresenterProvider;

  private MembersInjector<SelectPostRangeActivity> selectPostRangeActivityMembersInjector;

  private Provider<ISelectPostTagPresenter> provideSelectPostTagPresenterProvider;

  private MembersInjector<SelectPostTagActivity> selectPostTagActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has filled in both modules and checked
   * applicationComponent; the assert runs only when assertions are enabled.
   */
  private DaggerPostComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: each factory receives the provider fields that are
   * already assigned, so a field must be set before any later factory that takes it, or that
   * factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.postRepositoryProvider =
        new Factory<IPostRepository>() {
          // The application component is read from the builder once, when this provider is
          // created; later changes to the builder have no effect on it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IPostRepository get() {
            IPostRepository provided = applicationComponent.postRepository();
            // A null from the application component fails here, on the first get(), and not when
            // the component is built.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op members injector means PostViewData receives only its constructor arguments; none
    // of its fields are injected.
    this.postViewDataProvider =
        PostViewData_Factory.create(MembersInjectors.<PostViewData>noOp(), postRepositoryProvider);

    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          // Same pattern as the post repository provider: a fresh lookup on the application
          // component on every get().
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            ITaskRepository provided = applicationComponent.taskRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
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

    // ScopedProvider keeps the first instance it creates and returns that instance on every later
    // get().
    this.provideTaskViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideTaskViewDataFactory.create(builder.viewDataModule, taskRepositoryProvider, globalEntityProvider));

    // Because this is scoped, the PostViewData and TaskViewData passed in are requested only once,
    // when the presenter is first created.
    this.provideSendPostPresenterProvider =
        ScopedProvider.create(PostModule_ProvideSendPostPresenterFactory.create(builder.postModule, postViewDataProvider, provideTaskViewDataProvider));

    // Sets the activity's presenter field from the scoped provider; the no-op injector means no
    // supertype fields are filled.
    this.newSendPostActivityMembersInjector =
        NewSendPostActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSendPostPresenterProvider);

    // This data source and the three providers after it feed ContactViewData, which the detail
    // presenter needs and the other presenters do not.
    this.contactDataSourceProvider =
        new Factory<IContactDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactDataSource get() {
            IContactDataSource provided = applicationComponent.contactDataSource();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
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

    this.contactRepositoryProvider =
        new Factory<IContactRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactRepository get() {
            IContactRepository provided = applicationComponent.contactRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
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

    // Not cached: every get() builds a new ContactViewData from the four sources.
    this.contactViewDataProvider =
        ContactViewData_Factory.create(MembersInjectors.<ContactViewData>noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);

    // The detail presenter is the only presenter that takes both post and contact view data.
    this.providePostDetailPresenterProvider =
        ScopedProvider.create(PostModule_ProvidePostDetailPresenterFactory.create(builder.postModule, postViewDataProvider, contactViewDataProvider));

    this.postDetailActivityMembersInjector =
        PostDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), providePostDetailPresenterProvider);

    // Every PostListFragment injected through this component gets this one list presenter, since
    // it is scoped.
    this.providePostListPresenterProvider =
        ScopedProvider.create(PostModule_ProvidePostListPresenterFactory.create(builder.postModule, postViewDataProvider));

    this.postListFragmentMembersInjector =
        PostListFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePostListPresenterProvider);

    // Like the list presenter, the filter, range and tag presenters below depend only on
    // PostViewData and are each cached once per component.
    this.providePostFilterPresenterProvider =
        ScopedProvider.create(PostModule_ProvidePostFilterPresenterFactory.create(builder.postModule, postViewDataProvider));

    this.postFilterFragmentMembersInjector =
        PostFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePostFilterPresenterProvider);

    this.provideSelectPostRangePresenterProvider =
        ScopedProvider.create(PostModule_ProvideSelectPostRangePresenterFactory.create(builder.postModule, postViewDataProvider));

    this.selectPostRangeActivityMembersInjector =
        SelectPostRangeActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectPostRangePresenterProvider);

    this.provideSelectPostTagPresenterProvider =
        ScopedProvider.create(PostModule_ProvideSelectPostTagPresenterFactory.create(builder.postModule, postViewDataProvider));

    this.selectPostTagActivityMembersInjector =
        SelectPostTagActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectPostTagPresenterProvider);
  }

  /**
   * Each inject method delegates to the injector for that type; the overload is picked by the
   * argument's static type.
   */
  @Override
  public void inject(NewSendPostActivity activity) {
    newSendPostActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PostDetailActivity activity) {
    postDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PostListFragment fragment) {
    postListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PostFilterFragment fragment) {
    postFilterFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectPostRangeActivity activity) {
    selectPostRangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectPostTagActivity activity) {
    selectPostTagActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two modules and the application component before the component is created; only
   * the application component is required.
   */
  public static final class Builder {
    private PostModule postModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules that were not set are created with their no-arg constructors, so
     * builder().applicationComponent(app).build() works with no modules set, while leaving out the
     * application component throws IllegalStateException.
     */
    public PostComponent build() {
      if (postModule == null) {
        this.postModule = new PostModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPostComponent(this);
    }

    /**
     * Passing null throws at once, instead of at build(); to use the default module, do not call
     * this method at all.
     */
    public Builder postModule(PostModule postModule) {
      if (postModule == null) {
        throw new NullPointerException("postModule");
      }
      this.postModule = postModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Required: build() fails without it, and every repository and data source provider reads from
     * it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
