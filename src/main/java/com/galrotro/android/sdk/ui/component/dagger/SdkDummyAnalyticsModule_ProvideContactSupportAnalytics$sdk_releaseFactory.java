package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("com.galrotro.android.sdk.ui.component.SdkUiScope")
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
public final class SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory implements Factory<SupportSelectContactMethodAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public SupportSelectContactMethodAnalytics get() {
    return provideContactSupportAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory(module);
  }

  public static SupportSelectContactMethodAnalytics provideContactSupportAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactSupportAnalytics$sdk_release());
  }
}
