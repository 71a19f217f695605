package com.galrotro.android.support.sdk;

import com.galrotro.android.support.chat.ChatFeatureDelegate;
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
public final class SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory implements Factory<ChatFeatureDelegate> {
  private final SdkDummyCxModule module;

  public SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory(SdkDummyCxModule module) {
    this.module = module;
  }

  @Override
  public ChatFeatureDelegate get() {
    return provideChatFeatureDelegate$support_sdk_release(module);
  }

  public static SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory create(SdkDummyCxModule module) {
    return new SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory(module);
  }

  public static ChatFeatureDelegate provideChatFeatureDelegate$support_sdk_release(SdkDummyCxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatFeatureDelegate$support_sdk_release());
  }
}
