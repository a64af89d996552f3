/*
 * Builds GlobalPrefManager for dependency injection from a context provider and a Gson provider.
 * Each get asks both providers again and constructs a new manager, and the factory holds no
 * instance of its own.
 */
package com.fentevik.motorcycle.data.pref;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are fixed at construction; create is the static way to wrap them.
 */
public final class GlobalPrefManager_Factory implements Factory<GlobalPrefManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public GlobalPrefManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GlobalPrefManager get() {
    return provideInstance(contextProvider, gsonProvider);
  }

  public static GlobalPrefManager provideInstance(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    // The context is fetched before Gson, in the constructor's argument order.
    return new GlobalPrefManager(contextProvider.get(), gsonProvider.get());
  }

  public static GlobalPrefManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new GlobalPrefManager_Factory(contextProvider, gsonProvider);
  }

  /**
   * For callers that already have both values and need no providers.
   */
  public static GlobalPrefManager newGlobalPrefManager(Context context, Gson gson) {
    return new GlobalPrefManager(context, gson);
  }
}
