package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;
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
public final class SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory implements Factory<SaleClient> {
  private final SdkSalesModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(SdkSalesModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SaleClient get() {
    return provideSaleClient$sdk_sales_release(module, apiProvider.get());
  }

  public static SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory create(
      SdkSalesModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(module, apiProvider);
  }

  public static SaleClient provideSaleClient$sdk_sales_release(SdkSalesModule instance,
      CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaleClient$sdk_sales_release(api));
  }
}
