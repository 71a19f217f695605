/*
 * Dagger factory that builds GlobalContextPoolSchedulerActivityCallbacks around the global
 * context-pool scheduler. create wraps a provider, get pulls a scheduler from it, and newInstance
 * builds the callbacks from a scheduler directly.
 */
package com.galrotro.navigation.utils;

import androidx.fragment.app.FragmentActivity;

import com.galrotro.domain.common.failure.domain.UnknownDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalContextPoolSchedulerActivityCallbacks_Factory implements Factory<GlobalContextPoolSchedulerActivityCallbacks> {
  private final Provider<ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>> globalSchedulerProvider;

  public GlobalContextPoolSchedulerActivityCallbacks_Factory(
      Provider<ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>> globalSchedulerProvider) {
    this.globalSchedulerProvider = globalSchedulerProvider;
  }

  @Override
  public GlobalContextPoolSchedulerActivityCallbacks get() {
    // The provider is queried on every call, and each call returns a new callbacks object. Whether
    // the scheduler itself is shared depends on the provider's binding.
    return newInstance(globalSchedulerProvider.get());
  }

  public static GlobalContextPoolSchedulerActivityCallbacks_Factory create(
      Provider<ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>> globalSchedulerProvider) {
    return new GlobalContextPoolSchedulerActivityCallbacks_Factory(globalSchedulerProvider);
  }

  public static GlobalContextPoolSchedulerActivityCallbacks newInstance(
      ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> globalScheduler) {
    return new GlobalContextPoolSchedulerActivityCallbacks(globalScheduler);
  }
}
