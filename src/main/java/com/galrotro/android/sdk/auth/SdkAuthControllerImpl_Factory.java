/*
 * Builds SdkAuthControllerImpl instances from two providers, one for the credentials store and one
 * for the viewed-tickets preferences, resolving both on each get call.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthControllerImpl_Factory implements Factory<SdkAuthControllerImpl> {
  private final Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider;

  private final Provider<DayOfEventRepositoryPreferences> viewedTicketsProvider;

  public SdkAuthControllerImpl_Factory(
      Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider,
      Provider<DayOfEventRepositoryPreferences> viewedTicketsProvider) {
    this.authCredentialsStoreProvider = authCredentialsStoreProvider;
    this.viewedTicketsProvider = viewedTicketsProvider;
  }

  @Override
  public SdkAuthControllerImpl get() {
    // Each call asks both providers again and constructs a new controller.
    return newInstance(authCredentialsStoreProvider.get(), viewedTicketsProvider.get());
  }

  public static SdkAuthControllerImpl_Factory create(
      Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider,
      Provider<DayOfEventRepositoryPreferences> viewedTicketsProvider) {
    return new SdkAuthControllerImpl_Factory(authCredentialsStoreProvider, viewedTicketsProvider);
  }

  /**
   * The store arrives as Object and is cast, so any other type fails with ClassCastException here.
   */
  public static SdkAuthControllerImpl newInstance(Object authCredentialsStore,
      DayOfEventRepositoryPreferences viewedTickets) {
    return new SdkAuthControllerImpl((SdkAuthCredentialsStore) authCredentialsStore, viewedTickets);
  }
}
