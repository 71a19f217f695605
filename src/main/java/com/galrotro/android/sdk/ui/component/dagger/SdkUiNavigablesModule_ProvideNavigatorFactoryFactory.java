/*
 * Static entry point for the NavigatorFactory binding: it calls the module object's
 * provideNavigatorFactory and throws if the result is null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.contract.navigation.NavigatorFactory;
import dagger.internal.Preconditions;

public final class SdkUiNavigablesModule_ProvideNavigatorFactoryFactory {
  private SdkUiNavigablesModule_ProvideNavigatorFactoryFactory() {
  }

  public static NavigatorFactory provideNavigatorFactory() {
    return Preconditions.checkNotNullFromProvides(SdkUiNavigablesModule.INSTANCE.provideNavigatorFactory());
  }
}
