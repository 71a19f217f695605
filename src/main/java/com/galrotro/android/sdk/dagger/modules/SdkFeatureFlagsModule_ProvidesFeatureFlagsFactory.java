package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.domain.common.constraint.FeatureFlag;
import java.util.Set;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory implements Factory<Set<FeatureFlag>> {
  @Override
  public Set<FeatureFlag> get() {
    return providesFeatureFlags();
  }

  public static SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<FeatureFlag> providesFeatureFlags() {
    return Preconditions.checkNotNullFromProvides(SdkFeatureFlagsModule.INSTANCE.providesFeatureFlags());
  }

  private static final class InstanceHolder {
    private static final SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory INSTANCE = new SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory();
  }
}
