package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.membershipcards.MembershipCardAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory implements Factory<MembershipCardAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MembershipCardAnalytics get() {
    return provideMembershipCardAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory(module);
  }

  public static MembershipCardAnalytics provideMembershipCardAnalytics(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipCardAnalytics());
  }
}
