package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment_MembersInjector;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerGalroTroSdkUiComponent {
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    /**
     * Self-reference handed to each SwitchingProvider so its cases can reach bindings owned by
     * this fragment component.
     */
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private Provider<CustomTabsController> provideChromeCustomTabControllerProvider;

    private Provider<DayOfEventNavigator> provideDayOfEventNavigatorProvider;

    /**
     * One provider class serves several bindings; the id picks which one get() builds, so an id
     * and its type argument must stay paired.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case casts to T unchecked, so a provider made with the wrong id fails only where
        // the caller uses the result.
        switch (id) {
          case 0:
          // checkNotNullFromComponent throws a NullPointerException if the SDK component hands
          // back a null context, rather than passing null on.
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory.provideChromeCustomTabController(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 1:
          // The same transformer method fills three parameters, and the default support category
          // comes from this component's own provider.
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory.provideDayOfEventNavigator(galroTroSdkUiComponentImpl.provideDayOfEventRouterContainer$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.sdkDummyCxModule.provideHelpCenterNavigator$support_sdk_release(), SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponentImpl.sdkDummyCxModule), galroTroFragmentComponentImpl.sdkSupportEmailTransformer(), galroTroFragmentComponentImpl.sdkSupportEmailTransformer(), galroTroFragmentComponentImpl.sdkSupportEmailTransformer(), galroTroFragmentComponentImpl.provideDefaultSupportCategoryProvider.get());

          case 2:
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory.provideDefaultSupportCategory(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 3:
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          case 4:
          // This binding needs nothing from either component.
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();

          // An id outside 0 to 4 is a wiring error, so it fails loudly instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }

    private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Navigator and authenticated redirector both come from the navigator provider. Whether they
      // are one object depends on how that provider is wrapped.
      GalroTroFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
      GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.galroTroWorkManager()));
      // Each of these calls pulls from its provider when the fragment is injected, so all upstream
      // bindings must be ready before injection.
      GalroTroFragment_MembersInjector.injectCustomTabsController(instance, provideChromeCustomTabControllerProvider.get());
      GalroTroFragment_MembersInjector.injectAuthenticatedRedirector(instance, provideDayOfEventNavigatorProvider.get());
      GalroTroFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }
  }

  /**
   * Builds a fragment component around one required support-info navigator delegate.
   */
  private static final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private GalroTroFragmentComponentBuilder(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
    }

    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // Null is rejected here at once with a NullPointerException, not later at build time.
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    @Override
    public GalroTroFragmentComponent build() {
      // Throws IllegalStateException if the delegate setter was never called.
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      // Each build gets a fresh TransfersModule, so no module state is shared between fragment
      // components.
      return new GalroTroFragmentComponentImpl(galroTroSdkUiComponentImpl, new TransfersModule(), supportInfoNavigatorDelegate);
    }
  }

  private static final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    private final SdkPaymentMethodsListFragmentComponentImpl sdkPaymentMethodsListFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private SdkPaymentMethodsListFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
    }

    /**
     * Not cached: each call makes a new tracker bound to the SDK logger.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
    }

    /**
     * Also uncached, so every injected list fragment gets its own binder and tracker.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment) {
      injectSdkPaymentMethodsListFragment(sdkPaymentMethodsListFragment);
    }

    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(
        SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Each SDK dependency is null-checked on every injection, so a missing SDK value surfaces as
      // a NullPointerException here.
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()));
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.sdkAuthController()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  private static final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final SdkPaymentMethodsAddEditFragmentComponentImpl sdkPaymentMethodsAddEditFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule;

    private SdkPaymentMethodsAddEditFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      // The module is made once per component and reused for every presenter this component
      // builds.
      this.sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();
    }

    /**
     * A new presenter is built on each call, so each injected add/edit fragment gets its own.
     */
    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment sdkPaymentMethodsAddEditFragment) {
      injectSdkPaymentMethodsAddEditFragment(sdkPaymentMethodsAddEditFragment);
    }

    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(
        SdkPaymentMethodsAddEditFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The presenter is built during injection, so its SDK dependencies must all be non-null at
      // this point.
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  private static final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
    /**
     * Self-reference passed to SwitchingProviders so they can reach this component's cached
     * controllers.
     */
    private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final MyTicketsMvpModule myTicketsMvpModule;

    private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule;

    private Provider<MyTicketsIngestionsController> provideIngestionsControllerProvider;

    private Provider<MyTicketsPromptController> providePromptsControllerProvider;

    private Provider<MyTicketsTransferAcceptController> provideMyTicketsTransferAcceptControllerProvider;

    private Provider<MyTicketsPresenter> providePresenterProvider;

    private MyTicketsBuzzfeedFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      this.myTicketsMvpModule = new MyTicketsMvpModule();
      this.myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();

      // Must run in the constructor so every provider field is set before inject() can call get()
      // on one.
      initialize();

    }

    /**
     * Same id-dispatch scheme as the fragment component's provider, with access to three levels of
     * component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.myTicketsBuzzfeedFragmentComponentImpl = myTicketsBuzzfeedFragmentComponentImpl;
        this.id = id;
      }
    }

    private void initialize() {
      // DoubleCheck.provider caches the first value, so each controller exists at most once per
      // MyTickets component and is shared by later injections.
      this.provideIngestionsControllerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsIngestionsController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 1));
      this.providePromptsControllerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsPromptController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 2));
      this.provideMyTicketsTransferAcceptControllerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsTransferAcceptController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 3));
      // The presenter uses id 0 but is wrapped last. The order only needs every field set before
      // the first get().
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 0));
    }

    @Override
    public void inject(MyTicketsBuzzfeedFragment myTicketsBuzzfeedFragment) {
      injectMyTicketsBuzzfeedFragment(myTicketsBuzzfeedFragment);
    }

    private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(
        MyTicketsBuzzfeedFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Comes from a DoubleCheck provider, so repeated injections through this component reuse one
      // presenter.
      MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideMyTicketsAnalytics$sdk_releaseProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponentImpl.provideMyTicketsRouter$sdk_releaseProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, galroTroSdkUiComponentImpl.provideMyTicketsFeatureDelegateProvider.get());
      // The navigator comes from the parent fragment component, so this fragment shares that
      // component's navigator binding rather than defining its own.
      MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }
  }
}
