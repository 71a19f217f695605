package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory implements Factory<GenericContentAnalytics> {
  private final SdkDummyAnalyticsModule module;

  private final Provider<EventTicketsAnalytics> eventTicketsAnalyticsProvider;

  public SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module, Provider<EventTicketsAnalytics> eventTicketsAnalyticsProvider) {
    this.module = module;
    this.eventTicketsAnalyticsProvider = eventTicketsAnalyticsProvider;
  }

  @Override
  public GenericContentAnalytics get() {
    return provideGenericContentAnalytics$sdk_release(module, eventTicketsAnalyticsProvider.get());
  }

  public static SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module, Provider<EventTicketsAnalytics> eventTicketsAnalyticsProvider) {
    return new SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory(module, eventTicketsAnalyticsProvider);
  }

  public static GenericContentAnalytics provideGenericContentAnalytics$sdk_release(SdkDummyAnalyticsModule instance, EventTicketsAnalytics eventTicketsAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericContentAnalytics$sdk_release(eventTicketsAnalytics));
  }
}
