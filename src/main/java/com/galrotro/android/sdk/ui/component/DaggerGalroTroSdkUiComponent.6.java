package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideMediaPlayerFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactoryFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The unchecked and raw-type warnings come from the (T) casts in SwitchingProvider.get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerGalroTroSdkUiComponent {
  private static final class GalroTroSdkUiComponentImpl implements GalroTroSdkUiComponent {
    /**
     * Self-reference that is handed to providers so they can reach modules and sibling providers
     * when get() runs.
     */
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl = this;

    /**
     * Serves many bindings from one class by switching on id, so each binding needs a case here
     * rather than its own Provider class. Nothing is built until get() runs, and nothing is cached
     * at this level; caching comes only from wrapping it, as initialize() does with DoubleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id maps to exactly one binding, and the id given when a provider is built must
        // match its case. A mismatched id returns an object of another type through the unchecked
        // cast, which only fails later as a ClassCastException where the value is used.
        switch (id) {
          case 0:
          return (T) SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(galroTroSdkUiComponentImpl.sdkCompatModule);

          case 1:
          // checkNotNullFromComponent turns a null from the parent component into a
          // NullPointerException here, at the first get() that needs it, rather than later inside
          // the module. This loader also takes case 2's loader through its provider, so whether
          // the two share an instance depends on how that provider is wrapped.
          return (T) SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory.provideSgImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()), galroTroSdkUiComponentImpl.provideImageLoader$sdk_api_releaseProvider.get());

          case 2:
          return (T) SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory.provideImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 3:
          return (T) SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory.provideDayOfEventFeatureSwitch$sdk_release(galroTroSdkUiComponentImpl.sdkFeatureSwitchModule);

          case 4:
          return (T) SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory.provideDummyDayOfEventTracking(galroTroSdkUiComponentImpl.sdkDummyTrackingModule);

          case 5:
          return (T) SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory.provideOrderStatusAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 6:
          // The container takes the four routers from cases 7 to 10 in this fixed argument order.
          // Each router is fetched through its own provider on every get() of this case.
          return (T) SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, galroTroSdkUiComponentImpl.provideDayOfEventRouter$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.provideTransferRouter$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.provideTransferAcceptRouter$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.provideTicketSaleRouter$sdk_releaseProvider.get());

          case 7:
          return (T) SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.oAuthClient()));

          case 8:
          return (T) SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory.provideTransferRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 9:
          return (T) SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory.provideTransferAcceptRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 10:
          return (T) SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory.provideTicketSaleRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 11:
          return (T) SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory.provideContactSupportAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 12:
          // Depends on case 13's event ticket analytics, fetched through its provider.
          return (T) SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule, galroTroSdkUiComponentImpl.provideEventTicketAnalytics$sdk_releaseProvider.get());

          case 13:
          return (T) SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory.provideEventTicketAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 14:
          return (T) SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory.providePayoutMethodAnalyticsTwo$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 15:
          // Needs the bridging container from the parent component and the navigator factory from
          // case 16.
          return (T) SdkUiNavigablesModule_ProvideNavigatorFactory.provideNavigator(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.getBridgingContainer()), galroTroSdkUiComponentImpl.provideNavigatorFactoryProvider.get());

          case 16:
          return (T) SdkUiNavigablesModule_ProvideNavigatorFactoryFactory.provideNavigatorFactory();

          case 17:
          return (T) SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory.provideTicketSaleAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 18:
          return (T) SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 19:
          return (T) SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory.provideWeatherAttribution$sdk_release(galroTroSdkUiComponentImpl.sdkWidgetModule);

          case 20:
          return (T) SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory.provideCalendarPreferences$sdk_release(galroTroSdkUiComponentImpl.sdkCompatModule);

          case 21:
          return (T) SdkCompatModule_ProvideCalendarSelectNotifierFactory.provideCalendarSelectNotifier(galroTroSdkUiComponentImpl.sdkCompatModule);

          case 22:
          return (T) SdkCompatModule_ProvideMediaPlayerFactory.provideMediaPlayer(galroTroSdkUiComponentImpl.sdkCompatModule);

          case 23:
          return (T) SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory.provideTicketsCarouselAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 24:
          return (T) SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory.provideTransferAcceptAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 25:
          return (T) SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory.provideMyTicketsPromptControllerAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 26:
          return (T) SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory.provideTransferAcceptDeclineAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 27:
          return (T) SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory.provideMyTicketsAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 28:
          return (T) SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory.provideMyTicketsRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule);

          case 29:
          return (T) SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.provideMyTicketsFeatureDelegate(galroTroSdkUiComponentImpl.sdkMyTicketsFeatureDelegateModule);

          case 30:
          // Needs both API clients from the parent component, and a null from either fails here.
          return (T) SdkTransferInitiationModule_TransfersRepositoryFactory.transfersRepository(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.sdkApi()));

          // An id with no case fails at the first get() instead of returning null. The message
          // carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds the parent component for shared bindings plus its own cached providers. One instance
  // therefore means one default support category, custom tabs controller, navigator, brightness
  // helper and location client.
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private final TransfersModule transfersModule;

    private Provider<SupportCategory> provideDefaultSupportCategoryProvider;

    private Provider<CustomTabsController> provideChromeCustomTabControllerProvider;

    private Provider<DayOfEventNavigator> provideDayOfEventNavigatorProvider;

    private Provider<ScheduleBrightnessHelper> provideScheduleBrightnessHelperProvider;

    private Provider<MapWidgetLocationClient> provideLocationClientProvider;

    private GalroTroFragmentComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        TransfersModule transfersModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;

      // The fields are assigned before initialize(), so anything the providers reach through this
      // component finds them set. initialize() must finish before any helper below runs, since
      // transfersNavigator() reads provideDayOfEventNavigatorProvider.
      initialize(transfersModuleParam, supportInfoNavigatorDelegateParam);

    }

    /**
     * Calls the module on every use and keeps no instance, unlike the DoubleCheck-wrapped
     * providers.
     */
    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));
    }

    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
    }

    /**
     * Builds a new BinderTracker through binderTracker() on each call, so no two RxBinders from
     * this method share a tracker.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    private TransfersListener transfersListener() {
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventUpdateNotifier()));
    }

    private TransfersNavigator transfersNavigator() {
      // Goes through the cached navigator provider, so every TransfersNavigator built here wraps
      // the same DayOfEventNavigator.
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(provideDayOfEventNavigatorProvider.get());
    }

    private PayoutMethodController payoutMethodController() {
      // Uses the TransfersModule instance passed at construction, and the payout methods store
      // comes from the parent component.
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPayoutMethodsStore()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransfersModule transfersModuleParam,
        final DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      // DoubleCheck makes the first get() build the value, and every later call returns that same
      // instance for the life of this fragment component, including calls from other threads. Each
      // id must match the case of its binding.
      this.provideDefaultSupportCategoryProvider = DoubleCheck.provider(new SwitchingProvider<SupportCategory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 2));
      this.provideChromeCustomTabControllerProvider = DoubleCheck.provider(new SwitchingProvider<CustomTabsController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 0));
      this.provideDayOfEventNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventNavigator>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 1));
      this.provideScheduleBrightnessHelperProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleBrightnessHelper>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 3));
      this.provideLocationClientProvider = DoubleCheck.provider(new SwitchingProvider<MapWidgetLocationClient>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 4));
    }

    /**
     * Overloads are picked by the static type of the argument. A subclass passed as one of these
     * parent types gets only that parent's injection.
     */
    @Override
    public void inject(GenericListFragment fragment) {
      injectGenericListFragment(fragment);
    }

    @Override
    public void inject(BaseOrderStatusDetailsDialogFragment fragment) {
      injectBaseOrderStatusDetailsDialogFragment(fragment);
    }

    @Override
    public void inject(ContactSupportSelectTopicFragment fragment) {
      injectContactSupportSelectTopicFragment(fragment);
    }

    @Override
    public void inject(ContactSupportSelectMethodFragment fragment) {
      injectContactSupportSelectMethodFragment(fragment);
    }

    @Override
    public void inject(AuthenticatedRedirectorFragment fragment) {
      injectAuthenticatedRedirectorFragment(fragment);
    }
  }

}
