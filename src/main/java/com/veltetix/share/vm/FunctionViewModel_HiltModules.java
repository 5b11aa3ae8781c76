/*
 * Registers FunctionViewModel with Hilt in two parts that share one class-name string. BindsModule
 * puts the instance into a map of ViewModel entries under that key, and KeyModule adds the same
 * string to a set of keys, so the two literals must stay identical for lookups to match.
 */
package com.veltetix.share.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FunctionViewModel_HiltModules {
  private FunctionViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("ClassCanBeStatic")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.veltetix.share.vm.FunctionViewModel")
    public abstract ViewModel binds(FunctionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.veltetix.share.vm.FunctionViewModel";
    }
  }
}
