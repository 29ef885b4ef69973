/*
 * Factory that a Dagger component calls to build the comment-file presenter: get() pulls the
 * ScheduleViewData from its provider, passes it to the module's provide method and returns the
 * result. Scoping, if any, is applied by whatever wraps this factory, not here.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedlueCommentFilePresenterFactory implements Factory<ISchedlueCommentFilePresenter> {
	private final ScheduleModule module;
	private final Provider<ScheduleViewData> scheduleViewDataProvider;

	public ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null argument is
		// stored silently and surfaces later in get().
		assert module != null;
		this.module = module;
		assert scheduleViewDataProvider != null;
		this.scheduleViewDataProvider = scheduleViewDataProvider;
	}

	@Override
	public ISchedlueCommentFilePresenter get() {
		ISchedlueCommentFilePresenter provided = module.provideSchedlueCommentFilePresenter(scheduleViewDataProvider.get());
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		} else {
			return provided;
		}
	}

	/**
	 * Static entry point the component uses instead of calling the constructor directly.
	 */
	public static Factory<ISchedlueCommentFilePresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
		return new ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(module, scheduleViewDataProvider);
	}
}
