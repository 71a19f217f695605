package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.support.chat.ChatFeatureDelegate;
import com.galrotro.android.support.platform.HelpCenterNavigator;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.support.platform.SupportEmailAddressTransformer;
import com.galrotro.android.support.platform.SupportEmailBodyTransformer;
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory implements Factory<DayOfEventNavigator> {
  private final Provider<DayOfEventRouterContainer> containerProvider;

  private final Provider<HelpCenterNavigator> helpCenterNavigatorProvider;

  private final Provider<ChatFeatureDelegate> chatFeatureDelegateProvider;

  private final Provider<SupportEmailAddressTransformer> emailAddressTransformerProvider;

  private final Provider<SupportEmailSubjectTransformer> emailSubjectTransformerProvider;

  private final Provider<SupportEmailBodyTransformer> emailBodyTransformerProvider;

  private final Provider<SupportCategory> defaultSupportCategoryProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory(Provider<DayOfEventRouterContainer> containerProvider, Provider<HelpCenterNavigator> helpCenterNavigatorProvider, Provider<ChatFeatureDelegate> chatFeatureDelegateProvider, Provider<SupportEmailAddressTransformer> emailAddressTransformerProvider, Provider<SupportEmailSubjectTransformer> emailSubjectTransformerProvider, Provider<SupportEmailBodyTransformer> emailBodyTransformerProvider, Provider<SupportCategory> defaultSupportCategoryProvider) {
    this.containerProvider = containerProvider;
    this.helpCenterNavigatorProvider = helpCenterNavigatorProvider;
    this.chatFeatureDelegateProvider = chatFeatureDelegateProvider;
    this.emailAddressTransformerProvider = emailAddressTransformerProvider;
    this.emailSubjectTransformerProvider = emailSubjectTransformerProvider;
    this.emailBodyTransformerProvider = emailBodyTransformerProvider;
    this.defaultSupportCategoryProvider = defaultSupportCategoryProvider;
  }

  @Override
  public DayOfEventNavigator get() {
    return provideDayOfEventNavigator(containerProvider.get(), helpCenterNavigatorProvider.get(), chatFeatureDelegateProvider.get(), emailAddressTransformerProvider.get(), emailSubjectTransformerProvider.get(), emailBodyTransformerProvider.get(), defaultSupportCategoryProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory create(Provider<DayOfEventRouterContainer> containerProvider, Provider<HelpCenterNavigator> helpCenterNavigatorProvider, Provider<ChatFeatureDelegate> chatFeatureDelegateProvider, Provider<SupportEmailAddressTransformer> emailAddressTransformerProvider, Provider<SupportEmailSubjectTransformer> emailSubjectTransformerProvider, Provider<SupportEmailBodyTransformer> emailBodyTransformerProvider, Provider<SupportCategory> defaultSupportCategoryProvider) {
    return new DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory(containerProvider, helpCenterNavigatorProvider, chatFeatureDelegateProvider, emailAddressTransformerProvider, emailSubjectTransformerProvider, emailBodyTransformerProvider, defaultSupportCategoryProvider);
  }

  public static DayOfEventNavigator provideDayOfEventNavigator(DayOfEventRouterContainer container, HelpCenterNavigator helpCenterNavigator, ChatFeatureDelegate chatFeatureDelegate, SupportEmailAddressTransformer emailAddressTransformer, SupportEmailSubjectTransformer emailSubjectTransformer, SupportEmailBodyTransformer emailBodyTransformer, SupportCategory defaultSupportCategory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideDayOfEventNavigator(container, helpCenterNavigator, chatFeatureDelegate, emailAddressTransformer, emailSubjectTransformer, emailBodyTransformer, defaultSupportCategory));
  }
}
