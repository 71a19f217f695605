package com.galrotro.android.sdk.oauth;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class GalroTroOAuthReceiverActivity_MembersInjector implements MembersInjector<GalroTroOAuthReceiverActivity> {
  private final Provider<OAuthClient> oAuthClientProvider;

  private final Provider<OAuthClientPrivate> oAuthClientPrivateProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  public GalroTroOAuthReceiverActivity_MembersInjector(Provider<OAuthClient> oAuthClientProvider, Provider<OAuthClientPrivate> oAuthClientPrivateProvider, Provider<Logger> loggerProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
    this.oAuthClientPrivateProvider = oAuthClientPrivateProvider;
    this.loggerProvider = loggerProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
  }

  public static MembersInjector<GalroTroOAuthReceiverActivity> create(Provider<OAuthClient> oAuthClientProvider, Provider<OAuthClientPrivate> oAuthClientPrivateProvider, Provider<Logger> loggerProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    return new GalroTroOAuthReceiverActivity_MembersInjector(oAuthClientProvider, oAuthClientPrivateProvider, loggerProvider, rxSchedProvider, dayOfEventUpdateNotifierProvider);
  }

  @Override
  public void injectMembers(GalroTroOAuthReceiverActivity instance) {
    injectOAuthClient(instance, oAuthClientProvider.get());
    injectOAuthClientPrivate(instance, oAuthClientPrivateProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity.oAuthClient")
  public static void injectOAuthClient(GalroTroOAuthReceiverActivity instance, OAuthClient oAuthClient) {
    instance.oAuthClient = oAuthClient;
  }

  @InjectedFieldSignature("com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity.oAuthClientPrivate")
  public static void injectOAuthClientPrivate(GalroTroOAuthReceiverActivity instance, OAuthClientPrivate oAuthClientPrivate) {
    instance.oAuthClientPrivate = oAuthClientPrivate;
  }

  @InjectedFieldSignature("com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity.logger")
  public static void injectLogger(GalroTroOAuthReceiverActivity instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity.rxSched")
  public static void injectRxSched(GalroTroOAuthReceiverActivity instance, RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  @InjectedFieldSignature("com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity.dayOfEventUpdateNotifier")
  public static void injectDayOfEventUpdateNotifier(GalroTroOAuthReceiverActivity instance, DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }
}
