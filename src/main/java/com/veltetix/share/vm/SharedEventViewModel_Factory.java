/*
 * Supplies SharedEventViewModel objects to Dagger through one shared factory; get() and
 * newInstance() each call the no-argument constructor, so every call yields a new instance and
 * nothing is cached here.
 */
package com.veltetix.share.vm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedEventViewModel_Factory implements Factory<SharedEventViewModel> {
  @Override
  public SharedEventViewModel get() {
    return newInstance();
  }

  public static SharedEventViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedEventViewModel newInstance() {
    return new SharedEventViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder only when create() first reads it, so the single factory
     * instance is built lazily.
     */
    private static final SharedEventViewModel_Factory INSTANCE = new SharedEventViewModel_Factory();
  }
}
