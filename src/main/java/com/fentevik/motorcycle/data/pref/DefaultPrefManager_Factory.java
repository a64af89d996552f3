/*
 * Builds DefaultPrefManager for dependency injection from a context provider. Each get reads the
 * provider and constructs a new manager, and the factory itself keeps no instance.
 */
package com.fentevik.motorcycle.data.pref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPrefManager_Factory implements Factory<DefaultPrefManager> {
  private final Provider<Context> ctxProvider;

  public DefaultPrefManager_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DefaultPrefManager get() {
    return provideInstance(ctxProvider);
  }

  /**
   * The context is fetched from the provider on every call.
   */
  public static DefaultPrefManager provideInstance(Provider<Context> ctxProvider) {
    return new DefaultPrefManager(ctxProvider.get());
  }

  public static DefaultPrefManager_Factory create(Provider<Context> ctxProvider) {
    return new DefaultPrefManager_Factory(ctxProvider);
  }

  /**
   * For callers that already hold a context and need no provider.
   */
  public static DefaultPrefManager newDefaultPrefManager(Context ctx) {
    return new DefaultPrefManager(ctx);
  }
}
