/*
 * Exposes KeyModule.provide() as a Dagger factory so the FunctionViewModel key string can be
 * supplied on demand; create() hands out one shared instance, and get() delegates to the static
 * provide().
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
public final class FunctionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FunctionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method ever returns
    // null, instead of letting null reach the key set.
    return Preconditions.checkNotNullFromProvides(FunctionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FunctionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FunctionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
