/*
 * Supplies SharedFileViewModel objects to Dagger through one shared factory; get() and
 * newInstance() both call the no-argument constructor, so each call returns a brand-new instance
 * and this factory caches nothing.
 */
package com.veltetix.share.vm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedFileViewModel_Factory implements Factory<SharedFileViewModel> {
  @Override
  public SharedFileViewModel get() {
    return newInstance();
  }

  public static SharedFileViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedFileViewModel newInstance() {
    return new SharedFileViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance when create() first touches the holder class, making the
     * factory lazy and single.
     */
    private static final SharedFileViewModel_Factory INSTANCE = new SharedFileViewModel_Factory();
  }
}
