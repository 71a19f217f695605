package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardState;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires the SDK's UI screens to their dependencies. Each nested component keeps references to the
 * SDK-level and fragment-level components and reads shared bindings through them, rather than
 * holding its own copies.
 */
public final class DaggerGalroTroSdkUiComponent {
  private static final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Self reference passed to every SwitchingProvider, so that a provider can reach this
     * component's modules and sibling providers.
     */
    private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl = this;

    private final EventTicketsMvpModule eventTicketsMvpModule;

    private final EventTicketsFragmentModule eventTicketsFragmentModule;

    private final MapWidgetModule mapWidgetModule;

    private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

    private Provider<EventTicketsTransferSellControllerImpl> provideEventTicketsTransferSellControllerProvider;

    private Provider<Scheduler> providePresenterSchedulerProvider;

    private Provider<EventTicketsPresenter> providePresenterProvider;

    private Provider<GoogleMapsDirectionsApi> provideGoogleMapsDirectionsApiProvider;

    private Provider<MapWidgetInteractor> provideMapWidgetInteractorProvider;

    private Provider<MapWidgetController> provideMapWidgetControllerProvider;

    private Provider<Scheduler> provideEpoxyTransformerSchedulerProvider;

    private EventTicketsFragmentComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
        EventTicketsMvpModule eventTicketsMvpModuleParam,
        EventTicketsFragmentModule eventTicketsFragmentModuleParam,
        MapWidgetModule mapWidgetModuleParam,
        GoogleMapsDirectionsModule googleMapsDirectionsModuleParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      this.eventTicketsMvpModule = eventTicketsMvpModuleParam;
      this.eventTicketsFragmentModule = eventTicketsFragmentModuleParam;
      this.mapWidgetModule = mapWidgetModuleParam;
      this.googleMapsDirectionsModule = googleMapsDirectionsModuleParam;

      // The modules are stored in fields before initialize runs. The providers created there hold
      // a reference to this component, so they always find the module fields assigned.
      initialize(eventTicketsMvpModuleParam, eventTicketsFragmentModuleParam, mapWidgetModuleParam, googleMapsDirectionsModuleParam);

    }

    /**
     * Not memoized: every call runs the module method again, and directionsRetrofit calls this
     * each time it is itself called.
     */
    private OkHttpClient directionsOkHttpClient() {
      // checkNotNullFromComponent throws NullPointerException when the SDK component returns null,
      // so a null context fails here rather than later inside the client.
      return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));
    }

    private Retrofit directionsRetrofit() {
      return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
    }

    private GoogleMapsDirectionsService googleMapsDirectionsService() {
      // Each call builds a fresh Retrofit chain through directionsRetrofit. Callers that need one
      // shared service should go through a scoped provider instead of calling this repeatedly.
      return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
    }

    private void initialize(final EventTicketsMvpModule eventTicketsMvpModuleParam, final EventTicketsFragmentModule eventTicketsFragmentModuleParam, final MapWidgetModule mapWidgetModuleParam, final GoogleMapsDirectionsModule googleMapsDirectionsModuleParam) {
      // Each id selects the binding that SwitchingProvider builds. Reusing or renumbering an id
      // changes which object the field below hands out, even though the declared type still
      // compiles.
      this.provideEventTicketsTransferSellControllerProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsTransferSellControllerImpl>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 1));
      this.providePresenterSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 2));
      // The presenter is scoped to this component. DoubleCheck builds it once, under a lock, and
      // every later get() returns that same instance. All fragments injected through one component
      // therefore share one presenter.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 0));
      this.provideGoogleMapsDirectionsApiProvider = DoubleCheck.provider(new SwitchingProvider<GoogleMapsDirectionsApi>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 5));
      this.provideMapWidgetInteractorProvider = DoubleCheck.provider(new SwitchingProvider<MapWidgetInteractor>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 4));
      this.provideMapWidgetControllerProvider = DoubleCheck.provider(new SwitchingProvider<MapWidgetController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 3));
      this.provideEpoxyTransformerSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 6));
    }

    @Override
    public void inject(EventTicketsFragment target) {
      injectEventTicketsFragment(target);
    }

    /**
     * Scoped providers here (presenter, map widget controller, epoxy scheduler) return the same
     * instance on every injection. Values read from sdkComponent are requested again on each call.
     */
    private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      EventTicketsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      EventTicketsFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideEventTicketAnalytics$sdk_releaseProvider.get());
      EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, galroTroSdkUiComponentImpl.provideTicketSaleAnalytics$sdk_releaseProvider.get());
      // The fragment receives rxSchedulerFactory2 from the SDK component, not rxSchedulerFactory.
      // The MyTickets transfer-accept controller receives the other one.
      EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, galroTroSdkUiComponentImpl.provideCalendarPreferences$sdk_releaseProvider.get());
      EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, galroTroSdkUiComponentImpl.provideCalendarRouter$sdk_releaseProvider.get());
      EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, galroTroSdkUiComponentImpl.provideCalendarSelectNotifierProvider.get());
      EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, galroTroFragmentComponentImpl.provideChromeCustomTabControllerProvider.get());
      EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, provideMapWidgetControllerProvider.get());
      EventTicketsFragment_MembersInjector.injectLocationClient(instance, galroTroFragmentComponentImpl.provideLocationClientProvider.get());
      EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get());
      EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.sensorTranslationUpdater()));
      EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponentImpl.provideDummyDayOfEventTrackingProvider.get());
      EventTicketsFragment_MembersInjector.injectMediaPlayer(instance, galroTroSdkUiComponentImpl.provideMediaPlayerProvider.get());
      EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, galroTroFragmentComponentImpl.provideScheduleBrightnessHelperProvider.get());
      EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, provideEpoxyTransformerSchedulerProvider.get());
      EventTicketsFragment_MembersInjector.injectSnapchatDiskCache(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.snapchatDiskCache()));
      return instance;
    }

    /**
     * One class serves every binding of this component; the id fixed at construction decides which
     * one get() builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl;

      private final int id;
    }
  }

  private static final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Self reference passed to SwitchingProvider, so that case 0 can read the controller providers
     * of this same component.
     */
    private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl = this;

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl;

      private final int id;

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Building the presenter also pulls the ingestions, prompts and transfer-accept
          // controllers through their providers (ids 1 to 3). Those providers must be assigned on
          // this component before the first get() with id 0.
          return (T) MyTicketsMvpModule_ProvidePresenterFactory.providePresenter(myTicketsBuzzfeedFragmentComponentImpl.myTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.myTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.myTicketsBuzzfeedController()), galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()), myTicketsBuzzfeedFragmentComponentImpl.provideIngestionsControllerProvider.get(), myTicketsBuzzfeedFragmentComponentImpl.providePromptsControllerProvider.get(), myTicketsBuzzfeedFragmentComponentImpl.provideMyTicketsTransferAcceptControllerProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventUpdateNotifier()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.transitions()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          case 1:
          return (T) MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.provideIngestionsController(myTicketsBuzzfeedFragmentComponentImpl.myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));

          case 2:
          return (T) MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.providePromptsController(myTicketsBuzzfeedFragmentComponentImpl.myTicketsBuzzfeedFragmentModule, galroTroSdkUiComponentImpl.provideMyTicketsPromptControllerAnalytics$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.dayOfEventCompatPromptClient());

          case 3:
          return (T) MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.provideMyTicketsTransferAcceptController(myTicketsBuzzfeedFragmentComponentImpl.myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()), galroTroSdkUiComponentImpl.provideTransferAcceptDeclineAnalytics$sdk_releaseProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));

          // An unknown id means the wiring in this class is inconsistent, not that input was bad;
          // the error carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class MembershipCardComponentImpl implements MembershipCardComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final MembershipCardComponentImpl membershipCardComponentImpl = this;

    private Provider<MembershipCardViewModel.Factory> factoryProvider;

    private MembershipCardComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;

      initialize();

    }

    private void initialize() {
      // SingleCheck caches without locking. Concurrent first calls may each build a factory, but
      // once one is stored, every later get() returns it.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<MembershipCardViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, membershipCardComponentImpl, 0));
    }

    @Override
    public void inject(MembershipCardHeaderView membershipCardHeaderView) {
      injectMembershipCardHeaderView(membershipCardHeaderView);
    }

    @Override
    public void inject(MembershipCardBottomSheetFragment membershipCardBottomSheetFragment) {
      injectMembershipCardBottomSheetFragment(membershipCardBottomSheetFragment);
    }

    /**
     * The header view receives only SDK-level services; nothing scoped to the membership card
     * component is injected into it.
     */
    private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
      MembershipCardHeaderView_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventSgImageLoader()));
      MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
      return instance;
    }

    private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(MembershipCardBottomSheetFragment instance) {
      // The analytics object comes straight from the module method on each injection, with no
      // caching in this component.
      MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule));
      return instance;
    }

    @Override
    public MembershipCardViewModel.Factory getFactory() {
      // Returns the cached factory. Repeated calls yield the same factory, but each create on it
      // yields a new view model.
      return factoryProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final MembershipCardComponentImpl membershipCardComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          MembershipCardComponentImpl membershipCardComponentImpl, 
          int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.membershipCardComponentImpl = membershipCardComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel.Factory 
          // The factory itself keeps no view model. Each create call builds a new
          // MembershipCardViewModel and fetches the repository and scheduler factory from the SDK
          // component at that moment.
          return (T) new MembershipCardViewModel.Factory() {
            @Override
            public MembershipCardViewModel create(MembershipCardState state) {
              return new MembershipCardViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.membershipCardsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
            }

          };

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
