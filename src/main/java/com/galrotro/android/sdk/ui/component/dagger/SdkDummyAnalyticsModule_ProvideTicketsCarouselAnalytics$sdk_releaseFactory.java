package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory implements Factory<TicketsCarouselAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TicketsCarouselAnalytics get() {
    return provideTicketsCarouselAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory(module);
  }

  public static TicketsCarouselAnalytics provideTicketsCarouselAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketsCarouselAnalytics$sdk_release());
  }
}
