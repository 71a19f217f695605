package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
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
public final class DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory implements Factory<MapWidgetLocationClient> {
  public DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory() {
  }

  @Override
  public MapWidgetLocationClient get() {
    return provideLocationClient();
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory create() {
    return new DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory();
  }

  public static MapWidgetLocationClient provideLocationClient() {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideLocationClient());
  }
}
