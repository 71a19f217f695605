package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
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
public final class DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  public DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory(Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    this.membershipCardsRepositoryProvider = membershipCardsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideMembershipCardCachePurger(membershipCardsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory create(Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory(membershipCardsRepositoryProvider);
  }

  public static DayOfEventCachePurger provideMembershipCardCachePurger(MembershipCardsRepository membershipCardsRepository) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideMembershipCardCachePurger(membershipCardsRepository));
  }
}
