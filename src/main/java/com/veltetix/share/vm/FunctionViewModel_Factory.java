/*
 * Supplies FunctionViewModel objects to Dagger through one shared factory; get() and newInstance()
 * each build a fresh instance with the no-argument constructor, so nothing is cached between
 * calls.
 */
package com.veltetix.share.vm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FunctionViewModel_Factory implements Factory<FunctionViewModel> {
  @Override
  public FunctionViewModel get() {
    return newInstance();
  }

  public static FunctionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionViewModel newInstance() {
    return new FunctionViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class only when create() first reads it, so the factory is
     * built lazily, once.
     */
    private static final FunctionViewModel_Factory INSTANCE = new FunctionViewModel_Factory();
  }
}
