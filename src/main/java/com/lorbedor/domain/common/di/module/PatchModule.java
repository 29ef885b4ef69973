package com.lorbedor.domain.common.di.module;

import dagger.Module;

/**
 * Module of the patch component. The patches themselves are built through their @Inject
 * constructors from the application component's bindings.
 */
@Module
public class PatchModule {
}
