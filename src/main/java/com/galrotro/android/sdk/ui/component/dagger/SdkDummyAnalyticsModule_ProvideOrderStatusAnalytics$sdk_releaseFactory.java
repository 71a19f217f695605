package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory implements Factory<OrderStatusAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusAnalytics get() {
    return provideOrderStatusAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory(module);
  }

  public static OrderStatusAnalytics provideOrderStatusAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderStatusAnalytics$sdk_release());
  }
}
