package com.galrotro.android.sdk.ui.component.dagger;

import android.media.MediaPlayer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("com.galrotro.android.sdk.ui.component.SdkUiScope")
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
public final class SdkCompatModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideMediaPlayerFactory(SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayer get() {
    return provideMediaPlayer(module);
  }

  public static SdkCompatModule_ProvideMediaPlayerFactory create(SdkCompatModule module) {
    return new SdkCompatModule_ProvideMediaPlayerFactory(module);
  }

  public static MediaPlayer provideMediaPlayer(SdkCompatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayer());
  }
}
