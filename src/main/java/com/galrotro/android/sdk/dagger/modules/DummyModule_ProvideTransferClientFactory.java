package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.sdk.transfer.TransferClient;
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
public final class DummyModule_ProvideTransferClientFactory implements Factory<TransferClient> {
  private final DummyModule module;

  public DummyModule_ProvideTransferClientFactory(DummyModule module) {
    this.module = module;
  }

  @Override
  public TransferClient get() {
    return provideTransferClient(module);
  }

  public static DummyModule_ProvideTransferClientFactory create(DummyModule module) {
    return new DummyModule_ProvideTransferClientFactory(module);
  }

  public static TransferClient provideTransferClient(DummyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferClient());
  }
}
