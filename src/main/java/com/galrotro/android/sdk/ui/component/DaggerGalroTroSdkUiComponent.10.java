package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpContract;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.transfer.EventTicketsTransferSellController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModel;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Holds the component and builder implementations for the SDK UI. Each binding taken from
 * SdkComponent is fetched again and null-checked at every use, so a null from SdkComponent fails
 * at injection time, not at build time.
 */
public final class DaggerGalroTroSdkUiComponent {

  /**
   * Per-fragment graph for EventTicketsFragment. Its seven memoized providers live as long as this
   * instance, so each built component has its own presenter, controllers and schedulers.
   */
  private static final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
    private final EventTicketsMvpModule eventTicketsMvpModule;

    private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

    private final EventTicketsFragmentModule eventTicketsFragmentModule;

    private final MapWidgetModule mapWidgetModule;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Self-reference handed to every SwitchingProvider so that provider code can reach this
     * component's modules and sibling providers.
     */
    private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl = this;

    private Provider<EventTicketsMvpContract.Presenter> providePresenterProvider;

    private Provider<EventTicketsTransferSellController> provideEventTicketsTransferSellControllerProvider;

    private Provider<Scheduler> providePresenterSchedulerProvider;

    private Provider<MapWidgetController> provideMapWidgetControllerProvider;

    private Provider<MapWidgetModel.MapWidgetInteractor> provideMapWidgetInteractorProvider;

    private Provider<GoogleMapsDirectionsApi> provideGoogleMapsDirectionsApiProvider;

    private Provider<Scheduler> provideEpoxyTransformerSchedulerProvider;

    /**
     * Modules must be stored before initialize() runs, because SwitchingProvider reads them back
     * through this instance when get() is first called.
     */
    private EventTicketsFragmentComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
        EventTicketsMvpModule eventTicketsMvpModuleParam,
        EventTicketsFragmentModule eventTicketsFragmentModuleParam,
        MapWidgetModule mapWidgetModuleParam, GoogleMapsDirectionsModule googleMapsDirectionsModuleParam) {

      this.eventTicketsMvpModule = eventTicketsMvpModuleParam;
      this.googleMapsDirectionsModule = googleMapsDirectionsModuleParam;
      this.eventTicketsFragmentModule = eventTicketsFragmentModuleParam;
      this.mapWidgetModule = mapWidgetModuleParam;
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;

      // Every provider field must be assigned before inject() or any get(), since providers call
      // into each other. For example, id 3 pulls id 4, which pulls id 5.
      initialize(eventTicketsMvpModuleParam, eventTicketsFragmentModuleParam, mapWidgetModuleParam,
          googleMapsDirectionsModuleParam);

    }

    /**
     * This is not memoized. It runs once per call of case 5, and case 5 itself is cached, so in
     * practice it runs once per component.
     */
    private GoogleMapsDirectionsService googleMapsDirectionsService() {
      return GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsServiceFactory.provideGoogleMapsDirectionsService(googleMapsDirectionsModule);
    }

    /**
     * Order of assignment does not matter because nothing is created here. Each SwitchingProvider
     * resolves lazily on its first get(). SingleCheck caches the first result without locking, so
     * concurrent first calls could each run the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EventTicketsMvpModule eventTicketsMvpModuleParam,
        final EventTicketsFragmentModule eventTicketsFragmentModuleParam,
        final MapWidgetModule mapWidgetModuleParam,
        final GoogleMapsDirectionsModule googleMapsDirectionsModuleParam) {
      // The ids 0 to 6 must match the cases in SwitchingProvider.get(). A new binding needs both a
      // new case and a new id here.
      this.providePresenterProvider = SingleCheck.provider(new SwitchingProvider<EventTicketsMvpContract.Presenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 0));
      this.provideEventTicketsTransferSellControllerProvider = SingleCheck.provider(new SwitchingProvider<EventTicketsTransferSellController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 1));
      this.providePresenterSchedulerProvider = SingleCheck.provider(new SwitchingProvider<Scheduler>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 2));
      this.provideMapWidgetControllerProvider = SingleCheck.provider(new SwitchingProvider<MapWidgetController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 3));
      this.provideMapWidgetInteractorProvider = SingleCheck.provider(new SwitchingProvider<MapWidgetModel.MapWidgetInteractor>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 4));
      this.provideGoogleMapsDirectionsApiProvider = SingleCheck.provider(new SwitchingProvider<GoogleMapsDirectionsApi>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 5));
      this.provideEpoxyTransformerSchedulerProvider = SingleCheck.provider(new SwitchingProvider<Scheduler>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 6));
    }

    /**
     * Each get() below returns the cached instance, so repeated injection into a new fragment
     * reuses the same presenter and controllers for the life of this component.
     */
    private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Creating the presenter also creates the transfer sell controller (id 1) and the presenter
      // scheduler (id 2) if they do not exist yet. The later calls at 127 and 128 then return
      // those same cached objects.
      EventTicketsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      EventTicketsFragment_MembersInjector.injectBackstack(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.backstack()));
      EventTicketsFragment_MembersInjector.injectNetworkStatusService(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()));
      EventTicketsFragment_MembersInjector.injectBrightnessHelper(instance, galroTroFragmentComponentImpl.provideScheduleBrightnessHelperProvider.get());
      EventTicketsFragment_MembersInjector.injectCaptureOrientationHelper(instance, galroTroFragmentComponentImpl.provideScheduleOrientationHelperProvider.get());
      // This is the same instance the presenter received. Both sides share one controller, and
      // moving this line does not change that.
      EventTicketsFragment_MembersInjector.injectTransferSellController(instance, provideEventTicketsTransferSellControllerProvider.get());
      // The controller scheduler and the presenter's scheduler are one object, because both come
      // from providePresenterSchedulerProvider.
      EventTicketsFragment_MembersInjector.injectControllerScheduler(instance, providePresenterSchedulerProvider.get());
      EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, provideEpoxyTransformerSchedulerProvider.get());
      EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, provideMapWidgetControllerProvider.get());
      return instance;
    }

    /**
     * Safe to call only after the constructor has finished, because every provider field is
     * assigned there.
     */
    @Override
    public void inject(EventTicketsFragment fragment) {
      injectEventTicketsFragment(fragment);
    }

    /**
     * One Provider class serves all seven bindings, switching on id. Each instance is wrapped in
     * SingleCheck at initialize(), so its get() runs at most once per wrapper in single-threaded
     * use.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.eventTicketsFragmentComponentImpl = eventTicketsFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case throws an AssertionError carrying the id, so a mismatch with
        // initialize() fails on first use instead of returning null.
        switch (id) {
          case 0:
          // Mixes cached providers with direct SdkComponent lookups. Any SdkComponent method
          // returning null here makes checkNotNullFromComponent throw, and then no presenter is
          // created.
          return (T) EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsFragmentComponentImpl.eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsRepository()), galroTroSdkUiComponentImpl.provideEventTicketAnalytics$sdk_releaseProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.pdfRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.widgetsRepository()), galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), eventTicketsFragmentComponentImpl.provideEventTicketsTransferSellControllerProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.getMarketplaceController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.googlePayPassesRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.locationController()), SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory.providesMessageDispatcher(galroTroSdkUiComponentImpl.sdkDummyVenueCommerceModule), SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory.providesPropsFactory(galroTroSdkUiComponentImpl.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()), galroTroSdkUiComponentImpl.provideWeatherAttribution$sdk_releaseProvider.get(), galroTroFragmentComponentImpl.provideScheduleBrightnessHelperProvider.get(), SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory.providesVenueNextAvailabilityResponseMapper(galroTroSdkUiComponentImpl.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventRepositoryPreferences()), eventTicketsFragmentComponentImpl.providePresenterSchedulerProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.clientId()));

          // Reads provideTransferDeclineAnalytics through the outer component's provider. Any
          // caching of that value is the outer component's, not this one's.
          case 1:
          return (T) EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentComponentImpl.eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()), galroTroSdkUiComponentImpl.provideTransferDeclineAnalytics$sdk_releaseProvider.get());

          case 2:
          return (T) EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsFragmentComponentImpl.eventTicketsMvpModule);

          // Resolves the interactor (id 4) first, which in turn resolves the directions API (id
          // 5).
          case 3:
          return (T) MapWidgetModule_ProvideMapWidgetControllerFactory.provideMapWidgetController(eventTicketsFragmentComponentImpl.mapWidgetModule, eventTicketsFragmentComponentImpl.provideMapWidgetInteractorProvider.get(), galroTroFragmentComponentImpl.provideLocationClientProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          case 4:
          return (T) MapWidgetModule_ProvideMapWidgetInteractorFactory.provideMapWidgetInteractor(eventTicketsFragmentComponentImpl.mapWidgetModule, eventTicketsFragmentComponentImpl.provideGoogleMapsDirectionsApiProvider.get());

          // The service is built on the spot from the module. Because id 5 is cached, only one
          // service feeds the API per component.
          case 5:
          return (T) GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.provideGoogleMapsDirectionsApi(eventTicketsFragmentComponentImpl.googleMapsDirectionsModule, eventTicketsFragmentComponentImpl.googleMapsDirectionsService());

          case 6:
          return (T) EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory.provideEpoxyTransformerScheduler(eventTicketsFragmentComponentImpl.eventTicketsFragmentModule);

          // Unreachable while initialize() uses only ids 0 to 6.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Nothing is set on this builder. The two parent components come from its creator.
   */
  private static final class EventTicketsFragmentComponentBuilder implements EventTicketsFragmentComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private EventTicketsFragmentComponentBuilder(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    @Override
    public EventTicketsFragmentComponent build() {
      // Fresh modules on every build(), so two builds give two independent graphs with separate
      // presenters and controllers.
      return new EventTicketsFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
    }
  }

  /**
   * Holds no providers. Every dependency is read from the parent components at injection time.
   */
  private static final class ContactSupportSelectMethodFragmentComponentImpl implements ContactSupportSelectMethodFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final ContactSupportSelectMethodFragmentComponentImpl contactSupportSelectMethodFragmentComponentImpl =
        this;

    private ContactSupportSelectMethodFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
        ContactSupportSelectMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Passed as a field value, not through a provider, so every fragment gets the same navigator
      // delegate object held by the fragment component.
      ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
      ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideContactSupportAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ContactSupportSelectMethodFragment fragment) {
      injectContactSupportSelectMethodFragment(fragment);
    }
  }

  /**
   * Exposes the ViewModel factory and SupportInfoApi besides injection. The factory is memoized;
   * the API is looked up on each call.
   */
  private static final class ContactSupportSelectCategoryFragmentComponentImpl implements ContactSupportSelectCategoryFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final ContactSupportSelectCategoryFragmentComponentImpl contactSupportSelectCategoryFragmentComponentImpl =
        this;

    /**
     * Assigned only in initialize(), which the constructor calls, so getFactory() never sees null.
     */
    private Provider<ContactSupportSelectCategoryFragment.ViewModel.Factory> factoryProvider;

    private ContactSupportSelectCategoryFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only case in this SwitchingProvider. Any other id throws AssertionError.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<ContactSupportSelectCategoryFragment.ViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, contactSupportSelectCategoryFragmentComponentImpl, 0));
    }

    /**
     * The chat feature delegate below is created through the module on every injection, since it
     * is not cached here.
     */
    private ContactSupportSelectCategoryFragment injectContactSupportSelectCategoryFragment(
        ContactSupportSelectCategoryFragment instance) {
      ContactSupportSelectCategoryFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
      ContactSupportSelectCategoryFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      ContactSupportSelectCategoryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideContactSupportAnalytics$sdk_releaseProvider.get());
      // Not memoized here, so each injected fragment gets whatever the module returns on that
      // call.
      ContactSupportSelectCategoryFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponentImpl.sdkDummyCxModule));
      ContactSupportSelectCategoryFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      ContactSupportSelectCategoryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      return instance;
    }

    /**
     * Returns one factory per component instance, cached by SingleCheck.
     */
    @Override
    public ContactSupportSelectCategoryFragment.ViewModel.Factory getFactory() {
      return factoryProvider.get();
    }

    /**
     * Not cached. Each call asks SdkComponent again and throws if it returns null.
     */
    @Override
    public SupportInfoApi supportInfoApi() {
      return Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.supportInfoApi());
    }

    @Override
    public void inject(ContactSupportSelectCategoryFragment fragment) {
      injectContactSupportSelectCategoryFragment(fragment);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final ContactSupportSelectCategoryFragmentComponentImpl contactSupportSelectCategoryFragmentComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          ContactSupportSelectCategoryFragmentComponentImpl contactSupportSelectCategoryFragmentComponentImpl,
          int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.contactSupportSelectCategoryFragmentComponentImpl = contactSupportSelectCategoryFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The factory is cached, but each create() builds a new ViewModel for the given state.
          return (T) new ContactSupportSelectCategoryFragment.ViewModel.Factory() {
            @Override
              public ContactSupportSelectCategoryFragment.ViewModel create(ContactSupportSelectCategoryFragment.State state) {
                // SupportInfoApi is looked up when create() runs, not when the factory is built. A
                // null from SdkComponent fails at that point.
                return new ContactSupportSelectCategoryFragment.ViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.supportInfoApi()));
              }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs exactly one input. Every module is created fresh in build().
   */
  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponentParam) {
      // Rejects null right away, so build() can only fail when this was never called.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponentParam);
      return this;
    }

    @Override
    public GalroTroSdkUiComponent build() {
      // Throws IllegalStateException if sdkComponent() was never called.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Each build() makes new module instances, so two UI components never share module state,
      // though both may share the same SdkComponent.
      return new GalroTroSdkUiComponentImpl(new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }
}
