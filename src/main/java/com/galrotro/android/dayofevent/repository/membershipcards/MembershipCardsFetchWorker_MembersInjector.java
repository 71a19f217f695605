package com.galrotro.android.dayofevent.repository.membershipcards;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;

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
public final class MembershipCardsFetchWorker_MembersInjector implements MembersInjector<MembershipCardsFetchWorker> {
  private final Provider<Logger> loggerProvider;

  private final Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  public MembershipCardsFetchWorker_MembersInjector(Provider<Logger> loggerProvider, Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.membershipCardsRepositoryProvider = membershipCardsRepositoryProvider;
  }

  public static MembersInjector<MembershipCardsFetchWorker> create(Provider<Logger> loggerProvider, Provider<MembershipCardsRepository> membershipCardsRepositoryProvider) {
    return new MembershipCardsFetchWorker_MembersInjector(loggerProvider, membershipCardsRepositoryProvider);
  }

  @Override
  public void injectMembers(MembershipCardsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectMembershipCardsRepository(instance, membershipCardsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker.membershipCardsRepository")
  public static void injectMembershipCardsRepository(MembershipCardsFetchWorker instance, MembershipCardsRepository membershipCardsRepository) {
    instance.membershipCardsRepository = membershipCardsRepository;
  }
}
