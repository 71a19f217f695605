package com.galrotro.android.sdk.ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.List;
import javax.annotation.processing.Generated;
import okhttp3.Interceptor;

@ScopeMetadata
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
public final class SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory implements Factory<List<Interceptor>> {
  @Override
  public List<Interceptor> get() {
    return provideTicketPicassoInterceptors();
  }

  public static SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Interceptor> provideTicketPicassoInterceptors() {
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideTicketPicassoInterceptors());
  }

  private static final class InstanceHolder {
    private static final SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory INSTANCE = new SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory();
  }
}
