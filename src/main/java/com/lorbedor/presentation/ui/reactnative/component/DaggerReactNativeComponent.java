/*
 * Connects an AttachmentUploadActivity to its attachment-upload presenter through a chain of
 * providers. The Builder gathers two modules, creating default ones when none are set, and a
 * required ApplicationComponent. initialize then builds the chain in dependency order. The task
 * repository and global entity are fetched from the application component on each request. They
 * feed the task view data factory, whose result ScopedProvider keeps once per component instance,
 * and that view data in turn feeds the presenter, which is kept the same way. inject hands an
 * activity to a members injector that sets the presenter from this chain.
 */
package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity_MembersInjector;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule_ProvideAttachmentUploadPresenterFactory;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerReactNativeComponent implements ReactNativeComponent {
  private Provider<ITaskRepository> taskRepositoryProvider;
  private Provider<GlobalEntity> globalEntityProvider;
  private Provider<TaskViewData> provideTaskViewDataProvider;
  private Provider<IAttachmentUploadPresenter> provideAttachmentUploadPresenterProvider;
  private MembersInjector<AttachmentUploadActivity> attachmentUploadActivityMembersInjector;

  private DaggerReactNativeComponent(Builder builder) {
    // Only checked when assertions are enabled; the private constructor is reached only through
    // build(), which always passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The application component is read from the builder once, when this factory is created, so
    // changing the builder afterwards does not affect it.
    this.taskRepositoryProvider = new Factory<ITaskRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ITaskRepository get() {
        ITaskRepository provided = applicationComponent.taskRepository();
        // A null repository fails here, on first use by the view data factory, not when build()
        // runs.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.globalEntityProvider = new Factory<GlobalEntity>() {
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

    // Must come after the two assignments above, because the factory receives the provider fields
    // as they stand now; reordering would pass null providers.
    this.provideTaskViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideTaskViewDataFactory.create(builder.viewDataModule, taskRepositoryProvider, globalEntityProvider));

    // The presenter factory receives the scoped view data provider, so the presenter and anything
    // else using it share one TaskViewData per component.
    this.provideAttachmentUploadPresenterProvider = ScopedProvider.create(ReactNativeModule_ProvideAttachmentUploadPresenterFactory.create(builder.reactNativeModule, provideTaskViewDataProvider));

    // noOp covers inherited members, so only the activity's own presenter field is set from the
    // scoped provider.
    this.attachmentUploadActivityMembersInjector = AttachmentUploadActivity_MembersInjector.create(MembersInjectors.noOp(), provideAttachmentUploadPresenterProvider);
  }

  @Override
  public void inject(AttachmentUploadActivity attachmentUploadActivity) {
    // Because the presenter provider is scoped, every activity injected by one component instance
    // receives the same presenter object.
    attachmentUploadActivityMembersInjector.injectMembers(attachmentUploadActivity);
  }

  public static final class Builder {
    private ViewDataModule viewDataModule;
    private ReactNativeModule reactNativeModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Unset modules are filled with new default instances, but a missing application component
     * throws IllegalStateException because there is no default for it.
     */
    public ReactNativeComponent build() {
      if (reactNativeModule == null) {
        this.reactNativeModule = new ReactNativeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerReactNativeComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException naming the argument; calling a
     * setter again replaces the earlier value.
     */
    public Builder reactNativeModule(ReactNativeModule reactNativeModule) {
      if (reactNativeModule == null) {
        throw new NullPointerException("reactNativeModule");
      }
      this.reactNativeModule = reactNativeModule;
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
