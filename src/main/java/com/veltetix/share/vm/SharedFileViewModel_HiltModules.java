/*
 * Registers SharedFileViewModel with Hilt using one class-name string. BindsModule maps that
 * string to the instance in a map of ViewModel entries, and KeyModule adds the same string to a
 * set of keys, so editing one literal without the other breaks the match.
 */
package com.veltetix.share.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedFileViewModel_HiltModules {
  private SharedFileViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("ClassCanBeStatic")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.veltetix.share.vm.SharedFileViewModel")
    public abstract ViewModel binds(SharedFileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.veltetix.share.vm.SharedFileViewModel";
    }
  }
}
