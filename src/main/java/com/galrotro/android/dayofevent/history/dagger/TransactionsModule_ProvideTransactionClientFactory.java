package com.galrotro.android.dayofevent.history.dagger;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.TransactionsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class TransactionsModule_ProvideTransactionClientFactory implements Factory<TransactionsClient> {
  private final Provider<CoreGalroTroApi> apiProvider;

  public TransactionsModule_ProvideTransactionClientFactory(Provider<CoreGalroTroApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransactionsClient get() {
    return provideTransactionClient(apiProvider.get());
  }

  public static TransactionsModule_ProvideTransactionClientFactory create(Provider<CoreGalroTroApi> apiProvider) {
    return new TransactionsModule_ProvideTransactionClientFactory(apiProvider);
  }

  public static TransactionsClient provideTransactionClient(CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(TransactionsModule.INSTANCE.provideTransactionClient(api));
  }
}
