package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.sdk.analytics.SdkAnalytics;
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
public final class DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory implements Factory<SdkAnalytics> {
  private final DummyModule module;

  public DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory(DummyModule module) {
    this.module = module;
  }

  @Override
  public SdkAnalytics get() {
    return provideSdkAnalytics$sdk_api_release(module);
  }

  public static DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory create(DummyModule module) {
    return new DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory(module);
  }

  public static SdkAnalytics provideSdkAnalytics$sdk_api_release(DummyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkAnalytics$sdk_api_release());
  }
}
