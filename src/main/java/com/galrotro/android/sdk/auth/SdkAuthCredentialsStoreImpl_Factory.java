package com.galrotro.android.sdk.auth;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class SdkAuthCredentialsStoreImpl_Factory implements Factory<SdkAuthCredentialsStoreImpl> {
  private final Provider<Context> contextProvider;

  public SdkAuthCredentialsStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkAuthCredentialsStoreImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SdkAuthCredentialsStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new SdkAuthCredentialsStoreImpl_Factory(contextProvider);
  }

  public static SdkAuthCredentialsStoreImpl newInstance(Context context) {
    return new SdkAuthCredentialsStoreImpl(context);
  }
}
