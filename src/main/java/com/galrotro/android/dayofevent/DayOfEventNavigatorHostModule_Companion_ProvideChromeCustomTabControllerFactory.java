package com.galrotro.android.dayofevent;

import android.content.Context;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory implements Factory<CustomTabsController> {
  private final Provider<Context> contextProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomTabsController get() {
    return provideChromeCustomTabController(contextProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory create(Provider<Context> contextProvider) {
    return new DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory(contextProvider);
  }

  public static CustomTabsController provideChromeCustomTabController(Context context) {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideChromeCustomTabController(context));
  }
}
