/*
 * Registers SharedEventViewModel with Hilt under its class-name string. BindsModule adds the
 * instance to a map of ViewModel entries keyed by that string, and KeyModule contributes the same
 * string to a set of keys; the two literals must match for lookups to succeed.
 */
package com.veltetix.share.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedEventViewModel_HiltModules {
  private SharedEventViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("ClassCanBeStatic")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.veltetix.share.vm.SharedEventViewModel")
    public abstract ViewModel binds(SharedEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.veltetix.share.vm.SharedEventViewModel";
    }
  }
}
