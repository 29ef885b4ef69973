/*
 * Factory for the comments presenter: each get() resolves a ScheduleViewData from the provider,
 * calls the module's provide method with it, and returns the presenter, refusing a null result. It
 * keeps no instance between calls, so any single-instance behavior comes from the component
 * wrapping it.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCommentsPresenterFactory implements Factory<IScheduleCommentsPresenter> {
	private final ScheduleModule module;
	private final Provider<ScheduleViewData> scheduleViewDataProvider;

	public ScheduleModule_ProvideScheduleCommentsPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
		assert module != null;
		this.module = module;
		// Checked by assertion only, which is skipped unless assertions are enabled at runtime.
		assert scheduleViewDataProvider != null;
		this.scheduleViewDataProvider = scheduleViewDataProvider;
	}

	@Override
	public IScheduleCommentsPresenter get() {
		IScheduleCommentsPresenter provided = module.provideScheduleCommentsPresenter(scheduleViewDataProvider.get());
		// The provide method is not marked Nullable, so a null return becomes an immediate
		// NullPointerException instead of being injected.
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		} else {
			return provided;
		}
	}

	public static Factory<IScheduleCommentsPresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
		return new ScheduleModule_ProvideScheduleCommentsPresenterFactory(module, scheduleViewDataProvider);
	}
}
