package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("com.galrotro.android.sdk.ui.component.SdkUiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory implements Factory<TransferRouter> {
  private final SdkRoutingModule module;

  private final Provider<Context> contextProvider;

  public SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory(SdkRoutingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferRouter get() {
    return provideTransferRouter$sdk_release(module, contextProvider.get());
  }

  public static SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory create(SdkRoutingModule module, Provider<Context> contextProvider) {
    return new SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory(module, contextProvider);
  }

  public static TransferRouter provideTransferRouter$sdk_release(SdkRoutingModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferRouter$sdk_release(context));
  }
}
