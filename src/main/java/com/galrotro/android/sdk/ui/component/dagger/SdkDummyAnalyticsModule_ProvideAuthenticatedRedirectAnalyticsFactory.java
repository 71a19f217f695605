package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory implements Factory<AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics get() {
    return provideAuthenticatedRedirectAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory(module);
  }

  public static AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics provideAuthenticatedRedirectAnalytics(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRedirectAnalytics());
  }
}
