package com.galrotro.android.sdk.ui.component;

import android.media.MediaPlayer;

import coil.ImageLoader;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.contract.navigation.Navigator;
import com.galrotro.contract.navigation.NavigatorFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/*
 * Generated wiring of the GalroTro SDK UI components.
 */
public final class DaggerGalroTroSdkUiComponent {
    /**
     * Per-fragment child graph for the ticket screenshot screen. It reads shared bindings from the
     * SDK UI graph and the fragment graph it was built under, and owns its own
     * TicketScreenshotMvpModule.
     */
    private static final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
      /**
       * Not final, so it must be assigned before injectTicketScreenshotFragment runs, or the
       * presenter lookup throws NullPointerException.
       */
      private Provider<TicketScreenshotPresenter> providePresenterProvider;

      /**
       * Self reference handed to SwitchingProvider, so a provider can reach this graph's module
       * without an inner-class link.
       */
      private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl = this;

      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      /**
       * Fills the fragment's fields in place and returns the same instance. Each
       * checkNotNullFromComponent throws NullPointerException if the SDK component returns null,
       * so a missing logger, image loader or resources helper fails here rather than later in the
       * fragment.
       */
      private TicketScreenshotFragment injectTicketScreenshotFragment(
          TicketScreenshotFragment instance) {
        // The logger is a base fragment field and is injected before the screen's own fields.
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(
            galroTroSdkUiComponentImpl.sdkComponent.logger()));
        // get() runs on every injection, so a recreated fragment is handed whatever the provider
        // yields at that time.
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        // Uses the SDK's screenshot-specific image loader, not the graph-wide ImageLoader or
        // SgImageLoader bindings.
        TicketScreenshotFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(
            galroTroSdkUiComponentImpl.sdkComponent.screenshotImageLoader()));
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(
            galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
        return instance;
      }

      /**
       * One provider class serves every binding of this graph, picking the binding by id. The type
       * argument given at construction must match the id, because get() casts without checking.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

        private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

        private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl;

        /**
         * Only 0 is handled; any other value makes get() throw AssertionError.
         */
        private final int id;

        SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
            GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
            TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl, int id) {
          this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
          this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
          this.ticketScreenshotFragmentComponentImpl = ticketScreenshotFragmentComponentImpl;
          this.id = id;
        }

        /**
         * The unchecked cast holds only while each id is paired with its own type. A mismatch
         * surfaces as ClassCastException at the caller, not here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            // Builds a new presenter on each call from this graph's module, the fragment graph's
            // navigator, the event-tickets image cache and the second scheduler factory. Both SDK
            // values are null-checked first.
            case 0: // com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter 
            return (T) TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotFragmentComponentImpl.ticketScreenshotMvpModule, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

            // Reaching this means an id was assigned that has no case above.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Each build() gives an independent graph. Two screenshot fragments therefore never share a
     * TicketScreenshotMvpModule.
     */
    private static final class TicketScreenshotFragmentComponentBuilder implements TicketScreenshotFragmentComponent.Builder {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TicketScreenshotFragmentComponentBuilder(
          GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketScreenshotFragmentComponent build() {
        // A fresh module per build, so no module state carries over between graphs.
        return new TicketScreenshotFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new TicketScreenshotMvpModule());
      }
    }

    /**
     * Root graph of the SDK UI. Every binding here is memoised per instance of this class, so two
     * instances hold separate routers, analytics and media players.
     */
    private static final class GalroTroSdkUiComponentImpl implements GalroTroSdkUiComponent {
      private Provider<CalendarPreferences> provideCalendarPreferences$sdk_releaseProvider;

      private Provider<CalendarRouter> provideCalendarRouter$sdk_releaseProvider;

      private Provider<CalendarSelectNotifier> provideCalendarSelectNotifierProvider;

      private Provider<SupportSelectContactMethodAnalytics> provideContactSupportAnalytics$sdk_releaseProvider;

      private Provider<DayOfEventFeatureSwitch> provideDayOfEventFeatureSwitch$sdk_releaseProvider;

      private Provider<DayOfEventRouter> provideDayOfEventRouter$sdk_releaseProvider;

      private Provider<DayOfEventRouterContainer> provideDayOfEventRouterContainer$sdk_releaseProvider;

      private Provider<DayOfEventTracking> provideDummyDayOfEventTrackingProvider;

      private Provider<EventTicketsAnalytics> provideEventTicketAnalytics$sdk_releaseProvider;

      private Provider<GenericContentAnalytics> provideGenericContentAnalytics$sdk_releaseProvider;

      private Provider<ImageLoader> provideImageLoader$sdk_api_releaseProvider;

      private Provider<MediaPlayer> provideMediaPlayerProvider;

      private Provider<MyTicketsAnalytics> provideMyTicketsAnalytics$sdk_releaseProvider;

      private Provider<MyTicketsFeatureDelegate> provideMyTicketsFeatureDelegateProvider;

      private Provider<MyTicketsPromptControllerAnalytics> provideMyTicketsPromptControllerAnalytics$sdk_releaseProvider;

      private Provider<MyTicketsRouter> provideMyTicketsRouter$sdk_releaseProvider;

      private Provider<NavigatorFactory> provideNavigatorFactoryProvider;

      private Provider<Navigator> provideNavigatorProvider;

      private Provider<OrderStatusAnalytics> provideOrderStatusAnalytics$sdk_releaseProvider;

      private Provider<PayoutMethodUiAnalytics> providePayoutMethodAnalyticsTwo$sdk_releaseProvider;

      private Provider<SgImageLoader> provideSgImageLoader$sdk_api_releaseProvider;

      private Provider<TicketSaleAnalytics> provideTicketSaleAnalytics$sdk_releaseProvider;

      private Provider<TicketSaleRouter> provideTicketSaleRouter$sdk_releaseProvider;

      private Provider<TicketsCarouselAnalytics> provideTicketsCarouselAnalytics$sdk_releaseProvider;

      private Provider<TransferAcceptAnalytics> provideTransferAcceptAnalytics$sdk_releaseProvider;

      private Provider<TransferAcceptDeclineAnalytics> provideTransferAcceptDeclineAnalytics$sdk_releaseProvider;

      private Provider<TransferAcceptRouter> provideTransferAcceptRouter$sdk_releaseProvider;

      private Provider<TransferCancelAnalytics> provideTransferDeclineAnalytics$sdk_releaseProvider;

      private Provider<TransferRouter> provideTransferRouter$sdk_releaseProvider;

      private Provider<WeatherAttribution> provideWeatherAttribution$sdk_releaseProvider;

      private Provider<TransfersRepository> transfersRepositoryProvider;

      /**
       * Self reference passed to each SwitchingProvider created in initialize.
       */
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl = this;

      /**
       * Source of logger, API clients, schedulers and image caches. Every value read from it is
       * null-checked at the point of use.
       */
      private final SdkComponent sdkComponent;

      private final SdkCompatModule sdkCompatModule;

      private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

      private final SdkFeatureSwitchModule sdkFeatureSwitchModule;

      private final SdkDummyTrackingModule sdkDummyTrackingModule;

      private final SdkDummyCxModule sdkDummyCxModule;

      private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

      private final SdkRoutingModule sdkRoutingModule;

      private final SdkDummyVenueCommerceModule sdkDummyVenueCommerceModule;

      private final SdkWidgetModule sdkWidgetModule;

      /**
       * Modules are stored in fields before initialize runs, because providers built there may
       * read those fields on their first get().
       */
      private GalroTroSdkUiComponentImpl(SdkCompatModule sdkCompatModuleParam,
          SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
          SdkDummyCxModule sdkDummyCxModuleParam, SdkDummyTrackingModule sdkDummyTrackingModuleParam,
          SdkDummyVenueCommerceModule sdkDummyVenueCommerceModuleParam,
          SdkFeatureSwitchModule sdkFeatureSwitchModuleParam,
          SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModuleParam,
          SdkRoutingModule sdkRoutingModuleParam, SdkWidgetModule sdkWidgetModuleParam,
          SdkComponent sdkComponentParam) {
        this.sdkComponent = sdkComponentParam;
        this.sdkCompatModule = sdkCompatModuleParam;
        this.sdkMyTicketsFeatureDelegateModule = sdkMyTicketsFeatureDelegateModuleParam;
        this.sdkFeatureSwitchModule = sdkFeatureSwitchModuleParam;
        this.sdkDummyTrackingModule = sdkDummyTrackingModuleParam;
        this.sdkDummyCxModule = sdkDummyCxModuleParam;
        this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
        this.sdkRoutingModule = sdkRoutingModuleParam;
        this.sdkDummyVenueCommerceModule = sdkDummyVenueCommerceModuleParam;
        this.sdkWidgetModule = sdkWidgetModuleParam;
        // The parameters are passed again even though the fields are already set. Either source
        // gives the same references.
        initialize(sdkCompatModuleParam, sdkDummyAnalyticsModuleParam, sdkDummyCxModuleParam, sdkDummyTrackingModuleParam, sdkDummyVenueCommerceModuleParam, sdkFeatureSwitchModuleParam, sdkMyTicketsFeatureDelegateModuleParam, sdkRoutingModuleParam, sdkWidgetModuleParam, sdkComponentParam);

      }

      /**
       * Unscoped: every call creates a new router around the SDK's OAuth client.
       */
      private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter() {
        return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
      }

      /**
       * Unscoped: every call asks the compat module for a new prompt client, built from the first
       * scheduler factory and the core API.
       */
      private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
        return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SdkCompatModule sdkCompatModuleParam,
          final SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
          final SdkDummyCxModule sdkDummyCxModuleParam,
          final SdkDummyTrackingModule sdkDummyTrackingModuleParam,
          final SdkDummyVenueCommerceModule sdkDummyVenueCommerceModuleParam,
          final SdkFeatureSwitchModule sdkFeatureSwitchModuleParam,
          final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModuleParam,
          final SdkRoutingModule sdkRoutingModuleParam, final SdkWidgetModule sdkWidgetModuleParam,
          final SdkComponent sdkComponentParam) {
        // DoubleCheck.provider only wraps the delegate and never calls get(). Line order here
        // therefore does not affect creation order. The ids are deliberately out of sequence (for
        // example 7 to 10 come before 6), so each line must keep its own id and type pair.
        this.provideCalendarRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CalendarRouter>(galroTroSdkUiComponentImpl, 0));
        // SingleCheck caches without locking. Two threads racing on the first get() may each build
        // an ImageLoader, but after that one cached instance is returned. Use DoubleCheck if
        // exactly one instance is required.
        this.provideImageLoader$sdk_api_releaseProvider = SingleCheck.provider(new SwitchingProvider<ImageLoader>(galroTroSdkUiComponentImpl, 2));
        // Same single-check caching as the ImageLoader, under id 1.
        this.provideSgImageLoader$sdk_api_releaseProvider = SingleCheck.provider(new SwitchingProvider<SgImageLoader>(galroTroSdkUiComponentImpl, 1));
        this.provideDayOfEventFeatureSwitch$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventFeatureSwitch>(galroTroSdkUiComponentImpl, 3));
        this.provideDummyDayOfEventTrackingProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventTracking>(galroTroSdkUiComponentImpl, 4));
        this.provideOrderStatusAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OrderStatusAnalytics>(galroTroSdkUiComponentImpl, 5));
        this.provideDayOfEventRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventRouter>(galroTroSdkUiComponentImpl, 7));
        this.provideTransferRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferRouter>(galroTroSdkUiComponentImpl, 8));
        this.provideTransferAcceptRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptRouter>(galroTroSdkUiComponentImpl, 9));
        this.provideTicketSaleRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TicketSaleRouter>(galroTroSdkUiComponentImpl, 10));
        this.provideDayOfEventRouterContainer$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventRouterContainer>(galroTroSdkUiComponentImpl, 6));
        this.provideContactSupportAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SupportSelectContactMethodAnalytics>(galroTroSdkUiComponentImpl, 11));
        this.provideEventTicketAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsAnalytics>(galroTroSdkUiComponentImpl, 13));
        this.provideGenericContentAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<GenericContentAnalytics>(galroTroSdkUiComponentImpl, 12));
        this.providePayoutMethodAnalyticsTwo$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<PayoutMethodUiAnalytics>(galroTroSdkUiComponentImpl, 14));
        // The navigator factory (id 16) and the navigator (id 15) each get their own cached
        // instance, one per graph.
        this.provideNavigatorFactoryProvider = DoubleCheck.provider(new SwitchingProvider<NavigatorFactory>(galroTroSdkUiComponentImpl, 16));
        this.provideNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<Navigator>(galroTroSdkUiComponentImpl, 15));
        this.provideTicketSaleAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TicketSaleAnalytics>(galroTroSdkUiComponentImpl, 17));
        this.provideTransferDeclineAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferCancelAnalytics>(galroTroSdkUiComponentImpl, 18));
        this.provideWeatherAttribution$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<WeatherAttribution>(galroTroSdkUiComponentImpl, 19));
        this.provideCalendarPreferences$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CalendarPreferences>(galroTroSdkUiComponentImpl, 20));
        this.provideCalendarSelectNotifierProvider = DoubleCheck.provider(new SwitchingProvider<CalendarSelectNotifier>(galroTroSdkUiComponentImpl, 21));
        // DoubleCheck makes this one MediaPlayer shared by every consumer of this graph, created
        // lazily on first use. One consumer releasing it affects all the others.
        this.provideMediaPlayerProvider = DoubleCheck.provider(new SwitchingProvider<MediaPlayer>(galroTroSdkUiComponentImpl, 22));
        this.provideTicketsCarouselAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TicketsCarouselAnalytics>(galroTroSdkUiComponentImpl, 23));
        this.provideTransferAcceptAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptAnalytics>(galroTroSdkUiComponentImpl, 24));
        this.provideMyTicketsPromptControllerAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsPromptControllerAnalytics>(galroTroSdkUiComponentImpl, 25));
        this.provideTransferAcceptDeclineAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptDeclineAnalytics>(galroTroSdkUiComponentImpl, 26));
        this.provideMyTicketsAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsAnalytics>(galroTroSdkUiComponentImpl, 27));
        this.provideMyTicketsRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsRouter>(galroTroSdkUiComponentImpl, 28));
        this.provideMyTicketsFeatureDelegateProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsFeatureDelegate>(galroTroSdkUiComponentImpl, 29));
        // Cached per graph, so every worker and view injected from this instance sees the same
        // repository.
        this.transfersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TransfersRepository>(galroTroSdkUiComponentImpl, 30));
      }

      /**
       * Each inject method fills the given object's fields in place. Calling it again on the same
       * object overwrites them with this graph's instances.
       */
      @Override
      public void inject(BillingAddressView view) {
        injectBillingAddressView(view);
      }

      @Override
      public void inject(BrandToolbarHeaderView view) {
        injectBrandToolbarHeaderView(view);
      }

      @Override
      public void inject(CalendarCustomRoutingActivity activity) {
        injectCalendarCustomRoutingActivity(activity);
      }

      @Override
      public void inject(MyTicketsFetchWorker worker) {
        injectMyTicketsFetchWorker(worker);
      }
    }
}
