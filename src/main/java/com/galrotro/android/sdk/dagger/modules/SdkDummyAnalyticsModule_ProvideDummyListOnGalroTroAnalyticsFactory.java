package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics.ListOnGalroTroAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory implements Factory<ListOnGalroTroAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ListOnGalroTroAnalytics get() {
    return provideDummyListOnGalroTroAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory(module);
  }

  public static ListOnGalroTroAnalytics provideDummyListOnGalroTroAnalytics(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDummyListOnGalroTroAnalytics());
  }
}
