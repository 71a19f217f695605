package com.galrotro.android.sdk.sale;

import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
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
public final class SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory implements Factory<MarketplaceMessageRouter> {
  private final SdkSalesModule module;

  public SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(
      SdkSalesModule module) {
    this.module = module;
  }

  @Override
  public MarketplaceMessageRouter get() {
    return provideMarketingMessagingRouter$sdk_sales_release(module);
  }

  public static SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory create(
      SdkSalesModule module) {
    return new SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(module);
  }

  public static MarketplaceMessageRouter provideMarketingMessagingRouter$sdk_sales_release(
      SdkSalesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingMessagingRouter$sdk_sales_release());
  }
}
