package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory implements Factory<MyTicketsPromptControllerAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsPromptControllerAnalytics get() {
    return provideMyTicketsPromptControllerAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory(module);
  }

  public static MyTicketsPromptControllerAnalytics provideMyTicketsPromptControllerAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsPromptControllerAnalytics$sdk_release());
  }
}
