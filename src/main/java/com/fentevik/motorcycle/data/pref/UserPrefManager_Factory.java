/*
 * Builds a UserPrefManager from a context Provider. The provider is read on each get(), and each
 * get() makes a new manager, so a single instance relies on the caller keeping it, as App does
 * with lazy.
 */
package com.fentevik.motorcycle.data.pref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style factory, in this package because UserPrefManager's constructor is package-private.
 */
public final class UserPrefManager_Factory implements Factory<UserPrefManager> {
  private final Provider<Context> contextProvider;

  public UserPrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPrefManager get() {
    return new UserPrefManager(contextProvider.get());
  }

  public static UserPrefManager_Factory create(Provider<Context> contextProvider) {
    return new UserPrefManager_Factory(contextProvider);
  }
}
