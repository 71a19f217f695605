package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory implements Factory<MyTicketsAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsAnalytics get() {
    return provideMyTicketsAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory(module);
  }

  public static MyTicketsAnalytics provideMyTicketsAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsAnalytics$sdk_release());
  }
}
