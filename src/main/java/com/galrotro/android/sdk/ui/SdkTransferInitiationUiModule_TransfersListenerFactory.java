package com.galrotro.android.sdk.ui;

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.transfers.TransfersListener;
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
public final class SdkTransferInitiationUiModule_TransfersListenerFactory implements Factory<TransfersListener> {
  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  public SdkTransferInitiationUiModule_TransfersListenerFactory(Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
  }

  @Override
  public TransfersListener get() {
    return transfersListener(dayOfEventUpdateNotifierProvider.get());
  }

  public static SdkTransferInitiationUiModule_TransfersListenerFactory create(Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    return new SdkTransferInitiationUiModule_TransfersListenerFactory(dayOfEventUpdateNotifierProvider);
  }

  public static TransfersListener transfersListener(DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    return Preconditions.checkNotNullFromProvides(SdkTransferInitiationUiModule.INSTANCE.transfersListener(dayOfEventUpdateNotifier));
  }
}
