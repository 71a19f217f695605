package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment;
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the fragment-level component and its child components; the SDK-wide bindings come from the
 * GalroTroSdkUiComponentImpl that each instance keeps a reference to.
 */
public final class DaggerGalroTroSdkUiComponent {
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    /**
     * A named alias for this, handed to every child component and builder so they can read this
     * component's providers and navigator delegate next to the SDK-wide ones.
     */
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    /**
     * One delegate per fragment component: the getter below and ContactSupportSelectMethodFragment
     * injection hand out this same instance.
     */
    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    /**
     * Must be assigned before any inject method that calls get() on it runs, or injection throws
     * NullPointerException. The DayOfEventNavigator it yields serves both as a navigator and as an
     * authenticated redirector below.
     */
    private Provider<DayOfEventNavigator> provideDayOfEventNavigatorProvider;

    /**
     * Same rule as the navigator provider: it must be set before GenericListFragment or
     * BaseOrderStatusDetailsDialogFragment is injected.
     */
    private Provider<CustomTabsController> provideChromeCustomTabControllerProvider;

    @Override
    public void inject(PayoutMethodBankEntryFragment fragment) {
      injectPayoutMethodBankEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodInfoEntryFragment fragment) {
      injectPayoutMethodInfoEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodSelectFragment fragment) {
      injectPayoutMethodSelectFragment(fragment);
    }

    @Override
    public void inject(PhoneVerificationFragment fragment) {
      injectPhoneVerificationFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodFragment fragment) {
      injectPayoutMethodFragment(fragment);
    }

    @Override
    public void inject(TicketSaleFragment fragment) {
      injectTicketSaleFragment(fragment);
    }

    @Override
    public void inject(GalroTroFragment fragment) {
      injectGalroTroFragment(fragment);
    }

    /**
     * Every call returns a new builder; nothing is cached, so each caller gets its own child
     * component.
     */
    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
      return new EventTicketsFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
      return new TicketsCarouselFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
      return new TicketScreenshotFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
      return new TransferAcceptFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Returns the field itself, so callers share the delegate that
     * ContactSupportSelectMethodFragment receives.
     */
    @Override
    public DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator() {
      return supportInfoNavigatorDelegate;
    }

    @Override
    public ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent(
        ) {
      return new ContactSupportSelectMethodFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public ContactSupportSelectCategoryFragmentComponent newContactSupportSelectCategoryFragmentComponent(
        ) {
      return new ContactSupportSelectCategoryFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public MembershipCardComponent membershipCardComponent() {
      return new MembershipCardComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
      return new MyTicketsBuzzfeedFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferDetailsComponent transferDetailsComponent() {
      return new TransferDetailsComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferManagerComponent transferManagerComponent() {
      return new TransferManagerComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferInitiationComponent transferInitiationComponent() {
      return new TransferInitiationComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferRecipientComponent transferRecipientComponent() {
      return new TransferRecipientComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferSummaryComponent transferSummaryComponent() {
      return new TransferSummaryComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Fills the dialog's members from both levels: analytics and the repository from the SDK
     * component, the custom tabs controller and the redirector from this fragment component.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideOrderStatusAnalytics$sdk_releaseProvider.get());
      // checkNotNullFromComponent throws if the SDK component returns null, so a missing binding
      // fails here at injection rather than later inside the fragment.
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, provideChromeCustomTabControllerProvider.get());
      // The DayOfEventNavigator provider supplies the authenticated redirector.
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, provideDayOfEventNavigatorProvider.get());
      return instance;
    }

    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      return instance;
    }

    private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
        ContactSupportSelectMethodFragment instance) {
      // The base-class logger is injected first; supertype members are set before the subclass's
      // own members.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, supportInfoNavigatorDelegate);
      ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideContactSupportAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Gets no BaseGalroTroFragment logger, and reads its scheduler factory from
     * rxSchedulerFactory2 rather than rxSchedulerFactory.
     */
    private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
      GenericListFragment_MembersInjector.injectCustomTabController(instance, provideChromeCustomTabControllerProvider.get());
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, provideDayOfEventNavigatorProvider.get());
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponentImpl.provideDummyDayOfEventTrackingProvider.get());
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideGenericContentAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    private AuthenticatedRedirectorFragment injectAuthenticatedRedirectorFragment(
        AuthenticatedRedirectorFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Uses rxSchedulerFactory2, like GenericListFragment. The phone verification, payout info
      // and ticket sale fragments use rxSchedulerFactory.
      AuthenticatedRedirectorFragment_MembersInjector.injectSetRx2SchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      // Analytics comes straight from the module's factory method on each injection, not from a
      // Provider field.
      AuthenticatedRedirectorFragment_MembersInjector.injectSetAnalytics(instance, SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory.provideAuthenticatedRedirectAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule));
      AuthenticatedRedirectorFragment_MembersInjector.injectSetSingleUseTokenController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authSingleUseTokenController()));
      return instance;
    }

    private PhoneVerificationFragment injectPhoneVerificationFragment(
        PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      // rxBinder() is invoked once per injected fragment; the phone verification, payout method
      // and ticket sale injections each make their own call.
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      // This navigator is the SDK-level provideNavigatorProvider, not the fragment-level
      // DayOfEventNavigator.
      PayoutMethodFragment_MembersInjector.injectNavigator(instance, galroTroSdkUiComponentImpl.provideNavigatorProvider.get());
      PayoutMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.providePayoutMethodAnalyticsTwo$sdk_releaseProvider.get());
      return instance;
    }

    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The four payout fragments all take analytics from the same providePayoutMethodAnalyticsTwo
      // provider.
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.providePayoutMethodAnalyticsTwo$sdk_releaseProvider.get());
      PayoutMethodSelectFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponentImpl.provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.providePayoutMethodAnalyticsTwo$sdk_releaseProvider.get());
      return instance;
    }

    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.providePayoutMethodAnalyticsTwo$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Injection runs from the top of the class chain down: the BaseGalroTroFragment logger, then
     * the TicketScreenFragment member, then TicketSaleFragment's own fields.
     */
    private TicketSaleFragment injectTicketSaleFragment(TicketSaleFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The TicketScreenFragment member named authController is filled from authLogoutController,
      // not authController.
      TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      TicketSaleFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.getMarketplaceController()));
      TicketSaleFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()));
      TicketSaleFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      TicketSaleFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideTicketSaleAnalytics$sdk_releaseProvider.get());
      TicketSaleFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      // Two different navigators: the fragment-level DayOfEventNavigator here, and the SDK-level
      // provideNavigatorProvider for payout updates on the next line.
      TicketSaleFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
      TicketSaleFragment_MembersInjector.injectPayoutUpdateNavigator(instance, galroTroSdkUiComponentImpl.provideNavigatorProvider.get());
      TicketSaleFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponentImpl.provideSgImageLoader$sdk_api_releaseProvider.get());
      TicketSaleFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }
  }
}
