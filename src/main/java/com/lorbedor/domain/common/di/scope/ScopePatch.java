package com.lorbedor.domain.common.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the patch component that serves the background sync services.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopePatch {
}
