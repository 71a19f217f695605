package com.galrotro.android.auth;

import java.util.UUID;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.galrotro.android.auth.SessionId")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionIdModule_ProvideSessionIdFactory implements Factory<UUID> {
  @Override
  public UUID get() {
    return provideSessionId();
  }

  public static SessionIdModule_ProvideSessionIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UUID provideSessionId() {
    return Preconditions.checkNotNullFromProvides(SessionIdModule.INSTANCE.provideSessionId());
  }

  private static final class InstanceHolder {
    private static final SessionIdModule_ProvideSessionIdFactory INSTANCE = new SessionIdModule_ProvideSessionIdFactory();
  }
}
