package com.galrotro.android.transitions;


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
public final class GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory implements Factory<GalroTroTransitions> {
  private final GalroTroTransitionsModule module;

  public GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory(GalroTroTransitionsModule module) {
    this.module = module;
  }

  @Override
  public GalroTroTransitions get() {
    return provideGalroTroTransitions(module);
  }

  public static GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory create(GalroTroTransitionsModule module) {
    return new GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory(module);
  }

  public static GalroTroTransitions provideGalroTroTransitions(GalroTroTransitionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalroTroTransitions());
  }
}
