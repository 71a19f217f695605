/*
 * Provides the legacy navigation scheduler by delegating to a held SdkNavigationBridgeModule
 * instance on each get, with a null check on the result.
 */
package com.galrotro.android.sdk.dagger.modules;

import androidx.fragment.app.FragmentActivity;

import com.galrotro.domain.common.failure.domain.UnknownDomain;
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory implements Factory<ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>> {
  /**
   * Unlike an object module, this one needs its instance, supplied at construction.
   */
  private final SdkNavigationBridgeModule module;

  public SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory(
      SdkNavigationBridgeModule module) {
    this.module = module;
  }

  @Override
  public ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> get() {
    // Calls the module again on every get; any reuse depends on the module method itself.
    return provideLegacyNavigationScheduler(module);
  }

  public static SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory create(
      SdkNavigationBridgeModule module) {
    return new SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory(module);
  }

  public static ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> provideLegacyNavigationScheduler(
      SdkNavigationBridgeModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyNavigationScheduler());
  }
}
