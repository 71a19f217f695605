package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.AuthController;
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
public final class MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory implements Factory<MyTicketsBuzzfeedController> {
  private final MyTicketsApiModule module;

  private final Provider<MyTicketsBuzzfeedApi> apiProvider;

  private final Provider<AuthController> authControllerProvider;

  public MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(MyTicketsApiModule module, Provider<MyTicketsBuzzfeedApi> apiProvider, Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MyTicketsBuzzfeedController get() {
    return provideMyTicketsBuzzfeedController(module, apiProvider.get(), authControllerProvider.get());
  }

  public static MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory create(MyTicketsApiModule module, Provider<MyTicketsBuzzfeedApi> apiProvider, Provider<AuthController> authControllerProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(module, apiProvider, authControllerProvider);
  }

  public static MyTicketsBuzzfeedController provideMyTicketsBuzzfeedController(MyTicketsApiModule instance, MyTicketsBuzzfeedApi api, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsBuzzfeedController(api, authController));
  }
}
