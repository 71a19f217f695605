/*
 * Static entry point for the Navigator binding: it forwards to the module object's
 * provideNavigator and throws if that returns null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.contract.navigation.Navigator;
import com.galrotro.contract.navigation.NavigatorFactory;
import dagger.internal.Preconditions;

public final class SdkUiNavigablesModule_ProvideNavigatorFactory {
  /**
   * The constructor is private because the class holds only a static method.
   */
  private SdkUiNavigablesModule_ProvideNavigatorFactory() {
  }

  public static Navigator provideNavigator(SdkLegacyBridgingContainer bridgingContainer,
      NavigatorFactory navigatorFactory) {
    return Preconditions.checkNotNullFromProvides(SdkUiNavigablesModule.INSTANCE.provideNavigator(bridgingContainer, navigatorFactory));
  }
}
