/*
 * Adapts ActivityModule to Dagger's Factory interface. Each get call asks the module for its
 * activity. A null result is refused, because the provides method is not marked nullable.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Activity;
import dagger.internal.Factory;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(
      ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.activity();
    // A null activity throws NullPointerException here rather than reaching injected fields.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(
      ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
