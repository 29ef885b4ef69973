/*
 * Dagger factory built as a one-constant enum: the shared INSTANCE returns a new GlobalEntity on
 * each get().
 */
package com.lorbedor.data.model.global;

import dagger.internal.Factory;

public enum GlobalEntity_Factory implements Factory<GlobalEntity> {
  INSTANCE;

  @Override
  public GlobalEntity get() {  
    return new GlobalEntity();
  }

  public static Factory<GlobalEntity> create() {  
    return INSTANCE;
  }
}
