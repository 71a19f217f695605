package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.GalroTroApiTwoPrefixNetworkInterceptor;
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
public final class SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory implements Factory<GalroTroApiTwoPrefixNetworkInterceptor> {
  @Override
  public GalroTroApiTwoPrefixNetworkInterceptor get() {
    return providesApiTwoPrefixInterceptor();
  }

  public static SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GalroTroApiTwoPrefixNetworkInterceptor providesApiTwoPrefixInterceptor() {
    return Preconditions.checkNotNullFromProvides(SdkInterceptorModule.Companion.providesApiTwoPrefixInterceptor());
  }

  private static final class InstanceHolder {
    private static final SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory INSTANCE = new SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory();
  }
}
