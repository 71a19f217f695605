package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory implements Factory<ScheduleBrightnessHelper> {
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory(Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public ScheduleBrightnessHelper get() {
    return provideScheduleBrightnessHelper(rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory create(Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory(rxSchedulerFactoryProvider);
  }

  public static ScheduleBrightnessHelper provideScheduleBrightnessHelper(RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideScheduleBrightnessHelper(rxSchedulerFactory));
  }
}
