package com.galrotro.android.work;

import com.galrotro.android.contract.Logger;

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
public final class LifecycleBoundWorker_MembersInjector<Injector> implements MembersInjector<LifecycleBoundWorker<Injector>> {
  private final Provider<Logger> loggerProvider;

  public LifecycleBoundWorker_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static <Injector> MembersInjector<LifecycleBoundWorker<Injector>> create(Provider<Logger> loggerProvider) {
    return new LifecycleBoundWorker_MembersInjector<Injector>(loggerProvider);
  }

  @Override
  public void injectMembers(LifecycleBoundWorker<Injector> instance) {
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.work.LifecycleBoundWorker.logger")
  public static <Injector> void injectLogger(LifecycleBoundWorker<Injector> instance, Logger logger) {
    instance.logger = logger;
  }
}
