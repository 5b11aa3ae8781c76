/*
 * Exposes KeyModule.provide() as a Dagger factory, so the SharedEventViewModel key string can be
 * requested like any other binding. create() always returns the same holder instance, and get()
 * delegates to the static provide().
 */
package com.veltetix.share.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provided key is null, so a
    // null never enters the set.
    return Preconditions.checkNotNullFromProvides(SharedEventViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SharedEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
