/*
 * Builds the object graph for the schedule screens and injects presenters into them. The Builder
 * collects the two modules and the required ApplicationComponent; build fills in default modules
 * and calls initialize. initialize creates providers in dependency order: six factories that
 * forward to ApplicationComponent, three scoped view-data providers built from them, nine scoped
 * presenter providers built on the view data, and one members injector per screen. Each inject
 * method hands the screen to its injector. A scoped provider creates its instance once and returns
 * that same instance on every later get, so screens injected by one component share presenters and
 * view data.
 */
package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleListViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCategorySelectPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCommentsPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCalendarPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedlueCommentFilePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDateListPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDetailPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedulePagePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerScheduleComponent implements ScheduleComponent {
  /**
   * Every provider and injector field is assigned once in initialize and only read afterwards.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ISchedulePagePresenter> provideSchedulePagePresenterProvider;

  private MembersInjector<ScheduleActivity> scheduleActivityMembersInjector;

  private Provider<IScheduleRepository> scheduleRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<ScheduleViewData> provideScheduleViewDataProvider;

  private Provider<IScheduleCommentsPresenter> provideScheduleCommentsPresenterProvider;

  private MembersInjector<ScheduleCommentsFragment> scheduleCommentsFragmentMembersInjector;

  private Provider<IScheduleDetailPresenter> provideScheduleDetailPresenterProvider;

  private MembersInjector<ScheduleDetailActivity> scheduleDetailActivityMembersInjector;

  private Provider<IResUtil> resProvider;

  private Provider<IPreferenceManager> preferenceManagerProvider;

  private Provider<ScheduleListViewData> provideScheduleListViewDataProvider;

  private Provider<IScheduleDateListPresenter> provideScheduleDateListPresenterProvider;

  private MembersInjector<ScheduleDateListFragment> scheduleDateListFragmentMembersInjector;
  private Provider<IScheduleCalendarPresenter> provideScheduleCalendarPresenterProvider;
  private MembersInjector<ScheduleCalendarFragment> scheduleCalendarFragmentMembersInjector;
  private Provider<ISchedlueCommentFilePresenter> provideSchedlueCommentFilePresenterProvider;
  private MembersInjector<ScheduleCommentFilesFragment> scheduleCommentFilesFragmentMembersInjector;

  private Provider<IScheduleCategorySelectPresenter> provideScheduleCategorySelectPresenterProvider;

  private MembersInjector<ScheduleCategorySelectActivity> scheduleCategorySelectActivityMembersInjector;

  private Provider<IScheduleUnconfirmedPresenter> provideScheduleUnconfirmedPresenterProvider;

  private MembersInjector<ScheduleUnconfirmedFragment> scheduleUnconfirmedFragmentMembersInjector;

  private Provider<IScheduleCreateOrEditPresenter> provideScheduleCreateOrEditPresenterProvider;

  private MembersInjector<ScheduleCreateOrEditActivity> scheduleCreateOrEditActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already set every builder field that
   * initialize reads; the assert only runs when assertions are enabled.
   */
  private DaggerScheduleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider receives the provider objects it depends on at creation time. If
   * a line moves above one of its inputs, that input field is still null when it is passed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Forwards each get to ApplicationComponent without caching, so the component method runs on
    // every request.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          // Read from the builder when the factory is created; later changes to the builder do not
          // reach this factory.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided = applicationComponent.companyDataSource();
            // A null from the component method fails here with a NullPointerException instead of
            // flowing into a module method as a dependency.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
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

    // ScopedProvider wraps the module factory, so CompanyViewData is created at most once per
    // component. The schedule page, detail and create-or-edit presenters all take this same
    // provider and therefore share one instance.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // The presenter is scoped the same way, so every ScheduleActivity injected by this component
    // gets the same presenter object.
    this.provideSchedulePagePresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideSchedulePagePresenterFactory.create(builder.scheduleModule, provideCompanyRViewDataProvider));

    // The supertype injector is noOp, so only the members that ScheduleActivity_MembersInjector
    // handles are set.
    this.scheduleActivityMembersInjector =
        ScheduleActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSchedulePagePresenterProvider);

    this.scheduleRepositoryProvider =
        new Factory<IScheduleRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IScheduleRepository get() {
            IScheduleRepository provided = applicationComponent.scheduleRepository();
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

    // One ScheduleViewData serves seven presenters: comments, detail, date list, comment files,
    // category select, unconfirmed and create-or-edit. All of them take this one scoped provider.
    this.provideScheduleViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideScheduleViewDataFactory.create(builder.viewDataModule, scheduleRepositoryProvider, globalEntityProvider));

    // Built on the shared schedule view data only, with no company data.
    this.provideScheduleCommentsPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCommentsPresenterFactory.create(builder.scheduleModule, provideScheduleViewDataProvider));

    this.scheduleCommentsFragmentMembersInjector =
        ScheduleCommentsFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideScheduleCommentsPresenterProvider);

    // The detail presenter gets both the shared schedule view data and the shared company view
    // data.
    this.provideScheduleDetailPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleDetailPresenterFactory.create(builder.scheduleModule, provideScheduleViewDataProvider, provideCompanyRViewDataProvider));

    this.scheduleDetailActivityMembersInjector =
        ScheduleDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideScheduleDetailPresenterProvider);

    // Resources and preferences are forwarded like the repositories and feed only the list view
    // data.
    this.resProvider =
        new Factory<IResUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IResUtil get() {
            IResUtil provided = applicationComponent.res();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.preferenceManagerProvider =
        new Factory<IPreferenceManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IPreferenceManager get() {
            IPreferenceManager provided = applicationComponent.preferenceManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // List view data combines the schedule repository with resources and preferences; the
    // date-list and calendar presenters share it.
    this.provideScheduleListViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideScheduleListViewDataFactory.create(builder.viewDataModule, scheduleRepositoryProvider, resProvider, preferenceManagerProvider));

    // The date-list presenter is the only one given both list and single-schedule view data.
    this.provideScheduleDateListPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleDateListPresenterFactory.create(builder.scheduleModule, provideScheduleListViewDataProvider, provideScheduleViewDataProvider));

    this.scheduleDateListFragmentMembersInjector =
        ScheduleDateListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideScheduleDateListPresenterProvider);

    // The calendar presenter needs only the list view data, not the single-schedule view data.
    this.provideScheduleCalendarPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCalendarPresenterFactory.create(builder.scheduleModule, provideScheduleListViewDataProvider));

    this.scheduleCalendarFragmentMembersInjector =
        ScheduleCalendarFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideScheduleCalendarPresenterProvider);

    this.provideSchedlueCommentFilePresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideSchedlueCommentFilePresenterFactory.create(builder.scheduleModule, provideScheduleViewDataProvider));

    this.scheduleCommentFilesFragmentMembersInjector =
        ScheduleCommentFilesFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideSchedlueCommentFilePresenterProvider);

    this.provideScheduleCategorySelectPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCategorySelectPresenterFactory.create(builder.scheduleModule, provideScheduleViewDataProvider));

    this.scheduleCategorySelectActivityMembersInjector =
        ScheduleCategorySelectActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideScheduleCategorySelectPresenterProvider);

    // The unconfirmed-invitations presenter takes the same ScheduleViewData instance as the detail
    // and edit screens.
    this.provideScheduleUnconfirmedPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory.create(builder.scheduleModule, provideScheduleViewDataProvider));

    this.scheduleUnconfirmedFragmentMembersInjector =
        ScheduleUnconfirmedFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideScheduleUnconfirmedPresenterProvider);

    this.provideScheduleCreateOrEditPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory.create(builder.scheduleModule, provideScheduleViewDataProvider, provideCompanyRViewDataProvider));

    // Unlike the other injectors, this one also takes the view-data provider. Because that
    // provider is scoped, the activity receives the same ScheduleViewData instance its presenter
    // was built with.
    this.scheduleCreateOrEditActivityMembersInjector =
        ScheduleCreateOrEditActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideScheduleCreateOrEditPresenterProvider, provideScheduleViewDataProvider);
  }

  /**
   * initialize calls get on no provider, so a presenter or view data object is first created only
   * when a provider is asked for it, as during injection.
   */
  @Override
  public void inject(ScheduleActivity activity) {
    scheduleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScheduleCommentsFragment fragment) {
    scheduleCommentsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleDetailActivity activity) {
    scheduleDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScheduleDateListFragment fragment) {
    scheduleDateListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleCalendarFragment fragment) {
    scheduleCalendarFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleCommentFilesFragment fragment) {
    scheduleCommentFilesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleCategorySelectActivity activity) {
    scheduleCategorySelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScheduleUnconfirmedFragment fragment) {
    scheduleUnconfirmedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ScheduleCreateOrEditActivity activity) {
    scheduleCreateOrEditActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the inputs for one component; each setter returns the builder so calls can be
   * chained.
   */
  public static final class Builder {
    private ScheduleModule scheduleModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {}

    /**
     * Missing modules are replaced by new default instances. A missing ApplicationComponent stops
     * the build with IllegalStateException, because every forwarding factory reads from it.
     */
    public ScheduleComponent build() {
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerScheduleComponent(this);
    }

    /**
     * Null is rejected at once, so build only defaults a module that was never set, not one
     * explicitly passed as null.
     */
    public Builder scheduleModule(ScheduleModule scheduleModule) {
      if (scheduleModule == null) {
        throw new NullPointerException("scheduleModule");
      }
      this.scheduleModule = scheduleModule;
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
     * Required: build throws if this was never called.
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
