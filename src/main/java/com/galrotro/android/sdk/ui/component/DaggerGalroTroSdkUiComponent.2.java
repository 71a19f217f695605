package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.history.TransactionsController;
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unchecked casts are needed because each SwitchingProvider returns its binding as the generic T,
 * with the concrete type picked by the integer id.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGalroTroSdkUiComponent {
  // Builds the transfer details subcomponent on top of an existing SDK UI component and fragment
  // component. It holds both parents so the child can reach their bindings.
  private static final class TransferDetailsComponentBuilder implements TransferDetailsComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TransferDetailsComponentBuilder(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    /**
     * TransferDetailsModule is supplied by the enclosing component, so this builder refuses any
     * module passed in. Callers must never invoke this setter, or build will be unreachable from
     * that call path.
     */
    @Override
    public TransferDetailsComponentBuilder transferDetailsModule(TransferDetailsModule module) {
      throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
    }

    @Override
    public TransferDetailsComponent build() {
      // Each call returns a new child component; nothing is cached on the builder.
      return new TransferDetailsComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }
  }

  // Child component for the transfer accept screen. Its presenter is held once per component
  // instance, so a new instance means a new presenter.
  private static final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
    private final TransferAcceptFragmentModule transferAcceptFragmentModule;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Self-reference handed to SwitchingProvider so the provider can read this component's module
     * field when it creates the presenter.
     */
    private final TransferAcceptFragmentComponentImpl transferAcceptFragmentComponentImpl = this;

    private Provider<TransferAcceptPaymentMethodsPresenter> provideTransferAcceptPaymentMethodsPresenterProvider;

    private TransferAcceptFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
        TransferAcceptFragmentModule transferAcceptFragmentModuleParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      this.transferAcceptFragmentModule = transferAcceptFragmentModuleParam;
      initialize(transferAcceptFragmentModuleParam);
    }

    /**
     * The module parameter is not read here. The provider reaches the module through the component
     * reference instead, so the module field must be assigned before this runs, as the constructor
     * does.
     */
    private void initialize(final TransferAcceptFragmentModule transferAcceptFragmentModuleParam) {
      // DoubleCheck memoizes the first get(), so every injection through this component receives
      // the same presenter. Creation is deferred until the first inject call.
      this.provideTransferAcceptPaymentMethodsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptPaymentMethodsPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, transferAcceptFragmentComponentImpl, 0));
    }

    @Override
    public void inject(TransferAcceptFragment transferAcceptFragment) {
      injectTransferAcceptFragment(transferAcceptFragment);
    }

    /**
     * checkNotNullFromComponent throws NullPointerException if the parent SDK component returns
     * null for any dependency. A null never reaches the fragment silently.
     */
    private TransferAcceptFragment injectTransferAcceptFragment(
        TransferAcceptFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
      TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      // Values from the fragment component and its providers are passed through without a null
      // check, unlike those from the SDK component.
      TransferAcceptFragment_MembersInjector.injectRxBinder(instance, galroTroFragmentComponentImpl.rxBinder());
      TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApiLongTimeout()));
      TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventUpdateNotifier()));
      TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.paymentCardVault()));
      // The cached presenter is reused, so injecting two fragments through one component instance
      // shares a single presenter.
      TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, provideTransferAcceptPaymentMethodsPresenterProvider.get());
      TransferAcceptFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get());
      TransferAcceptFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideTransferAcceptAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Maps an integer id to one binding. Ids must match the cases in get(); only id 0 is assigned
     * in this component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TransferAcceptFragmentComponentImpl transferAcceptFragmentComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TransferAcceptFragmentComponentImpl transferAcceptFragmentComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferAcceptFragmentComponentImpl = transferAcceptFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter 
          // A new presenter is built on each call. Caching comes only from the DoubleCheck
          // wrapper, so this provider must not be exposed unwrapped where one instance per
          // component is expected.
          return (T) TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentComponentImpl.transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));

          // An unknown id means the provider was built with an id that has no case here. It fails
          // fast instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the transfer accept subcomponent. It takes no module from callers and always
  // creates its own.
  private static final class TransferAcceptFragmentComponentBuilder implements TransferAcceptFragmentComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TransferAcceptFragmentComponentBuilder(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    @Override
    public TransferAcceptFragmentComponent build() {
      // A fresh TransferAcceptFragmentModule per build, so module state is never shared between
      // two built components.
      return new TransferAcceptFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new TransferAcceptFragmentModule());
    }
  }

  // Child component for the transactions history screen. It depends only on the SDK UI component,
  // not on the fragment component.
  private static final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    /**
     * Self-reference passed to SwitchingProvider, matching the pattern used by the other child
     * components.
     */
    private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl = this;

    private Provider<TransactionsController> provideTransactionsControllerProvider;

    private Provider<TransactionsControllerImpl> transactionsControllerImplProvider;

    private TransactionsFragmentComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Both fields share one SwitchingProvider. The TransactionsController provider is memoized
      // and returns one instance per component. transactionsControllerImplProvider is the raw
      // provider, which builds a new TransactionsControllerImpl on every get(). The assignment
      // inside the call sets both fields in one step.
      this.provideTransactionsControllerProvider = DoubleCheck.provider(transactionsControllerImplProvider = new SwitchingProvider<TransactionsControllerImpl>(galroTroSdkUiComponentImpl, transactionsFragmentComponentImpl, 0));
    }

    @Override
    public void inject(TransactionsFragment transactionsFragment) {
      injectTransactionsFragment(transactionsFragment);
    }

    private TransactionsFragment injectTransactionsFragment(
        TransactionsFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      // Uses the memoized provider, so repeated injections through this component share one
      // controller.
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, provideTransactionsControllerProvider.get());
      // The router comes from the SDK UI component itself rather than sdkComponent, so it skips
      // the null check applied to the other dependencies.
      TransactionsFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponentImpl.sdkTransactionsFragmentRouter());
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          TransactionsFragmentComponentImpl transactionsFragmentComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.transactionsFragmentComponentImpl = transactionsFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrotro.android.dayofevent.history.TransactionsControllerImpl 
          // Constructs a new controller each time. It is the only binding in this provider.
          return (T) new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Child component for the tickets carousel. Its presenter is memoized per component instance,
  // the same way as the transfer accept presenter.
  private static final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {
    private final TicketsCarouselMvpModule ticketsCarouselMvpModule;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final TicketsCarouselFragmentComponentImpl ticketsCarouselFragmentComponentImpl = this;

    private Provider<TicketsCarouselPresenter> providePresenterProvider;

    private TicketsCarouselFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
        TicketsCarouselMvpModule ticketsCarouselMvpModuleParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      this.ticketsCarouselMvpModule = ticketsCarouselMvpModuleParam;
      initialize(ticketsCarouselMvpModuleParam);
    }

    private void initialize(final TicketsCarouselMvpModule ticketsCarouselMvpModuleParam) {
      // DoubleCheck makes the presenter a single instance for this component and defers building
      // it until the first injection.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<TicketsCarouselPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, ticketsCarouselFragmentComponentImpl, 0));
    }

    @Override
    public void inject(TicketsCarouselFragment ticketsCarouselFragment) {
      injectTicketsCarouselFragment(ticketsCarouselFragment);
    }

    private TicketsCarouselFragment injectTicketsCarouselFragment(
        TicketsCarouselFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Getting the presenter here also resolves the fragment component's navigator and brightness
      // helper, since the factory call needs both.
      TicketsCarouselFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
      TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideTicketsCarouselAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketsCarouselFragmentComponentImpl ticketsCarouselFragmentComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TicketsCarouselFragmentComponentImpl ticketsCarouselFragmentComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.ticketsCarouselFragmentComponentImpl = ticketsCarouselFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter 
          // The navigator and brightness helper come from fragment component providers, so the
          // presenter shares whatever instances that component holds. Repository and scheduler
          // values from the SDK component are null-checked.
          return (T) TicketsCarouselMvpModule_ProvidePresenterFactory.providePresenter(ticketsCarouselFragmentComponentImpl.ticketsCarouselMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.pdfRepository()), galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), galroTroFragmentComponentImpl.provideScheduleBrightnessHelperProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the tickets carousel subcomponent. Callers cannot supply a
  // TicketsCarouselMvpModule.
  private static final class TicketsCarouselFragmentComponentBuilder implements TicketsCarouselFragmentComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TicketsCarouselFragmentComponentBuilder(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    @Override
    public TicketsCarouselFragmentComponent build() {
      // A new TicketsCarouselMvpModule per build keeps presenter state separate for each
      // component.
      return new TicketsCarouselFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new TicketsCarouselMvpModule());
    }
  }

  // Child component for the ticket screenshot screen. Its presenter is wrapped in DoubleCheck, so
  // it exists once per component instance.
  private static final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
    private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl = this;

    private Provider<TicketScreenshotPresenter> providePresenterProvider;

    private TicketScreenshotFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
        TicketScreenshotMvpModule ticketScreenshotMvpModuleParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      this.ticketScreenshotMvpModule = ticketScreenshotMvpModuleParam;
      initialize(ticketScreenshotMvpModuleParam);
    }

    private void initialize(final TicketScreenshotMvpModule ticketScreenshotMvpModuleParam) {
      // The presenter is memoized per component and created lazily through SwitchingProvider id 0.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<TicketScreenshotPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, ticketScreenshotFragmentComponentImpl, 0));
    }

    @Override
    public void inject(TicketScreenshotFragment ticketScreenshotFragment) {
      injectTicketScreenshotFragment(ticketScreenshotFragment);
    }
  }
}
