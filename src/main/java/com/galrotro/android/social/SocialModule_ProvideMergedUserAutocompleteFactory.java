package com.galrotro.android.social;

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
public final class SocialModule_ProvideMergedUserAutocompleteFactory implements Factory<UserAutocomplete> {
  private final Provider<GalroTroUserAutocomplete> galrotroProvider;

  private final Provider<ContactsDatabaseUserAutocomplete> contactsProvider;

  public SocialModule_ProvideMergedUserAutocompleteFactory(Provider<GalroTroUserAutocomplete> galrotroProvider, Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    this.galrotroProvider = galrotroProvider;
    this.contactsProvider = contactsProvider;
  }

  @Override
  public UserAutocomplete get() {
    return provideMergedUserAutocomplete(galrotroProvider.get(), contactsProvider.get());
  }

  public static SocialModule_ProvideMergedUserAutocompleteFactory create(Provider<GalroTroUserAutocomplete> galrotroProvider, Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    return new SocialModule_ProvideMergedUserAutocompleteFactory(galrotroProvider, contactsProvider);
  }

  public static UserAutocomplete provideMergedUserAutocomplete(GalroTroUserAutocomplete galrotro, ContactsDatabaseUserAutocomplete contacts) {
    return Preconditions.checkNotNullFromProvides(SocialModule.INSTANCE.provideMergedUserAutocomplete(galrotro, contacts));
  }
}
