package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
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
public final class SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory implements Factory<CalendarPreferences> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory(SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public CalendarPreferences get() {
    return provideCalendarPreferences$sdk_release(module);
  }

  public static SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory create(SdkCompatModule module) {
    return new SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory(module);
  }

  public static CalendarPreferences provideCalendarPreferences$sdk_release(SdkCompatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarPreferences$sdk_release());
  }
}
