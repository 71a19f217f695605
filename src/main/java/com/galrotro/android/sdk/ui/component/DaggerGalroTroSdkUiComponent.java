/*
 * Builds the SDK's UI object graph and injects its fragments, views, workers and one activity. A
 * root component takes one SdkComponent and creates its own modules. It hands out fragment-level
 * components, and those hand out per-screen components. Each value is either read from the
 * SdkComponent behind a null check, made by a module's static provide method, or served by a
 * SwitchingProvider that picks its recipe by integer id and is memoized per component instance by
 * DoubleCheck or SingleCheck. Children hold their parents and read their provider fields, so
 * root-scoped values are shared by every child of that root. Callers build the root, then a
 * fragment component, then screen components, then call inject.
 */
package com.galrotro.android.sdk.ui.component;

import android.media.MediaPlayer;
import coil.ImageLoader;
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment;
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment_MembersInjector;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpContract;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfer.EventTicketsTransferSellController;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView_MembersInjector;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView_MembersInjector;
import com.galrotro.android.dayofevent.history.TransactionsController;
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardState;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModel;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideMediaPlayerFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactoryFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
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
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton_MembersInjector;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.manager.inject.TransferManagerModule;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.view.UserAvatarView_MembersInjector;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.contract.navigation.Navigator;
import com.galrotro.contract.navigation.NavigatorFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import io.reactivex.Scheduler;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The outer class is only a namespace for the nested component, builder and provider classes. The
 * suppressed warnings cover the unchecked (T) casts in every SwitchingProvider.get() and the raw
 * Provider cast used when a concrete class is bound to its interface.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerGalroTroSdkUiComponent {
  // The private constructor stops anyone from making an instance, so the static builder() is the
  // one way into the graph.
  private DaggerGalroTroSdkUiComponent() {
  }

  // Each call returns a separate Builder. Two roots built from two builders share no memoized
  // values, even when both are given the same SdkComponent, because every root creates its own
  // modules and providers.
  public static GalroTroSdkUiComponent.Builder builder() {
    return new Builder();
  }

  // Per-screen component for the transfer summary. Its only job is to serve a cached ViewModel
  // factory, and that factory pulls every dependency from the root or the fragment component. A
  // new instance comes from each call to the fragment component's transferSummaryComponent(), so
  // the cache lasts only as long as the caller keeps this object.
  private static final class TransferSummaryComponentImpl implements TransferSummaryComponent {
    /**
     * A self-reference set by the field initializer, which runs before the constructor body. It is
     * therefore ready when initialize() passes it to the SwitchingProvider.
     */
    private final TransferSummaryComponentImpl transferSummaryComponentImpl = this;

    /**
     * Parent references are read lazily inside create(), so they must stay valid for as long as
     * any factory handed out by this component is still in use.
     */
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Stays null until initialize() runs. The constructor calls initialize() as its last step, so
     * getFactory() never sees it unset once construction returns.
     */
    private Provider<TransferSummaryViewModel.Factory> factoryProvider;

    private TransferSummaryComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;


      // Runs after both parent references are stored, because the SwitchingProvider created inside
      // captures them.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // SingleCheck memoizes without locking. The anonymous factory is made on the first
      // getFactory() and reused after that. If two threads race on the first call, each may get
      // its own factory object, and either one builds ViewModels the same way because the factory
      // keeps no fields of its own.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<TransferSummaryViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, transferSummaryComponentImpl, 0));
    }

    @Override
    public TransferSummaryViewModel.Factory getFactory() {
      // Returns the same factory on every call for this component instance. Each create(state) on
      // that factory builds a brand-new ViewModel.
      return factoryProvider.get();
    }

    /**
     * A single Provider class serves every binding of this component and picks the recipe by id in
     * get(). Only id 0 exists here, so any other id ends in the AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TransferSummaryComponentImpl transferSummaryComponentImpl;

      /**
       * Fixed at construction. It selects the switch branch on every get() and never changes.
       */
      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TransferSummaryComponentImpl transferSummaryComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferSummaryComponentImpl = transferSummaryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The branch is chosen per call, but SingleCheck above calls get() only until a value is
        // stored, so this switch normally runs once per component.
        switch (id) {
          case 0: // com.galrotro.android.transfers.summary.TransferSummaryViewModel.Factory 
          // The factory reads its dependencies at create() time, not when the factory itself is
          // made. payoutMethodController() and transfersListener() therefore run their provide
          // methods again for every ViewModel, with no caching here. transfersRepositoryProvider,
          // by contrast, returns the single repository memoized on the root.
          return (T) new TransferSummaryViewModel.Factory() {
            @Override
            public TransferSummaryViewModel create(TransferSummaryViewModel.State state) {
              // The arguments must line up with the ViewModel constructor. The scheduler factory,
              // logger and crash reporter are null-checked here, so a null binding from
              // SdkComponent fails at create() with NullPointerException instead of surfacing
              // later inside the ViewModel.
              return new TransferSummaryViewModel(state, galroTroFragmentComponentImpl.payoutMethodController(), galroTroSdkUiComponentImpl.transfersRepositoryProvider.get(), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory.provideTransferSummaryAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
            }
          };

          // Reached only when a SwitchingProvider is built with an id that has no case here. The
          // error message carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder form of the same component. It has nothing to collect, because the component needs
  // only the two parents it is constructed with.
  private static final class TransferSummaryComponentBuilder implements TransferSummaryComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TransferSummaryComponentBuilder(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    @Override
    public TransferSummaryComponentBuilder transferSummaryModule(TransferSummaryModule module) {
      // Always throws UnsupportedOperationException, with a message naming the module's canonical
      // class name. The module's bindings come from the enclosing components, so callers just call
      // build().
      throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferSummaryModule.class.getCanonicalName()));
    }

    @Override
    public TransferSummaryComponent build() {
      // Each build() returns a fresh component that holds its own lazily cached factory.
      return new TransferSummaryComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }
  }

  // Per-screen component for choosing a transfer recipient. Unlike the summary and initiation
  // components, the ViewModel it builds takes every dependency straight from the SdkComponent and
  // none from the fragment component.
  private static final class TransferRecipientComponentImpl implements TransferRecipientComponent {
    /**
     * Set by the field initializer before the constructor body runs, so initialize() can pass it
     * along.
     */
    private final TransferRecipientComponentImpl transferRecipientComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Assigned only in initialize(), and read by getFactory().
     */
    private Provider<TransferRecipientViewModel.Factory> factoryProvider;

    private TransferRecipientComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;


      // Must come after the parent fields are stored, since the provider it creates captures them.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Cached the same way as the other transfer components: one factory per component instance,
      // created on the first getFactory() without locking.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<TransferRecipientViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, transferRecipientComponentImpl, 0));
    }

    /**
     * Repeated calls return the cached factory. Only create() produces new objects.
     */
    @Override
    public TransferRecipientViewModel.Factory getFactory() {
      return factoryProvider.get();
    }

    /**
     * Recipe holder for this component. Only id 0 is defined, so any other id fails with
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TransferRecipientComponentImpl transferRecipientComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TransferRecipientComponentImpl transferRecipientComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferRecipientComponentImpl = transferRecipientComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Runs only until SingleCheck stores a value, normally once per component.
        switch (id) {
          case 0: // com.galrotro.android.transfers.recipient.TransferRecipientViewModel.Factory 
          // A new anonymous factory is created only the first time this branch runs. After that
          // the stored one is returned.
          return (T) new TransferRecipientViewModel.Factory() {
            @Override
            public TransferRecipientViewModel create(TransferRecipientViewModel.State state) {
              // Each create() asks the SdkComponent again for the API, the contacts database and
              // the scheduler factory. Whether those calls return shared objects depends on the
              // SdkComponent, not on this code.
              return new TransferRecipientViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
            }
          };

          // Guards against an id with no recipe.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Same contract as the other transfer builders: the module setter refuses, and build() returns a
  // new component.
  private static final class TransferRecipientComponentBuilder implements TransferRecipientComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TransferRecipientComponentBuilder(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    /**
     * The module cannot be swapped in; its bindings are inherited from the enclosing components.
     */
    @Override
    public TransferRecipientComponentBuilder transferRecipientModule(TransferRecipientModule module) {
      // Always throws; there is no path that stores the module.
      throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferRecipientModule.class.getCanonicalName()));
    }

    @Override
    public TransferRecipientComponent build() {
      // Each call builds a separate component with its own cached factory.
      return new TransferRecipientComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }
  }

  // Per-screen component for the transfer manager. Its ViewModel needs only the caller's state and
  // an analytics object from the root's analytics module.
  private static final class TransferManagerComponentImpl implements TransferManagerComponent {
    private final TransferManagerComponentImpl transferManagerComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Set once in initialize() and read through getFactory().
     */
    private Provider<TransferManagerViewModel.Factory> factoryProvider;

    private TransferManagerComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;


      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // One factory per component instance, created lazily on first request.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<TransferManagerViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, transferManagerComponentImpl, 0));
    }

    /**
     * Returns the cached factory. Each create() on it still makes a new ViewModel.
     */
    @Override
    public TransferManagerViewModel.Factory getFactory() {
      return factoryProvider.get();
    }

    /**
     * Recipe holder with the single id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TransferManagerComponentImpl transferManagerComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TransferManagerComponentImpl transferManagerComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferManagerComponentImpl = transferManagerComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrotro.android.transfers.manager.TransferManagerViewModel.Factory 
          // Created on the first get(), then cached by the SingleCheck wrapper.
          return (T) new TransferManagerViewModel.Factory() {
            @Override
            public TransferManagerViewModel create(TransferManagerViewModel.State state) {
              // The analytics object comes straight from the module's static provide method with
              // no provider in between, so every create() call goes through that method again
              // instead of reusing a cached instance.
              return new TransferManagerViewModel(state, SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory.provideTransferManagerAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule));
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder variant; it needs no inputs beyond the two parents.
  private static final class TransferManagerComponentBuilder implements TransferManagerComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TransferManagerComponentBuilder(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    /**
     * Declared by the builder interface, but the module's bindings come from the enclosing
     * components.
     */
    @Override
    public TransferManagerComponentBuilder transferManagerModule(TransferManagerModule module) {
      // Always throws UnsupportedOperationException naming the module class.
      throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferManagerModule.class.getCanonicalName()));
    }

    @Override
    public TransferManagerComponent build() {
      // Each build() yields an independent component.
      return new TransferManagerComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }
  }

  // Per-screen component for starting a transfer. Its ViewModel combines the root-scoped
  // TransfersRepository with a TransfersNavigator built from the fragment component's day-of-event
  // navigator.
  private static final class TransferInitiationComponentImpl implements TransferInitiationComponent {
    private final TransferInitiationComponentImpl transferInitiationComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Assigned once in initialize().
     */
    private Provider<TransferInitiationViewModel.Factory> factoryProvider;

    private TransferInitiationComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;


      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Lazily memoized factory, one per component instance.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<TransferInitiationViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, transferInitiationComponentImpl, 0));
    }

    @Override
    public TransferInitiationViewModel.Factory getFactory() {
      return factoryProvider.get();
    }

    /**
     * Recipe holder with the single id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TransferInitiationComponentImpl transferInitiationComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TransferInitiationComponentImpl transferInitiationComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferInitiationComponentImpl = transferInitiationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrotro.android.transfers.initiation.TransferInitiationViewModel.Factory 
          // Built on the first get() and cached by SingleCheck after that.
          return (T) new TransferInitiationViewModel.Factory() {
            @Override
            public TransferInitiationViewModel create(TransferInitiationViewModel.State state) {
              // transfersNavigator() is built from the fragment component's DoubleCheck-scoped
              // DayOfEventNavigator, so every initiation ViewModel created under one fragment
              // component drives the same navigator. The repository is shared even more widely, by
              // every fragment component of the root.
              return new TransferInitiationViewModel(state, galroTroSdkUiComponentImpl.transfersRepositoryProvider.get(), galroTroFragmentComponentImpl.transfersNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory.provideTransferInitiationAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule));
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder variant; it holds only the two parent references.
  private static final class TransferInitiationComponentBuilder implements TransferInitiationComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TransferInitiationComponentBuilder(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    @Override
    public TransferInitiationComponentBuilder transferInitiationModule(TransferInitiationModule module) {
      // Always throws; the module cannot be supplied from outside.
      throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferInitiationModule.class.getCanonicalName()));
    }

    @Override
    public TransferInitiationComponent build() {
      // Returns a new component on every call.
      return new TransferInitiationComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }
  }

  // Per-screen component for transfer details. Its ViewModel talks to the core API directly and
  // reports through a TransfersListener built over the SDK's day-of-event update notifier.
  private static final class TransferDetailsComponentImpl implements TransferDetailsComponent {
    private final TransferDetailsComponentImpl transferDetailsComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private Provider<TransferDetailsViewModel.Factory> factoryProvider;

    private TransferDetailsComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;


      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Lazily memoized factory, one per component instance.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<TransferDetailsViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, transferDetailsComponentImpl, 0));
    }

    @Override
    public TransferDetailsViewModel.Factory getFactory() {
      // Returns the cached factory, which builds a new ViewModel per create().
      return factoryProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TransferDetailsComponentImpl transferDetailsComponentImpl;

      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TransferDetailsComponentImpl transferDetailsComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferDetailsComponentImpl = transferDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrotro.android.transfers.details.TransferDetailsViewModel.Factory 
          // Created on the first get() only.
          return (T) new TransferDetailsViewModel.Factory() {
            @Override
            public TransferDetailsViewModel create(TransferDetailsViewModel.State state) {
              // transfersListener() is rebuilt from the update notifier on every create(). This
              // ViewModel uses coreGalroTroApi directly, whereas the summary and initiation
              // ViewModels go through the root's TransfersRepository.
              return new TransferDetailsViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory.provideTransferDetailsAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule));
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }
  // Builder variant of the details component.
  private static final class TransferDetailsComponentBuilder implements TransferDetailsComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private TransferDetailsComponentBuilder(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    @Override
    public TransferDetailsComponentBuilder transferDetailsModule(TransferDetailsModule module) {
      // Always throws UnsupportedOperationException with the module's canonical name.
      throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
    }

    @Override
    public TransferDetailsComponent build() {
      // Each build() returns a separate component.
      return new TransferDetailsComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }
  }

  // Per-screen component that injects the transfer accept fragment. Unlike the transfer ViewModel
  // components, it owns a module instance handed in by its builder, and it memoizes one
  // payment-methods presenter with DoubleCheck.
  private static final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
    /**
     * The presenter recipe reads this field, so it must be set before the first injection. The
     * constructor assigns it before calling initialize().
     */
    private final TransferAcceptFragmentModule transferAcceptFragmentModule;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final TransferAcceptFragmentComponentImpl transferAcceptFragmentComponentImpl = this;

    /**
     * DoubleCheck-wrapped, so this holds one presenter per component instance.
     */
    private Provider<TransferAcceptPaymentMethodsPresenter> provideTransferAcceptPaymentMethodsPresenterProvider;

    /**
     * The module comes from the builder, which always passes a new one, so no two components share
     * it.
     */
    private TransferAcceptFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
        TransferAcceptFragmentModule transferAcceptFragmentModuleParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      this.transferAcceptFragmentModule = transferAcceptFragmentModuleParam;
      // initialize() only creates the provider. The presenter is built later, on first injection.
      initialize(transferAcceptFragmentModuleParam);
    }

    private void initialize(final TransferAcceptFragmentModule transferAcceptFragmentModuleParam) {
      // DoubleCheck locks on first use, so exactly one presenter exists per component even if two
      // threads inject at once. A second inject() on this component reuses that presenter.
      this.provideTransferAcceptPaymentMethodsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptPaymentMethodsPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, transferAcceptFragmentComponentImpl, 0));
    }

    /**
     * Delegates to the private injector and drops the instance it returns.
     */
    @Override
    public void inject(TransferAcceptFragment transferAcceptFragment) {
      injectTransferAcceptFragment(transferAcceptFragment);
    }

    private TransferAcceptFragment injectTransferAcceptFragment(
        TransferAcceptFragment instance) {
      // Setters run from the base fragment's logger down to this fragment's own fields. Each
      // SdkComponent value is null-checked just before its setter, so a missing binding throws
      // NullPointerException partway through, leaving earlier fields set and later ones unset.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The resources helper comes straight from the SdkComponent on each injection.
      TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
      // The auth controller slot is filled from authLogoutController(), not from the
      // authController() accessor that the transactions and payout fragments receive.
      TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      // rxBinder() runs its provide methods again on every call, with no caching, so this
      // fragment's binder is obtained separately from any other fragment's.
      TransferAcceptFragment_MembersInjector.injectRxBinder(instance, galroTroFragmentComponentImpl.rxBinder());
      // Uses the long-timeout variant of the core API. This is the only injection site here that
      // reads coreGalroTroApiLongTimeout().
      TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApiLongTimeout()));
      // The update notifier is the same accessor that feeds the transfer listeners and the
      // my-tickets presenter.
      TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventUpdateNotifier()));
      TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      // The card vault is read from the SdkComponent with a null check, like the other SDK values.
      TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.paymentCardVault()));
      // The first call runs recipe id 0. Later calls on the same component return the cached
      // presenter.
      TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, provideTransferAcceptPaymentMethodsPresenterProvider.get());
      // Comes from the parent fragment component, so this screen shares its navigator with every
      // other screen under that fragment component.
      TransferAcceptFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get());
      // Root-scoped analytics, one instance for the whole root.
      TransferAcceptFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideTransferAcceptAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Recipe holder for this component; only the presenter, id 0, is defined.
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
        // Runs at most once per component, because DoubleCheck caches its result.
        switch (id) {
          case 0: // com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter 
          // Passes the module stored on the component, then both scheduler factories, the auth
          // controller, the payment methods store and the logger. Each is null-checked, so a null
          // from SdkComponent surfaces here on the first injection.
          return (T) TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentComponentImpl.transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));

          // Any id other than 0 is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Has no setters. build() always supplies a new TransferAcceptFragmentModule, so each built
  // component has its own module and presenter.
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
      // The module is created inline, so callers cannot pass a configured one.
      return new TransferAcceptFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new TransferAcceptFragmentModule());
    }
  }

  // Injects the transactions fragment. It is obtained from the root directly, not through the
  // fragment component, so it uses nothing fragment-scoped such as the day-of-event navigator.
  private static final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl = this;

    /**
     * Interface-typed provider that fragments read; memoized per component.
     */
    private Provider<TransactionsController> provideTransactionsControllerProvider;

    /**
     * Unscoped provider of the concrete class. Calling it directly would build a new controller
     * each time, so injection goes through the interface-typed provider instead.
     */
    private Provider<TransactionsControllerImpl> transactionsControllerImplProvider;

    /**
     * A new component comes from each getTransactionsFragmentComponent() call, so the memoized
     * controller is per component, not per root.
     */
    private TransactionsFragmentComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The assignment inside the call stores the raw implementation provider and hands it to
      // DoubleCheck in one step. The raw Provider cast lets a provider of
      // TransactionsControllerImpl act as a provider of TransactionsController, so injecting the
      // interface yields one memoized implementation.
      this.provideTransactionsControllerProvider = DoubleCheck.provider((Provider) (transactionsControllerImplProvider = new SwitchingProvider<TransactionsControllerImpl>(galroTroSdkUiComponentImpl, transactionsFragmentComponentImpl, 0)));
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(TransactionsFragment transactionsFragment) {
      injectTransactionsFragment(transactionsFragment);
    }

    private TransactionsFragment injectTransactionsFragment(
        TransactionsFragment instance) {
      // The base fragment's logger is set first, then the fragment's own fields.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Receives authController(); the logout controller goes into a separate slot on the next
      // line.
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      // The markets controller comes straight from the SdkComponent.
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      // The first injection builds the controller through recipe id 0. Any later injection through
      // this component reuses it.
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, provideTransactionsControllerProvider.get());
      // sdkTransactionsFragmentRouter() constructs a new router with `new` on each call, so every
      // injected fragment gets its own router over the shared OAuth client.
      TransactionsFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponentImpl.sdkTransactionsFragmentRouter());
      // The crash reporter is set last; if any earlier SdkComponent value is null, injection stops
      // before reaching it.
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Recipe holder; id 0 builds the concrete controller.
     */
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
        // Runs at most once per component, through the DoubleCheck wrapper.
        switch (id) {
          case 0: // com.galrotro.android.dayofevent.history.TransactionsControllerImpl 
          // Assembled from four SdkComponent values, each null-checked when the controller is
          // built.
          return (T) new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects the tickets carousel fragment with a presenter memoized per component. The presenter's
  // navigator and brightness helper come from the parent fragment component's scoped providers.
  private static final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {
    /**
     * Passed in by the builder and read only by the presenter recipe.
     */
    private final TicketsCarouselMvpModule ticketsCarouselMvpModule;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final TicketsCarouselFragmentComponentImpl ticketsCarouselFragmentComponentImpl = this;

    /**
     * DoubleCheck-wrapped: one presenter per component instance.
     */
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
      // Creates the provider only; the presenter is built on first injection.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<TicketsCarouselPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, ticketsCarouselFragmentComponentImpl, 0));
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(TicketsCarouselFragment ticketsCarouselFragment) {
      injectTicketsCarouselFragment(ticketsCarouselFragment);
    }

    private TicketsCarouselFragment injectTicketsCarouselFragment(
        TicketsCarouselFragment instance) {
      // The logger is set before the presenter, so a failing presenter recipe still leaves the
      // logger in place.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The first call triggers recipe id 0. Later calls return the same presenter.
      TicketsCarouselFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
      // Root-scoped analytics, shared with every carousel fragment of this root.
      TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideTicketsCarouselAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Recipe holder with the single id 0.
     */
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
          // Pulls the event tickets and PDF repositories from the SdkComponent, and the navigator
          // and brightness helper from the fragment component. Because those two are
          // DoubleCheck-scoped there, this carousel presenter shares them with an event tickets
          // presenter built under the same fragment component.
          return (T) TicketsCarouselMvpModule_ProvidePresenterFactory.providePresenter(ticketsCarouselFragmentComponentImpl.ticketsCarouselMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.pdfRepository()), galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), galroTroFragmentComponentImpl.provideScheduleBrightnessHelperProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Supplies the module itself, so it takes no inputs beyond the parents.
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
      // A fresh TicketsCarouselMvpModule goes into each build. There are no setters, so callers
      // cannot pass their own module.
      return new TicketsCarouselFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new TicketsCarouselMvpModule());
    }
  }
    // Injects the ticket screenshot fragment with a memoized presenter, plus the SDK's screenshot
    // image loader and resources helper.
    private static final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
    /**
     * Set by the constructor and read by the presenter recipe.
     */
    private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl = this;
      /**
       * DoubleCheck-wrapped, so one presenter per component.
       */
      private Provider<TicketScreenshotPresenter> providePresenterProvider;

    private TicketScreenshotFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
        TicketScreenshotMvpModule ticketScreenshotMvpModuleParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      this.ticketScreenshotMvpModule = ticketScreenshotMvpModuleParam;
      // Runs after all three fields are stored, since the provider captures this component.
      initialize(ticketScreenshotMvpModuleParam);
    }

    private void initialize(final TicketScreenshotMvpModule ticketScreenshotMvpModuleParam) {
      // Creates the provider; nothing is built until the first injection.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<TicketScreenshotPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, ticketScreenshotFragmentComponentImpl, 0));
    }

    @Override
    public void inject(TicketScreenshotFragment ticketScreenshotFragment) {
      injectTicketScreenshotFragment(ticketScreenshotFragment);
    }

      private TicketScreenshotFragment injectTicketScreenshotFragment(
          TicketScreenshotFragment instance) {
        // The base logger is set before the presenter is requested.
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(
            galroTroSdkUiComponentImpl.sdkComponent.logger()));
        // The first injection builds the presenter; later ones reuse it.
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        // The screenshot image loader comes from the SdkComponent, not from the root's
        // SgImageLoader provider that most views here use.
        TicketScreenshotFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(
            galroTroSdkUiComponentImpl.sdkComponent.screenshotImageLoader()));
        // The resources helper is read from the SdkComponent with a null check.
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(
            galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
        return instance;
      }

      /**
       * Recipe holder; id 0 builds the presenter.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

        private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

        private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl;

        private final int id;

        SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
            GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
            TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl, int id) {
          this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
          this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
          this.ticketScreenshotFragmentComponentImpl = ticketScreenshotFragmentComponentImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter 
            // The presenter gets the fragment-scoped navigator together with the SDK's event
            // tickets image cache and scheduler factory.
            return (T) TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotFragmentComponentImpl.ticketScreenshotMvpModule, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

            default: throw new AssertionError(id);
          }
        }
      }
  }

    // Builder that fixes the module choice.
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
        // Each build() creates a new module and a new component.
        return new TicketScreenshotFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new TicketScreenshotMvpModule());
      }
    }

    // Root component. It keeps the SdkComponent and nine modules and owns thirty-one lazily built
    // root-scoped providers. It injects views, workers and an activity directly, and creates the
    // fragment, payment and transactions components. Every child holds a reference to this
    // instance and reads its provider fields, so a value memoized here is shared by all of its
    // children.
    private static final class GalroTroSdkUiComponentImpl implements GalroTroSdkUiComponent {
      /**
       * Every provider field below is assigned once in initialize() and never reassigned. Two are
       * wrapped by SingleCheck and the rest by DoubleCheck.
       */
      private Provider<CalendarPreferences> provideCalendarPreferences$sdk_releaseProvider;

    private Provider<CalendarRouter> provideCalendarRouter$sdk_releaseProvider;

      private Provider<CalendarSelectNotifier> provideCalendarSelectNotifierProvider;

      private Provider<SupportSelectContactMethodAnalytics> provideContactSupportAnalytics$sdk_releaseProvider;

    private Provider<DayOfEventFeatureSwitch> provideDayOfEventFeatureSwitch$sdk_releaseProvider;

      /**
       * Scoped main router; the router container recipe reads it.
       */
      private Provider<DayOfEventRouter> provideDayOfEventRouter$sdk_releaseProvider;

      /**
       * Holds the container that combines the four routers. It is built the first time the
       * day-of-event navigator is requested.
       */
      private Provider<DayOfEventRouterContainer> provideDayOfEventRouterContainer$sdk_releaseProvider;

      private Provider<DayOfEventTracking> provideDummyDayOfEventTrackingProvider;

      private Provider<EventTicketsAnalytics> provideEventTicketAnalytics$sdk_releaseProvider;

      private Provider<GenericContentAnalytics> provideGenericContentAnalytics$sdk_releaseProvider;

      /**
       * SingleCheck-wrapped. It is read only by the SgImageLoader recipe, so the coil ImageLoader
       * is created the first time an SgImageLoader is needed.
       */
      private Provider<ImageLoader> provideImageLoader$sdk_api_releaseProvider;

      /**
       * Root-scoped, so every event tickets fragment of this root receives the same MediaPlayer.
       */
      private Provider<MediaPlayer> provideMediaPlayerProvider;

      private Provider<MyTicketsAnalytics> provideMyTicketsAnalytics$sdk_releaseProvider;

      private Provider<MyTicketsFeatureDelegate> provideMyTicketsFeatureDelegateProvider;

      private Provider<MyTicketsPromptControllerAnalytics> provideMyTicketsPromptControllerAnalytics$sdk_releaseProvider;

      private Provider<MyTicketsRouter> provideMyTicketsRouter$sdk_releaseProvider;

      /**
       * Navigator factory consumed by the navigator recipe, id 15.
       */
      private Provider<NavigatorFactory> provideNavigatorFactoryProvider;

      /**
       * Navigator built from the SDK bridging container. It goes to the payout method fragment and
       * the ticket sale fragment's payout update slot.
       */
      private Provider<Navigator> provideNavigatorProvider;

      private Provider<OrderStatusAnalytics> provideOrderStatusAnalytics$sdk_releaseProvider;

      private Provider<PayoutMethodUiAnalytics> providePayoutMethodAnalyticsTwo$sdk_releaseProvider;

    /**
     * The image loader that most views and several fragments receive. SingleCheck makes it once
     * per root, lazily.
     */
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

      /**
       * Root-scoped, so every transfer ViewModel under every fragment component of this root
       * shares one repository.
       */
      private Provider<TransfersRepository> transfersRepositoryProvider;

    /**
     * Self-reference passed to the root SwitchingProvider and to every child component.
     */
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl = this;

    /**
     * Source of most dependencies. Each accessor call on it here is wrapped in
     * Preconditions.checkNotNullFromComponent, which turns a null binding into
     * NullPointerException at the point of use.
     */
    private final SdkComponent sdkComponent;

      /**
       * Module instances are created by the Builder and cannot be replaced after construction.
       */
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
       * Takes the nine modules and the SdkComponent in a fixed order; the Builder always creates
       * the modules itself.
       */
      private GalroTroSdkUiComponentImpl(SdkCompatModule sdkCompatModuleParam,
          SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
          SdkDummyCxModule sdkDummyCxModuleParam, SdkDummyTrackingModule sdkDummyTrackingModuleParam,
          SdkDummyVenueCommerceModule sdkDummyVenueCommerceModuleParam,
          SdkFeatureSwitchModule sdkFeatureSwitchModuleParam,
          SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModuleParam,
          SdkRoutingModule sdkRoutingModuleParam, SdkWidgetModule sdkWidgetModuleParam,
          SdkComponent sdkComponentParam) {
        // Modules are kept in fields because recipes read them from this instance at get() time.
        // initialize() only creates providers and computes nothing.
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
        // Runs last, after every field it might need is stored.
        initialize(sdkCompatModuleParam, sdkDummyAnalyticsModuleParam, sdkDummyCxModuleParam, sdkDummyTrackingModuleParam, sdkDummyVenueCommerceModuleParam, sdkFeatureSwitchModuleParam, sdkMyTicketsFeatureDelegateModuleParam, sdkRoutingModuleParam, sdkWidgetModuleParam, sdkComponentParam);

      }

      /**
       * Unscoped: each call constructs a new router over the SDK's OAuth client.
       */
      private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter() {
        return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
      }

      /**
       * Unscoped helper used by the my-tickets prompts controller recipe. Each call goes through
       * the compat module's provide method with rxSchedulerFactory(), not rxSchedulerFactory2(),
       * and the core API.
       */
      private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
        return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
      }

      /**
       * Creates every root provider without creating any value: DoubleCheck and SingleCheck only
       * wrap the SwitchingProvider, and the recipe runs on the first get(). Recipes read other
       * provider fields lazily, so the only hard rule is that all fields are assigned before the
       * first get(), which the constructor ensures.
       */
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
        // Each id must match the switch case that builds this type: 0 builds the calendar router.
        // A wrong id would hand back an object of another type, which fails with a
        // ClassCastException where it is used.
        this.provideCalendarRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CalendarRouter>(galroTroSdkUiComponentImpl, 0));
        // The SgImageLoader recipe depends on this image loader. Example: the first
        // defaultSgImageLoader() runs case 1, which calls this provider and so runs case 2 with
        // the SDK context. Both results are then stored, and a second call runs neither recipe.
        this.provideImageLoader$sdk_api_releaseProvider = SingleCheck.provider(new SwitchingProvider<ImageLoader>(galroTroSdkUiComponentImpl, 2));
        // SingleCheck rather than DoubleCheck: memoized without locking, so two threads racing on
        // the first call may each build one, and the value stored last is the one later callers
        // see.
        this.provideSgImageLoader$sdk_api_releaseProvider = SingleCheck.provider(new SwitchingProvider<SgImageLoader>(galroTroSdkUiComponentImpl, 1));
        // Root-scoped feature switch, shared by every generic list row view.
        this.provideDayOfEventFeatureSwitch$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventFeatureSwitch>(galroTroSdkUiComponentImpl, 3));
        this.provideDummyDayOfEventTrackingProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventTracking>(galroTroSdkUiComponentImpl, 4));
        this.provideOrderStatusAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OrderStatusAnalytics>(galroTroSdkUiComponentImpl, 5));
        // The routers for ids 7 to 10 are assigned before the container (id 6) that reads them.
        this.provideDayOfEventRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventRouter>(galroTroSdkUiComponentImpl, 7));
        this.provideTransferRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferRouter>(galroTroSdkUiComponentImpl, 8));
        this.provideTransferAcceptRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptRouter>(galroTroSdkUiComponentImpl, 9));
        this.provideTicketSaleRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TicketSaleRouter>(galroTroSdkUiComponentImpl, 10));
        // Id 6 reads the providers for ids 7 to 10. The first navigator request therefore builds
        // and caches the main, transfer, transfer-accept and ticket-sale routers in one pass.
        this.provideDayOfEventRouterContainer$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventRouterContainer>(galroTroSdkUiComponentImpl, 6));
        // Contact support analytics, shared by both contact support injectors and the fragment
        // component's select-method injector.
        this.provideContactSupportAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SupportSelectContactMethodAnalytics>(galroTroSdkUiComponentImpl, 11));
        // Id 13 is assigned before id 12, whose recipe wraps it.
        this.provideEventTicketAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsAnalytics>(galroTroSdkUiComponentImpl, 13));
        // Requesting generic content analytics first also creates and caches event ticket
        // analytics, so both paths end with one event ticket analytics instance.
        this.provideGenericContentAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<GenericContentAnalytics>(galroTroSdkUiComponentImpl, 12));
        this.providePayoutMethodAnalyticsTwo$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<PayoutMethodUiAnalytics>(galroTroSdkUiComponentImpl, 14));
        // The factory (id 16) is assigned before the navigator (id 15) that reads it.
        this.provideNavigatorFactoryProvider = DoubleCheck.provider(new SwitchingProvider<NavigatorFactory>(galroTroSdkUiComponentImpl, 16));
        // Built from the SDK bridging container and the factory above. Both are cached, so one
        // Navigator exists per root.
        this.provideNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<Navigator>(galroTroSdkUiComponentImpl, 15));
        this.provideTicketSaleAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TicketSaleAnalytics>(galroTroSdkUiComponentImpl, 17));
        this.provideTransferDeclineAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferCancelAnalytics>(galroTroSdkUiComponentImpl, 18));
        this.provideWeatherAttribution$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<WeatherAttribution>(galroTroSdkUiComponentImpl, 19));
        this.provideCalendarPreferences$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CalendarPreferences>(galroTroSdkUiComponentImpl, 20));
        this.provideCalendarSelectNotifierProvider = DoubleCheck.provider(new SwitchingProvider<CalendarSelectNotifier>(galroTroSdkUiComponentImpl, 21));
        this.provideMediaPlayerProvider = DoubleCheck.provider(new SwitchingProvider<MediaPlayer>(galroTroSdkUiComponentImpl, 22));
        this.provideTicketsCarouselAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TicketsCarouselAnalytics>(galroTroSdkUiComponentImpl, 23));
        this.provideTransferAcceptAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptAnalytics>(galroTroSdkUiComponentImpl, 24));
        this.provideMyTicketsPromptControllerAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsPromptControllerAnalytics>(galroTroSdkUiComponentImpl, 25));
        this.provideTransferAcceptDeclineAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TransferAcceptDeclineAnalytics>(galroTroSdkUiComponentImpl, 26));
        // My-tickets analytics, root-scoped and injected into each feed fragment.
        this.provideMyTicketsAnalytics$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsAnalytics>(galroTroSdkUiComponentImpl, 27));
        this.provideMyTicketsRouter$sdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsRouter>(galroTroSdkUiComponentImpl, 28));
        // Feature delegate shared by every feed fragment of this root.
        this.provideMyTicketsFeatureDelegateProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsFeatureDelegate>(galroTroSdkUiComponentImpl, 29));
        // The last id, 30; adding a root binding means adding a field, an initialize() line and a
        // new case.
        this.transfersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TransfersRepository>(galroTroSdkUiComponentImpl, 30));
      }

      /**
       * Each public inject overload hands off to a private injector that sets the type's fields
       * and returns the instance. The returned value is dropped here.
       */
      @Override
      public void inject(BillingAddressView view) {
        injectBillingAddressView(view);
      }

      @Override
      public void inject(BrandToolbarHeaderView view) {
        injectBrandToolbarHeaderView(view);
      }

      /**
       * The only activity injected here; it receives the root-scoped calendar router.
       */
      @Override
      public void inject(CalendarCustomRoutingActivity activity) {
        injectCalendarCustomRoutingActivity(activity);
      }

      /**
       * Workers get their logger through the LifecycleBoundWorker injector before their own fields
       * are set.
       */
      @Override
      public void inject(MyTicketsFetchWorker worker) {
        injectMyTicketsFetchWorker(worker);
      }

    /**
     * Pass-through accessors re-expose SdkComponent values to callers that hold only this
     * component. Each call null-checks, so a missing SDK binding throws here rather than at the
     * caller's use site.
     */
    @Override
    public RxSchedulerFactory2 rxSchedulerFactory2() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
    }

    /**
     * Forwards the SDK's widget image prefetcher unchanged.
     */
    @Override
    public WidgetsImagePrefetcher widgetImageCache() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
    }

    @Override
    public HeaderImagePrefetcher headerImageCache() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
    }

    /**
     * Unlike dayOfEventSgImageLoader(), which forwards the SdkComponent's loader, this returns the
     * root's own memoized SgImageLoader built from the coil ImageLoader.
     */
    @Override
    public SgImageLoader defaultSgImageLoader() {
      return provideSgImageLoader$sdk_api_releaseProvider.get();
    }

    /**
     * Worker injection sets the logger and the event tickets repository.
     */
    @Override
    public void inject(EventTicketsFetchWorker worker) {
      injectEventTicketsFetchWorker(worker);
    }

    /**
     * Injects the barcode handler, secure entry feature and crash reporter.
     */
    @Override
    public void inject(EventTicketMsv msv) {
      injectEventTicketMsv(msv);
    }

    @Override
    public void inject(EventTicketsLargeCardBackgroundView eventTicketsLargeCardBackgroundView) {
      injectEventTicketsLargeCardBackgroundView(eventTicketsLargeCardBackgroundView);
    }

    @Override
    public void inject(EventTicketsLargeCardTextView eventTicketsLargeCardTextView) {
      injectEventTicketsLargeCardTextView(eventTicketsLargeCardTextView);
    }

    @Override
    public void inject(EventTicketsImageBackgroundView eventTicketsImageBackgroundView) {
      injectEventTicketsImageBackgroundView(eventTicketsImageBackgroundView);
    }

    /**
     * The parallax variant has its own injector method, which also sets the sensor translation
     * updater.
     */
    @Override
    public void inject(
        EventTicketsImageBackgroundCustomTicketsParallaxView eventTicketsImageBackgroundCustomTicketsParallaxView) {
      injectEventTicketsImageBackgroundCustomTicketsParallaxView(eventTicketsImageBackgroundCustomTicketsParallaxView);
    }

    @Override
    public void inject(
        EventTicketsImageBackgroundCustomTicketsNoParallaxView eventTicketsImageBackgroundCustomTicketsNoParallaxView) {
      injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(eventTicketsImageBackgroundCustomTicketsNoParallaxView);
    }

    @Override
    public void inject(EventTicketsHeaderView eventTicketsHeaderView) {
      injectEventTicketsHeaderView(eventTicketsHeaderView);
    }

    @Override
    public void inject(EventTicketsBackgroundCustomTicketsView eventTicketsBackgroundCustomTicketsView) {
      injectEventTicketsBackgroundCustomTicketsView(eventTicketsBackgroundCustomTicketsView);
    }

    @Override
    public void inject(GenericContentImageView genericContentImageView) {
      injectGenericContentImageView(genericContentImageView);
    }

    @Override
    public void inject(CarouselItemFeaturedCardView carouselItemFeaturedCardView) {
      injectCarouselItemFeaturedCardView(carouselItemFeaturedCardView);
    }

    @Override
    public void inject(GenericListBannerView genericListBannerView) {
      injectGenericListBannerView(genericListBannerView);
    }

    @Override
    public void inject(GenericListRowItemView genericListRowItemView) {
      injectGenericListRowItemView(genericListRowItemView);
    }

    /**
     * The chat bar gets a chat delegate and a scheduler factory.
     */
    @Override
    public void inject(LiveChatBar liveChatBar) {
      injectLiveChatBar(liveChatBar);
    }

    @Override
    public void inject(MapWidgetLyftView mapWidgetLyftView) {
      injectMapWidgetLyftView(mapWidgetLyftView);
    }

    @Override
    public void inject(MarkdownTextViewLayout markdownTextViewLayout) {
      injectMarkdownTextViewLayout(markdownTextViewLayout);
    }

    /**
     * The membership cards worker gets a logger and a repository.
     */
    @Override
    public void inject(MembershipCardsFetchWorker membershipCardsFetchWorker) {
      injectMembershipCardsFetchWorker(membershipCardsFetchWorker);
    }

    /**
     * Same setters as the membership card component's injector for this view, so either path gives
     * the same result.
     */
    @Override
    public void inject(MembershipCardHeaderView membershipCardHeaderView) {
      injectMembershipCardHeaderView(membershipCardHeaderView);
    }

    /**
     * Sets only the membership card analytics.
     */
    @Override
    public void inject(MembershipCardBottomSheetFragment membershipCardBottomSheetFragment) {
      injectMembershipCardBottomSheetFragment(membershipCardBottomSheetFragment);
    }

    @Override
    public void inject(MyTicketsBuzzfeedCardView myTicketsBuzzfeedCardView) {
      injectMyTicketsBuzzfeedCardView(myTicketsBuzzfeedCardView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedView myTicketsBuzzfeedEventTicketsPointerFeaturedView) {
      injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(myTicketsBuzzfeedEventTicketsPointerFeaturedView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView myTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView) {
      injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(myTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedEventTicketsPointerCompactView myTicketsBuzzfeedEventTicketsPointerCompactView) {
      injectMyTicketsBuzzfeedEventTicketsPointerCompactView(myTicketsBuzzfeedEventTicketsPointerCompactView);
    }

    @Override
    public void inject(MyTicketsBuzzfeedPromptNormalView myTicketsBuzzfeedPromptNormalView) {
      injectMyTicketsBuzzfeedPromptNormalView(myTicketsBuzzfeedPromptNormalView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedTransferIncomingNormalView myTicketsBuzzfeedTransferIncomingNormalView) {
      injectMyTicketsBuzzfeedTransferIncomingNormalView(myTicketsBuzzfeedTransferIncomingNormalView);
    }

    @Override
    public void inject(GalroTroTextInputLayout galroTroTextInputLayout) {
      injectGalroTroTextInputLayout(galroTroTextInputLayout);
    }

    /**
     * Sets the sign-in button's OAuth client.
     */
    @Override
    public void inject(GalroTroSignInButton galroTroSignInButton) {
      injectGalroTroSignInButton(galroTroSignInButton);
    }

    @Override
    public void inject(ViewHolderTicketGroup viewHolderTicketGroup) {
      injectViewHolderTicketGroup(viewHolderTicketGroup);
    }

    @Override
    public void inject(ViewHolderHistory viewHolderHistory) {
      injectViewHolderHistory(viewHolderHistory);
    }

    @Override
    public void inject(TransferSuggestionViewHolder transferSuggestionViewHolder) {
      injectTransferSuggestionViewHolder(transferSuggestionViewHolder);
    }

    @Override
    public void inject(TransferTicketView transferTicketView) {
      injectTransferTicketView(transferTicketView);
    }

    @Override
    public void inject(UserAvatarView userAvatarView) {
      injectUserAvatarView(userAvatarView);
    }

    @Override
    public void inject(GenericImageCardView genericImageCardView) {
      injectGenericImageCardView(genericImageCardView);
    }

    /**
     * Returns the SDK's day-of-event image loader, which is a different source from
     * defaultSgImageLoader().
     */
    @Override
    public SgImageLoader dayOfEventSgImageLoader() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventSgImageLoader());
    }

    /**
     * Forwards the marketplace controller; the ticket sale fragment reads the same accessor.
     */
    @Override
    public MarketplaceController getMarketplaceController() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
    }

    /**
     * Forwards the list-on analytics from the SdkComponent.
     */
    @Override
    public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getListOnGalroTroAnalytics());
    }

    /**
     * Returns a new builder on each call. Each fragment component it builds gets its own
     * navigator, brightness helper, custom tabs controller, location client and default support
     * category, while sharing this root's providers.
     */
    @Override
    public GalroTroFragmentComponent.Builder galroTroFragmentComponentBuilder() {
      return new GalroTroFragmentComponentBuilder(galroTroSdkUiComponentImpl);
    }

    /**
     * The LifecycleBoundWorker logger is set before the worker's own repository, the same
     * parent-first order used for fragments.
     */
    private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(
        MembershipCardsFetchWorker instance) {
      // Null-checked, so a missing logger stops injection before the repository is set.
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
      return instance;
    }

    /**
     * Three setters, each fed from a different source.
     */
    private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
      // The barcode handler slot is filled from the SDK's barcode image loader.
      EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance, Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
      // The secure entry feature comes from the feature delegate module's provide method on every
      // injection, with no caching here.
      EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance, SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
      EventTicketMsv_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Sets the crash reporter and the root's SgImageLoader.
     */
    private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(
        EventTicketsLargeCardBackgroundView instance) {
      EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      // The first such request may trigger building both image loaders.
      EventTicketsLargeCardBackgroundView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * Needs only the SgImageLoader.
     */
    private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(
        EventTicketsLargeCardTextView instance) {
      EventTicketsLargeCardTextView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(
        EventTicketsImageBackgroundView instance) {
      EventTicketsImageBackgroundView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * Reuses the no-parallax type's injector for the crash reporter, image loader and scheduler
     * factory, which shows those fields are declared on the no-parallax type. It then sets the
     * parallax view's own sensor translation updater.
     */
    private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(
        EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
      // Same first three setters as the no-parallax injector below, in the same order.
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      // The only setter that belongs to the parallax type itself.
      EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
      return instance;
    }

    /**
     * Crash reporter, SgImageLoader and rxSchedulerFactory(), in that order.
     */
    private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(
        EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      return instance;
    }

    /**
     * Sets five SdkComponent values after the worker logger.
     */
    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()));
      MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()));
      // The preferences slot receives dayOfEventRepositoryPreferences().
      MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventRepositoryPreferences()));
      MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Sets the logger and then the event tickets repository.
     */
    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
      return instance;
    }

    /**
     * Returns the SDK's set of cache purgers as given; this method neither adds to nor filters the
     * set.
     */
    @Override
    public Set<DayOfEventCachePurger> exposeEventTicketCachePurger() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
    }

    /**
     * Forwards the SDK bridging container, the same one the root's navigator recipe reads.
     */
    @Override
    public SdkLegacyBridgingContainer bridgingContainer() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getBridgingContainer());
    }

    /**
     * Each call returns a new add/edit payment component built straight from this root; it needs
     * no fragment component.
     */
    @Override
    public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent(
        ) {
      return new SdkPaymentMethodsAddEditFragmentComponentImpl(galroTroSdkUiComponentImpl);
    }

    /**
     * Each call returns a new list component, so its helpers are not shared between calls.
     */
    @Override
    public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent() {
      return new SdkPaymentMethodsListFragmentComponentImpl(galroTroSdkUiComponentImpl);
    }

    /**
     * Each call returns a new transactions component, which means a new memoized controller.
     */
    @Override
    public TransactionsFragmentComponent getTransactionsFragmentComponent() {
      return new TransactionsFragmentComponentImpl(galroTroSdkUiComponentImpl);
    }

    /**
     * Sets the scheduler factory, the auth controller and the router.
     */
    private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(
        CalendarCustomRoutingActivity instance) {
      CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      // The router is root-scoped (id 0), so every injected calendar activity receives the same
      // CalendarRouter instance that event tickets fragments get.
      CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, provideCalendarRouter$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Sets only the logger.
     */
    private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
      BillingAddressView_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      return instance;
    }

    /**
     * Sets only the resources helper.
     */
    private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
      BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      return instance;
    }

    /**
     * These overloads for barcode, generic content, feed ingestion and header, order status,
     * carousel item, transferable ticket and recipient item views have empty bodies. Those types
     * receive no members from this component, so calling inject on them has no effect.
     */
    @Override
    public void inject(EventTicketsBarcodeRectangleGateView eventTicketsBarcodeRectangleGateView) {
    }

    @Override
    public void inject(EventTicketsBarcodeRectangleView eventTicketsBarcodeRectangleView) {
    }

    @Override
    public void inject(EventTicketsBarcodeSquareView eventTicketsBarcodeSquareView) {
    }

    @Override
    public void inject(GenericContentButtonView genericContentButtonView) {
    }

    @Override
    public void inject(GenericContentHeadlineView genericContentHeadlineView) {
    }

    @Override
    public void inject(GenericContentKeylineView genericContentKeylineView) {
    }

    @Override
    public void inject(GenericContentLabelValueView genericContentLabelValueView) {
    }

    @Override
    public void inject(GenericContentLabelView genericContentLabelView) {
    }

    @Override
    public void inject(GenericContentLineItemNormalView genericContentLineItemNormalView) {
    }

    @Override
    public void inject(GenericContentLineItemTotalView genericContentLineItemTotalView) {
    }

    @Override
    public void inject(GenericContentParagraphView genericContentParagraphView) {
    }

    @Override
    public void inject(MyTicketsBuzzfeedIngestionView myTicketsBuzzfeedIngestionView) {
    }

    @Override
    public void inject(MyTicketsBuzzfeedListVerticalHeaderView myTicketsBuzzfeedListVerticalHeaderView) {
    }

    @Override
    public void inject(OrderStatusHeaderCardView orderStatusHeaderCardView) {
    }

    @Override
    public void inject(OrderStatusHeaderView orderStatusHeaderView) {
    }

    @Override
    public void inject(OrderStatusMultipleParentView orderStatusMultipleParentView) {
    }

    @Override
    public void inject(TicketsCarouselItemView ticketsCarouselItemView) {
    }

    @Override
    public void inject(TransferableTicketView transferableTicketView) {
    }

    @Override
    public void inject(TransferRecipientItemView transferRecipientItemView) {
    }

    @Override
    public void inject(TransferRecipientParsedItemView transferRecipientParsedItemView) {
    }

    /**
     * Sets only the resources helper.
     */
    private EventTicketsHeaderView injectEventTicketsHeaderView(EventTicketsHeaderView instance) {
      EventTicketsHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      return instance;
    }

    /**
     * Sets only the crash reporter.
     */
    private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(
        EventTicketsBackgroundCustomTicketsView instance) {
      EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Sets the root's SgImageLoader.
     */
    private GenericContentImageView injectGenericContentImageView(GenericContentImageView instance) {
      GenericContentImageView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private CarouselItemFeaturedCardView injectCarouselItemFeaturedCardView(
        CarouselItemFeaturedCardView instance) {
      CarouselItemFeaturedCardView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private GenericListBannerView injectGenericListBannerView(GenericListBannerView instance) {
      GenericListBannerView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * A row view gets an image loader, a feature switch, tracking and a scheduler factory.
     */
    private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView instance) {
      GenericListRowItemView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      // Root-scoped feature switch, so every row view shares one instance.
      GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(instance, provideDayOfEventFeatureSwitch$sdk_releaseProvider.get());
      // Root-scoped tracking, the same instance given to generic list and event tickets fragments.
      GenericListRowItemView_MembersInjector.injectDayOfEventTracking(instance, provideDummyDayOfEventTrackingProvider.get());
      // Uses rxSchedulerFactory2(); other views here take rxSchedulerFactory().
      GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      return instance;
    }

    /**
     * Two setters: a chat delegate and a scheduler factory.
     */
    private LiveChatBar injectLiveChatBar(LiveChatBar instance) {
      // The chat feature delegate is produced by the CX module's provide method on each injection,
      // with no provider caching it.
      LiveChatBar_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
      LiveChatBar_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      return instance;
    }

    /**
     * The map widget view's only setter receives the root's SgImageLoader.
     */
    private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView instance) {
      MapWidgetLyftView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * Sets the SDK's markdown text processor.
     */
    private MarkdownTextViewLayout injectMarkdownTextViewLayout(MarkdownTextViewLayout instance) {
      MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
      return instance;
    }

    /**
     * Image loader and resources helper, both from the SdkComponent.
     */
    private MembershipCardHeaderView injectMembershipCardHeaderView(
        MembershipCardHeaderView instance) {
      // Uses the SDK's day-of-event image loader, not the root's SgImageLoader.
      MembershipCardHeaderView_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventSgImageLoader()));
      MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      return instance;
    }

    /**
     * Sets only analytics.
     */
    private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
        MembershipCardBottomSheetFragment instance) {
      // The analytics come from the module's provide method on every injection, uncached.
      MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
      return instance;
    }

    /**
     * Resources helper first, then the SgImageLoader.
     */
    private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(
        MyTicketsBuzzfeedCardView instance) {
      MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      MyTicketsBuzzfeedCardView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * The crash reporter setter comes from the base pointer-featured view's injector, which the
     * featured and the featured-custom-tickets views both use.
     */
    private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
      MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Same single setter as the plain featured view.
     */
    private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
      MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Sets only the SgImageLoader.
     */
    private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(
        MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
      MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * Sets only the SgImageLoader.
     */
    private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(
        MyTicketsBuzzfeedPromptNormalView instance) {
      MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(
        MyTicketsBuzzfeedTransferIncomingNormalView instance) {
      MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * Sets only the logger.
     */
    private GalroTroTextInputLayout injectGalroTroTextInputLayout(GalroTroTextInputLayout instance) {
      GalroTroTextInputLayout_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      return instance;
    }

    /**
     * Sets only the OAuth client.
     */
    private GalroTroSignInButton injectGalroTroSignInButton(GalroTroSignInButton instance) {
      GalroTroSignInButton_MembersInjector.injectOAuthClient(instance, Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
      return instance;
    }

    /**
     * The ticket group view holder's single setter receives the root's SgImageLoader.
     */
    private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup instance) {
      ViewHolderTicketGroup_MembersInjector.injectPicasso(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * Sets only the crash reporter.
     */
    private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory instance) {
      ViewHolderHistory_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Sets only the SgImageLoader.
     */
    private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(
        TransferSuggestionViewHolder instance) {
      TransferSuggestionViewHolder_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private TransferTicketView injectTransferTicketView(TransferTicketView instance) {
      TransferTicketView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private UserAvatarView injectUserAvatarView(UserAvatarView instance) {
      UserAvatarView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private GenericImageCardView injectGenericImageCardView(GenericImageCardView instance) {
      GenericImageCardView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * A single provider class for all thirty-one root bindings, selected by ids 0 to 30. Each case
     * calls one module provide method with module instances and SdkComponent values taken from the
     * root. Cases with a dependency read another provider field, so that dependency is created and
     * cached on demand.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      /**
       * Fixed per provider; it picks the case in get().
       */
      private final int id;

      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.id = id;
      }

      /**
       * Runs only when the wrapping DoubleCheck or SingleCheck has no stored value yet.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases are numbered by id, not by the order of the field assignments in initialize().
        switch (id) {
          // Built from the compat module alone.
          case 0:
          return (T) SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(galroTroSdkUiComponentImpl.sdkCompatModule);

          // The first get() here calls the image loader provider, which has not run yet, so case 2
          // executes inside this call. Its result is stored by SingleCheck before the
          // SgImageLoader is built around it.
          case 1:
          return (T) SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory.provideSgImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()), galroTroSdkUiComponentImpl.provideImageLoader$sdk_api_releaseProvider.get());

          // Needs only the SDK context.
          case 2:
          return (T) SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory.provideImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          // Ids 3, 4 and 5 each take just one module.
          case 3:
          return (T) SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory.provideDayOfEventFeatureSwitch$sdk_release(galroTroSdkUiComponentImpl.sdkFeatureSwitchModule);

          case 4:
          return (T) SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory.provideDummyDayOfEventTracking(galroTroSdkUiComponentImpl.sdkDummyTrackingModule);

          case 5:
          return (T) SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory.provideOrderStatusAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          // Reads the four router providers (ids 7 to 10) and passes their cached values into the
          // container.
          case 6:
          return (T) SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, galroTroSdkUiComponentImpl.provideDayOfEventRouter$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.provideTransferRouter$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.provideTransferAcceptRouter$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.provideTicketSaleRouter$sdk_releaseProvider.get());

          // The main router needs the SDK context and OAuth client; the other three routers need
          // only the context.
          case 7:
          return (T) SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.oAuthClient()));

          // Transfer router, built from the routing module and context.
          case 8:
          return (T) SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory.provideTransferRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 9:
          return (T) SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory.provideTransferAcceptRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          case 10:
          return (T) SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory.provideTicketSaleRouter$sdk_release(galroTroSdkUiComponentImpl.sdkRoutingModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          // Most analytics cases pass only the analytics module.
          case 11:
          return (T) SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory.provideContactSupportAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          // Generic content analytics take the event ticket analytics from id 13, so requesting id
          // 12 first also creates and caches id 13.
          case 12:
          return (T) SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule, galroTroSdkUiComponentImpl.provideEventTicketAnalytics$sdk_releaseProvider.get());

          case 13:
          return (T) SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory.provideEventTicketAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          case 14:
          return (T) SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory.providePayoutMethodAnalyticsTwo$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          // Combines the SDK bridging container with the factory from id 16.
          case 15:
          return (T) SdkUiNavigablesModule_ProvideNavigatorFactory.provideNavigator(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.getBridgingContainer()), galroTroSdkUiComponentImpl.provideNavigatorFactoryProvider.get());

          // Takes no arguments, so nothing from the root is read.
          case 16:
          return (T) SdkUiNavigablesModule_ProvideNavigatorFactoryFactory.provideNavigatorFactory();

          // Ids 17 and 18 are more analytics from the same module.
          case 17:
          return (T) SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory.provideTicketSaleAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          // The transfer decline recipe returns the type the field declares as
          // TransferCancelAnalytics.
          case 18:
          return (T) SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule);

          // Weather attribution from the widget module.
          case 19:
          return (T) SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory.provideWeatherAttribution$sdk_release(galroTroSdkUiComponentImpl.sdkWidgetModule);

          case 20:
          return (T) SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory.provideCalendarPreferences$sdk_release(galroTroSdkUiComponentImpl.sdkCompatModule);

          case 21:
          return (T) SdkCompatModule_ProvideCalendarSelectNotifierFactory.provideCalendarSelectNotifier(galroTroSdkUiComponentImpl.sdkCompatModule);

          // MediaPlayer from the compat module; DoubleCheck makes it one per root.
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

          // Feature delegate from its own module.
          case 29:
          return (T) SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.provideMyTicketsFeatureDelegate(galroTroSdkUiComponentImpl.sdkMyTicketsFeatureDelegateModule);

          // Built from the core API and the SDK API. The root-level DoubleCheck makes this the one
          // repository shared by every transfer ViewModel.
          case 30:
          return (T) SdkTransferInitiationModule_TransfersRepositoryFactory.transfersRepository(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.sdkApi()));

          // Any id outside 0 to 30 fails here.
          default: throw new AssertionError(id);
        }
      }
    }
    }

  // Middle tier, one per built fragment component. It holds the caller-supplied support navigator
  // delegate, a new TransfersModule and five DoubleCheck providers scoped to this instance. It
  // injects the shared fragments directly and creates per-screen components, passing both itself
  // and the root so screens can reach either level's providers.
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {

    /**
     * Self-reference passed to this component's SwitchingProviders and to child components.
     */
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    /**
     * Never null, because the builder enforces it. It is returned as-is by
     * getDelegatingSupportInfoNavigator() and injected into the contact support fragments, so they
     * all share the caller's object.
     */
    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    /**
     * Read only by payoutMethodController(); a new module arrives with each build().
     */
    private final TransfersModule transfersModule;

    /**
     * Default support category, read by the navigator recipe.
     */
    private Provider<SupportCategory> provideDefaultSupportCategoryProvider;

    /**
     * Custom tabs controller shared by the fragments under this component.
     */
    private Provider<CustomTabsController> provideChromeCustomTabControllerProvider;

    /**
     * Read directly by child components' recipes and injectors, so one navigator serves every
     * screen under this fragment component.
     */
    private Provider<DayOfEventNavigator> provideDayOfEventNavigatorProvider;

    /**
     * Brightness helper shared by the event tickets and carousel presenters.
     */
    private Provider<ScheduleBrightnessHelper> provideScheduleBrightnessHelperProvider;

    /**
     * Location client injected into the event tickets fragment and passed into the map widget
     * controller.
     */
    private Provider<MapWidgetLocationClient> provideLocationClientProvider;

    /**
     * The builder always passes a new TransfersModule and the delegate it checked.
     */
    private GalroTroFragmentComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        TransfersModule transfersModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;

      // Providers are created last, after all three fields are set.
      initialize(transfersModuleParam, supportInfoNavigatorDelegateParam);

    }

    /**
     * Unscoped: each call runs the support module's provide method with the SDK context, and the
     * navigator recipe calls it three times.
     */
    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));
    }

    /**
     * Built from the logger on every call; only rxBinder() uses it.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
    }

    /**
     * Runs both provide methods again on every call, with no caching, so each fragment's binder is
     * obtained separately.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    /**
     * Each call builds a listener over the SDK's update notifier.
     */
    private TransfersListener transfersListener() {
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventUpdateNotifier()));
    }

    /**
     * Built from the scoped DayOfEventNavigator; the first call builds that navigator if no screen
     * has done so yet.
     */
    private TransfersNavigator transfersNavigator() {
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(provideDayOfEventNavigatorProvider.get());
    }

    /**
     * Uses this component's TransfersModule and the SDK payout methods store; each call goes
     * through the provide method again.
     */
    private PayoutMethodController payoutMethodController() {
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPayoutMethodsStore()));
    }

    /**
     * Only creates providers; nothing is built until a get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TransfersModule transfersModuleParam,
        final DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      // Id 2 is assigned before the navigator (id 1), whose recipe reads it.
      this.provideDefaultSupportCategoryProvider = DoubleCheck.provider(new SwitchingProvider<SupportCategory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 2));
      this.provideChromeCustomTabControllerProvider = DoubleCheck.provider(new SwitchingProvider<CustomTabsController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 0));
      // On the first get(), case 1 asks the root for the router container (root id 6, which builds
      // root ids 7 to 10), asks the CX module for a help center navigator and a chat delegate,
      // calls sdkSupportEmailTransformer() three times, and reads this component's default support
      // category. The resulting navigator is then cached here.
      this.provideDayOfEventNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventNavigator>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 1));
      // The brightness helper needs only rxSchedulerFactory2().
      this.provideScheduleBrightnessHelperProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleBrightnessHelper>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 3));
      // The location client recipe takes no arguments.
      this.provideLocationClientProvider = DoubleCheck.provider(new SwitchingProvider<MapWidgetLocationClient>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, 4));
    }

    /**
     * The inject overloads below delegate to private injectors, one per fragment type.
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

    /**
     * GalroTroFragment gets the same navigator instance in two slots.
     */
    @Override
    public void inject(GalroTroFragment fragment) {
      injectGalroTroFragment(fragment);
    }

    /**
     * Builders are returned for the four screens whose components take modules; the other screens
     * get their component directly.
     */
    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
      return new EventTicketsFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
      return new TicketsCarouselFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Returns a new builder each call.
     */
    @Override
    public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
      return new TicketScreenshotFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
      return new TransferAcceptFragmentComponentBuilder(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Returns the delegate the caller supplied to the builder.
     */
    @Override
    public DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator() {
      return supportInfoNavigatorDelegate;
    }

    /**
     * Each call returns a new support component tied to this fragment component, and therefore to
     * its delegate.
     */
    @Override
    public ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent(
        ) {
      return new ContactSupportSelectMethodFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Each call returns a new category component with its own cached factory.
     */
    @Override
    public ContactSupportSelectCategoryFragmentComponent newContactSupportSelectCategoryFragmentComponent(
        ) {
      return new ContactSupportSelectCategoryFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Each call returns a new membership card component.
     */
    @Override
    public MembershipCardComponent membershipCardComponent() {
      return new MembershipCardComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Each call returns a new feed component with its own four memoized objects.
     */
    @Override
    public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
      return new MyTicketsBuzzfeedFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Each transfer accessor creates a new component on every call, so its cached ViewModel
     * factory lasts only as long as the caller keeps that component.
     */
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

    /**
     * Same pattern as the other transfer accessors.
     */
    @Override
    public TransferSummaryComponent transferSummaryComponent() {
      return new TransferSummaryComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl);
    }

    /**
     * Sets no BaseGalroTroFragment logger; the dialog gets four values, starting with analytics.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      // Root-scoped order status analytics.
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideOrderStatusAnalytics$sdk_releaseProvider.get());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, provideChromeCustomTabControllerProvider.get());
      // The scoped DayOfEventNavigator also fills the authenticated redirector slot, so one
      // instance plays both roles.
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, provideDayOfEventNavigatorProvider.get());
      return instance;
    }

    /**
     * Only the base logger is set; the topic fragment gets nothing else from this component.
     */
    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      return instance;
    }

    /**
     * Same three setters as the select-method component's injector, so injecting through either
     * path gives equal results.
     */
    private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
        ContactSupportSelectMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Receives this component's delegate directly.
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
      // The navigator doubles as the authenticated redirector, the same cached instance
      // GalroTroFragment receives.
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, provideDayOfEventNavigatorProvider.get());
      // Root-scoped tracking shared with row views and event tickets fragments.
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponentImpl.provideDummyDayOfEventTrackingProvider.get());
      // Null-checked; a missing scheduler factory stops injection before analytics are set.
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideGenericContentAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * The redirector fragment gets the base logger plus three fields.
     */
    private AuthenticatedRedirectorFragment injectAuthenticatedRedirectorFragment(
        AuthenticatedRedirectorFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // Setter names on this fragment carry a Set prefix; the scheduler factory is
      // rxSchedulerFactory2().
      AuthenticatedRedirectorFragment_MembersInjector.injectSetRx2SchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      // Analytics come from the analytics module's provide method on every injection.
      AuthenticatedRedirectorFragment_MembersInjector.injectSetAnalytics(instance, SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory.provideAuthenticatedRedirectAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule));
      // The single-use token controller comes from the SdkComponent.
      AuthenticatedRedirectorFragment_MembersInjector.injectSetSingleUseTokenController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authSingleUseTokenController()));
      return instance;
    }

    /**
     * Sets the logger and then six fragment fields.
     */
    private PhoneVerificationFragment injectPhoneVerificationFragment(
        PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      // The slot named RxSched takes rxSchedulerFactory().
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      // rxBinder() is called per injection, so this fragment's binder is its own.
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    /**
     * Payout method fragment: logger, store, binder, auth and logout controllers, navigator and
     * analytics.
     */
    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The payout methods store is the same SDK accessor payoutMethodController() reads.
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      // The navigator here is the root-scoped Navigator from the bridging container, not the
      // fragment-scoped DayOfEventNavigator.
      PayoutMethodFragment_MembersInjector.injectNavigator(instance, galroTroSdkUiComponentImpl.provideNavigatorProvider.get());
      PayoutMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.providePayoutMethodAnalyticsTwo$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Sets the logger, analytics and the root's SgImageLoader.
     */
    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.providePayoutMethodAnalyticsTwo$sdk_releaseProvider.get());
      // The root's SgImageLoader, shared with every view that takes it.
      PayoutMethodSelectFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponentImpl.provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * Sets the logger and analytics only.
     */
    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.providePayoutMethodAnalyticsTwo$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Sets the logger, auth controller, scheduler factory and analytics.
     */
    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      // The slot named RxSched takes rxSchedulerFactory().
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
      // The TicketScreenFragment auth controller slot is filled from authLogoutController().
      TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      TicketSaleFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.getMarketplaceController()));
      TicketSaleFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()));
      // A binder obtained for this injection, not shared.
      TicketSaleFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      TicketSaleFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideTicketSaleAnalytics$sdk_releaseProvider.get());
      TicketSaleFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      // The fragment-scoped DayOfEventNavigator drives the main flow.
      TicketSaleFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
      // The payout update slot takes the root-scoped Navigator instead.
      TicketSaleFragment_MembersInjector.injectPayoutUpdateNavigator(instance, galroTroSdkUiComponentImpl.provideNavigatorProvider.get());
      // The root's SgImageLoader.
      TicketSaleFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponentImpl.provideSgImageLoader$sdk_api_releaseProvider.get());
      TicketSaleFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Recipe holder for the five fragment-scoped bindings, ids 0 to 4.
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
        // Runs once per id and component, because each provider is DoubleCheck-wrapped.
        switch (id) {
          // The custom tabs controller needs only the SDK context.
          case 0:
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory.provideChromeCustomTabController(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          // Passes sdkSupportEmailTransformer() into three separate parameter slots; each is its
          // own call to the provide method.
          case 1:
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory.provideDayOfEventNavigator(galroTroSdkUiComponentImpl.provideDayOfEventRouterContainer$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.sdkDummyCxModule.provideHelpCenterNavigator$support_sdk_release(), SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponentImpl.sdkDummyCxModule), galroTroFragmentComponentImpl.sdkSupportEmailTransformer(), galroTroFragmentComponentImpl.sdkSupportEmailTransformer(), galroTroFragmentComponentImpl.sdkSupportEmailTransformer(), galroTroFragmentComponentImpl.provideDefaultSupportCategoryProvider.get());

          // The default support category is derived from the SDK context.
          case 2:
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory.provideDefaultSupportCategory(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));

          // The brightness helper takes rxSchedulerFactory2().
          case 3:
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          // Takes no arguments.
          case 4:
          return (T) DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();

          // Any id outside 0 to 4 fails here.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Sets the logger, then five fragment fields.
     */
    private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // First use here may build the whole navigator chain described at its provider.
      GalroTroFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
      // The work manager comes from the SdkComponent.
      GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.galroTroWorkManager()));
      GalroTroFragment_MembersInjector.injectCustomTabsController(instance, provideChromeCustomTabControllerProvider.get());
      // The same cached navigator again, now as the authenticated redirector.
      GalroTroFragment_MembersInjector.injectAuthenticatedRedirector(instance, provideDayOfEventNavigatorProvider.get());
      GalroTroFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }
  }

  // Collects the one required value, the support navigator delegate; build() fails if it was never
  // set.
  private static final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    /**
     * Null until the setter is called; build() checks it.
     */
    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private GalroTroFragmentComponentBuilder(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
    }

    /**
     * Returns this builder so calls can be chained.
     */
    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // Rejects null at once with NullPointerException; a later call replaces an earlier value.
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    /**
     * Validates, then constructs the component.
     */
    @Override
    public GalroTroFragmentComponent build() {
      // Throws IllegalStateException naming DelegatingSupportInfoNavigator when the setter was
      // skipped.
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      // A new TransfersModule is created per build.
      return new GalroTroFragmentComponentImpl(galroTroSdkUiComponentImpl, new TransfersModule(), supportInfoNavigatorDelegate);
    }
  }

  // Injects the payment methods list fragment. Built straight from the root, it has no providers
  // of its own, so every injection fetches its values anew.
  private static final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    private final SdkPaymentMethodsListFragmentComponentImpl sdkPaymentMethodsListFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private SdkPaymentMethodsListFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
    }

    /**
     * This component has no fragment component parent, so it carries its own binder helpers, built
     * the same way.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
    }

    /**
     * Each call builds a binder over a newly obtained tracker.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment) {
      injectSdkPaymentMethodsListFragment(sdkPaymentMethodsListFragment);
    }

    /**
     * Sets the logger, then five fragment fields.
     */
    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(
        SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()));
      // Takes sdkAuthController(), a different SdkComponent accessor from the authController()
      // most fragments here receive.
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.sdkAuthController()));
      // A binder obtained per injection.
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()));
      // The analytics callback is the SDK's payment method analytics, shared with the add/edit
      // injector.
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  // Owns its module, created in the constructor. The presenter is built fresh on every injection
  // because no provider caches it.
  private static final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final SdkPaymentMethodsAddEditFragmentComponentImpl sdkPaymentMethodsAddEditFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    /**
     * Created once per component; callers cannot supply it.
     */
    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule;

    private SdkPaymentMethodsAddEditFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      // Created inline, so every component has its own module.
      this.sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();
    }

    /**
     * Six SdkComponent values go into the presenter, each null-checked on every call.
     */
    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment sdkPaymentMethodsAddEditFragment) {
      injectSdkPaymentMethodsAddEditFragment(sdkPaymentMethodsAddEditFragment);
    }

    /**
     * Sets the logger, the presenter and the analytics callback.
     */
    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(
        SdkPaymentMethodsAddEditFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // A new presenter per injection.
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  // Injects the my-tickets feed fragment. It creates its two modules itself and memoizes four
  // objects: the presenter and the ingestions, prompts and transfer-accept controllers the
  // presenter depends on.
  private static final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {

    private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl = this;

    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Read by the presenter recipe, id 0.
     */
    private final MyTicketsMvpModule myTicketsMvpModule;

    private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule;

    private Provider<MyTicketsIngestionsController> provideIngestionsControllerProvider;

    private Provider<MyTicketsPromptController> providePromptsControllerProvider;

    private Provider<MyTicketsTransferAcceptController> provideMyTicketsTransferAcceptControllerProvider;

    /**
     * DoubleCheck-wrapped; its recipe reads the three controller providers.
     */
    private Provider<MyTicketsPresenter> providePresenterProvider;

    /**
     * Built directly by the fragment component, with no builder.
     */
    private MyTicketsBuzzfeedFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      // Modules are created here rather than passed in, so no caller can substitute them.
      this.myTicketsMvpModule = new MyTicketsMvpModule();
      // Read by the three controller recipes.
      this.myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();

      initialize();

    }

    /**
     * Recipe holder for ids 0 to 3.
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

      /**
       * Runs once per id per component under DoubleCheck.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Id 0 depends on ids 1 to 3; none of those depend on id 0.
        switch (id) {
          case 0:
          // The first presenter request pulls ids 1, 2 and 3 through their DoubleCheck providers,
          // so each controller is built once and shared with any later request in this component.
          // It also takes the fragment-scoped navigator and eight SdkComponent values.
          return (T) MyTicketsMvpModule_ProvidePresenterFactory.providePresenter(myTicketsBuzzfeedFragmentComponentImpl.myTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.myTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.myTicketsBuzzfeedController()), galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()), myTicketsBuzzfeedFragmentComponentImpl.provideIngestionsControllerProvider.get(), myTicketsBuzzfeedFragmentComponentImpl.providePromptsControllerProvider.get(), myTicketsBuzzfeedFragmentComponentImpl.provideMyTicketsTransferAcceptControllerProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventUpdateNotifier()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.transitions()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          case 1:
          // The ingestions controller takes the core API and crash reporter.
          return (T) MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.provideIngestionsController(myTicketsBuzzfeedFragmentComponentImpl.myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));

          case 2:
          // The prompts controller takes the root's analytics and calls the root's unscoped compat
          // prompt client helper.
          return (T) MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.providePromptsController(myTicketsBuzzfeedFragmentComponentImpl.myTicketsBuzzfeedFragmentModule, galroTroSdkUiComponentImpl.provideMyTicketsPromptControllerAnalytics$sdk_releaseProvider.get(), galroTroSdkUiComponentImpl.dayOfEventCompatPromptClient());

          case 3:
          // Uses rxSchedulerFactory() and the root-scoped accept/decline analytics.
          return (T) MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.provideMyTicketsTransferAcceptController(myTicketsBuzzfeedFragmentComponentImpl.myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()), galroTroSdkUiComponentImpl.provideTransferAcceptDeclineAnalytics$sdk_releaseProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Controllers (ids 1 to 3) are assigned before the presenter (id 0) that reads them. Since
     * recipes run lazily, the real need is only that all four fields are set before the first
     * get().
     */
    private void initialize() {
      this.provideIngestionsControllerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsIngestionsController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 1));
      this.providePromptsControllerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsPromptController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 2));
      this.provideMyTicketsTransferAcceptControllerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsTransferAcceptController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 3));
      // Presenter provider last; it is first used by injection.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, myTicketsBuzzfeedFragmentComponentImpl, 0));
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(MyTicketsBuzzfeedFragment myTicketsBuzzfeedFragment) {
      injectMyTicketsBuzzfeedFragment(myTicketsBuzzfeedFragment);
    }

    /**
     * Sets the logger, then eight fragment fields.
     */
    private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(
        MyTicketsBuzzfeedFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The first injection triggers the presenter chain.
      MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideMyTicketsAnalytics$sdk_releaseProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      // Root-scoped router, shared by every feed fragment of this root.
      MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponentImpl.provideMyTicketsRouter$sdk_releaseProvider.get());
      // Root-scoped feature delegate.
      MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, galroTroSdkUiComponentImpl.provideMyTicketsFeatureDelegateProvider.get());
      // The fragment-scoped navigator, the same one the presenter received.
      MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()));
      MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      return instance;
    }
  }
  // Injects the event tickets fragment, the largest injection here. It owns four modules and
  // memoizes the presenter, a presenter scheduler, the map widget stack and a transformer
  // scheduler. It mixes root-scoped calendar, analytics and media player values with
  // fragment-scoped navigator, location and brightness values.
  private static final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl = this;

    /**
     * Read by the presenter and presenter scheduler recipes.
     */
    private final EventTicketsMvpModule eventTicketsMvpModule;

    private final EventTicketsFragmentModule eventTicketsFragmentModule;

    /**
     * Read by the map widget controller and interactor recipes.
     */
    private final MapWidgetModule mapWidgetModule;

    /**
     * Read by the directions helpers and the API recipe.
     */
    private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

    private Provider<EventTicketsTransferSellControllerImpl> provideEventTicketsTransferSellControllerProvider;

    /**
     * A Scheduler separate from rxSchedulerFactory2(), handed to the presenter.
     */
    private Provider<Scheduler> providePresenterSchedulerProvider;

    private Provider<EventTicketsPresenter> providePresenterProvider;

    /**
     * The one memoized point in the directions chain.
     */
    private Provider<GoogleMapsDirectionsApi> provideGoogleMapsDirectionsApiProvider;

    private Provider<MapWidgetInteractor> provideMapWidgetInteractorProvider;

    private Provider<MapWidgetController> provideMapWidgetControllerProvider;

    /**
     * A second Scheduler binding, distinguished from the presenter scheduler only by its provider
     * field.
     */
    private Provider<Scheduler> provideEpoxyTransformerSchedulerProvider;

    /**
     * The builder always passes four new modules.
     */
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

      initialize(eventTicketsMvpModuleParam, eventTicketsFragmentModuleParam, mapWidgetModuleParam, googleMapsDirectionsModuleParam);

    }

    /**
     * Unscoped; only the Retrofit helper calls it.
     */
    private OkHttpClient directionsOkHttpClient() {
      return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.context()));
    }

    /**
     * Combines the client with rxSchedulerFactory2(). It is unscoped, but it is reached only from
     * recipe id 5, whose DoubleCheck makes the chain run once per component.
     */
    private Retrofit directionsRetrofit() {
      return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
    }

    /**
     * Builds the directions service from the Retrofit helper; called only from recipe id 5.
     */
    private GoogleMapsDirectionsService googleMapsDirectionsService() {
      return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
    }

    /**
     * Each provider is assigned before any provider that reads it: the scheduler (id 2) before the
     * presenter (id 0), and the directions API (id 5) before the interactor (id 4) before the
     * controller (id 3).
     */
    private void initialize(final EventTicketsMvpModule eventTicketsMvpModuleParam, final EventTicketsFragmentModule eventTicketsFragmentModuleParam, final MapWidgetModule mapWidgetModuleParam, final GoogleMapsDirectionsModule googleMapsDirectionsModuleParam) {
      this.provideEventTicketsTransferSellControllerProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsTransferSellControllerImpl>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 1));
      this.providePresenterSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 2));
      // The presenter provider reads the presenter scheduler provider assigned just above.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsPresenter>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 0));
      // The directions API comes first in the map widget chain.
      this.provideGoogleMapsDirectionsApiProvider = DoubleCheck.provider(new SwitchingProvider<GoogleMapsDirectionsApi>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 5));
      this.provideMapWidgetInteractorProvider = DoubleCheck.provider(new SwitchingProvider<MapWidgetInteractor>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 4));
      this.provideMapWidgetControllerProvider = DoubleCheck.provider(new SwitchingProvider<MapWidgetController>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 3));
      this.provideEpoxyTransformerSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, eventTicketsFragmentComponentImpl, 6));
    }

    @Override
    public void inject(EventTicketsFragment target) {
      injectEventTicketsFragment(target);
    }

    private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The first call builds the presenter, including its scheduler.
      EventTicketsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      EventTicketsFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideEventTicketAnalytics$sdk_releaseProvider.get());
      EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, galroTroSdkUiComponentImpl.provideTicketSaleAnalytics$sdk_releaseProvider.get());
      // The fragment gets rxSchedulerFactory2(), the same source the presenter uses.
      EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      // Root-scoped calendar preferences.
      EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, galroTroSdkUiComponentImpl.provideCalendarPreferences$sdk_releaseProvider.get());
      // The root-scoped calendar router, also given to the calendar routing activity.
      EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, galroTroSdkUiComponentImpl.provideCalendarRouter$sdk_releaseProvider.get());
      EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, galroTroSdkUiComponentImpl.provideCalendarSelectNotifierProvider.get());
      // Fragment-scoped custom tabs controller.
      EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, galroTroFragmentComponentImpl.provideChromeCustomTabControllerProvider.get());
      // The first get() runs id 3, which asks for the interactor (id 4), which asks for the
      // directions API (id 5). That builds the OkHttp client, Retrofit and service through the
      // three helpers. The controller also takes the fragment-scoped location client that is
      // injected separately two steps later, so both see the same client.
      EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, provideMapWidgetControllerProvider.get());
      // The same location client instance the map widget controller received.
      EventTicketsFragment_MembersInjector.injectLocationClient(instance, galroTroFragmentComponentImpl.provideLocationClientProvider.get());
      EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get());
      // The sensor translation updater comes from the SdkComponent, as it does for the parallax
      // view.
      EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.sensorTranslationUpdater()));
      EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponentImpl.provideDummyDayOfEventTrackingProvider.get());
      // The root-scoped MediaPlayer, so every event tickets fragment of this root receives the
      // same instance.
      EventTicketsFragment_MembersInjector.injectMediaPlayer(instance, galroTroSdkUiComponentImpl.provideMediaPlayerProvider.get());
      EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, galroTroFragmentComponentImpl.provideScheduleBrightnessHelperProvider.get());
      // The transformer scheduler, id 6, built on first injection.
      EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, provideEpoxyTransformerSchedulerProvider.get());
      // The disk cache slot is filled from the SdkComponent accessor of the same name.
      EventTicketsFragment_MembersInjector.injectSnapchatDiskCache(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.snapchatDiskCache()));
      return instance;
    }

    /**
     * Recipe holder for ids 0 to 6.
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
        switch (id) {
          case 0:
          // The presenter gets the scheduler from id 2 in addition to the rxSchedulerFactory2
          // scheduler factory.
          return (T) EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsFragmentComponentImpl.eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.eventTicketsRepository()), galroTroSdkUiComponentImpl.provideEventTicketAnalytics$sdk_releaseProvider.get(), galroTroFragmentComponentImpl.provideDayOfEventNavigatorProvider.get(), galroTroFragmentComponentImpl.provideScheduleBrightnessHelperProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()), eventTicketsFragmentComponentImpl.providePresenterSchedulerProvider.get());

          case 1:
          return (T) EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentComponentImpl.eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authLogoutController()), galroTroSdkUiComponentImpl.provideTransferDeclineAnalytics$sdk_releaseProvider.get());

          case 2:
          // Built from the MVP module alone.
          return (T) EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsFragmentComponentImpl.eventTicketsMvpModule);

          case 3:
          // Needs the interactor, the fragment's location client, network status and a scheduler
          // factory.
          return (T) MapWidgetModule_ProvideMapWidgetControllerFactory.provideMapWidgetController(eventTicketsFragmentComponentImpl.mapWidgetModule, eventTicketsFragmentComponentImpl.provideMapWidgetInteractorProvider.get(), galroTroFragmentComponentImpl.provideLocationClientProvider.get(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));

          case 4:
          // The interactor wraps the directions API from id 5.
          return (T) MapWidgetModule_ProvideMapWidgetInteractorFactory.provideMapWidgetInteractor(eventTicketsFragmentComponentImpl.mapWidgetModule, eventTicketsFragmentComponentImpl.provideGoogleMapsDirectionsApiProvider.get());

          case 5:
          // Calls the service helper, which triggers the Retrofit and OkHttp helpers in turn.
          return (T) GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.provideGoogleMapsDirectionsApi(eventTicketsFragmentComponentImpl.googleMapsDirectionsModule, eventTicketsFragmentComponentImpl.googleMapsDirectionsService());

          case 6:
          // Built from the fragment module alone.
          return (T) EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory.provideEpoxyTransformerScheduler(eventTicketsFragmentComponentImpl.eventTicketsFragmentModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Serves a ViewModel factory and injects the membership card header view and bottom sheet
  // fragment. Its two injectors set the same values as the root's injectors for those types.
  private static final class MembershipCardComponentImpl implements MembershipCardComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final MembershipCardComponentImpl membershipCardComponentImpl = this;

    /**
     * SingleCheck-wrapped factory, one per component.
     */
    private Provider<MembershipCardViewModel.Factory> factoryProvider;

    private MembershipCardComponentImpl(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;

      initialize();

    }

    private void initialize() {
      // Created lazily on the first getFactory().
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<MembershipCardViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, membershipCardComponentImpl, 0));
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(MembershipCardHeaderView membershipCardHeaderView) {
      injectMembershipCardHeaderView(membershipCardHeaderView);
    }

    @Override
    public void inject(MembershipCardBottomSheetFragment membershipCardBottomSheetFragment) {
      injectMembershipCardBottomSheetFragment(membershipCardBottomSheetFragment);
    }

    /**
     * The day-of-event image loader and resources helper, as in the root's injector.
     */
    private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
      MembershipCardHeaderView_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.dayOfEventSgImageLoader()));
      MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.resourcesHelper()));
      return instance;
    }

    /**
     * Analytics come from the module's provide method on each call.
     */
    private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(MembershipCardBottomSheetFragment instance) {
      MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(galroTroSdkUiComponentImpl.sdkDummyAnalyticsModule));
      return instance;
    }

    /**
     * Returns the cached factory.
     */
    @Override
    public MembershipCardViewModel.Factory getFactory() {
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
          // Created on first request only.
          return (T) new MembershipCardViewModel.Factory() {
            @Override
            public MembershipCardViewModel create(MembershipCardState state) {
              // Each create() builds a new ViewModel from the state and the SDK's membership cards
              // repository and scheduler factory.
              return new MembershipCardViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.membershipCardsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
            }

          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Has no setters; all four modules are created in build().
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
      // Four new module instances per build, so two event tickets components never share a
      // presenter or a map widget controller.
      return new EventTicketsFragmentComponentImpl(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
    }
  }

  // Injects only the select-method fragment. It stores no providers and reads the delegate from
  // the parent fragment component's field.
  private static final class ContactSupportSelectMethodFragmentComponentImpl implements ContactSupportSelectMethodFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    /**
     * Self-reference set by the field initializer.
     */
    private final ContactSupportSelectMethodFragmentComponentImpl contactSupportSelectMethodFragmentComponentImpl =
        this;

    private ContactSupportSelectMethodFragmentComponentImpl(
        GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl,
        GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
      this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
      this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
    }

    /**
     * The logger, the parent's delegate and root analytics.
     */
    private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
        ContactSupportSelectMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.logger()));
      // The delegate the caller gave the fragment component's builder.
      ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
      ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideContactSupportAnalytics$sdk_releaseProvider.get());
      return instance;
    }

    /**
     * Delegates to the private injector.
     */
    @Override
    public void inject(ContactSupportSelectMethodFragment fragment) {
      injectContactSupportSelectMethodFragment(fragment);
    }
  }

  // Injects the select-category fragment, and also exposes a cached ViewModel factory and the
  // SDK's support info API.
  private static final class ContactSupportSelectCategoryFragmentComponentImpl implements ContactSupportSelectCategoryFragmentComponent {
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

    private final ContactSupportSelectCategoryFragmentComponentImpl contactSupportSelectCategoryFragmentComponentImpl =
        this;

    /**
     * SingleCheck-wrapped factory.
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
      // Created lazily on the first getFactory().
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<ContactSupportSelectCategoryFragment.ViewModel.Factory>(galroTroSdkUiComponentImpl, galroTroFragmentComponentImpl, contactSupportSelectCategoryFragmentComponentImpl, 0));
    }

    /**
     * Six setters, starting with the delegate.
     */
    private ContactSupportSelectCategoryFragment injectContactSupportSelectCategoryFragment(
        ContactSupportSelectCategoryFragment instance) {
      // Sets no BaseGalroTroFragment logger, unlike the select-method injector. The delegate is
      // the fragment component's, shared with the select-method fragment.
      ContactSupportSelectCategoryFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
      ContactSupportSelectCategoryFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.crashReporter()));
      ContactSupportSelectCategoryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponentImpl.provideContactSupportAnalytics$sdk_releaseProvider.get());
      // The chat delegate comes from the CX module's provide method on every injection.
      ContactSupportSelectCategoryFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponentImpl.sdkDummyCxModule));
      // Uses rxSchedulerFactory2().
      ContactSupportSelectCategoryFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.rxSchedulerFactory2()));
      ContactSupportSelectCategoryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.authController()));
      return instance;
    }

    /**
     * Returns the cached factory.
     */
    @Override
    public ContactSupportSelectCategoryFragment.ViewModel.Factory getFactory() {
      return factoryProvider.get();
    }

    /**
     * Forwards the SDK's support info API, null-checked per call.
     */
    @Override
    public SupportInfoApi supportInfoApi() {
      return Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.supportInfoApi());
    }

    /**
     * Delegates to the private injector.
     */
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
          // Created on first request only.
          return (T) new ContactSupportSelectCategoryFragment.ViewModel.Factory() {
            @Override
              public ContactSupportSelectCategoryFragment.ViewModel create(ContactSupportSelectCategoryFragment.State state) {
                // Both the factory's ViewModels and supportInfoApi() read the same SdkComponent
                // accessor.
                return new ContactSupportSelectCategoryFragment.ViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponentImpl.sdkComponent.supportInfoApi()));
              }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the one required input, the SdkComponent. All nine modules are created by build()
  // itself and cannot be supplied from outside.
  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    /**
     * Null until the setter runs; build() checks it.
     */
    private SdkComponent sdkComponent;

    /**
     * Returns this builder for chaining.
     */
    @Override
    public Builder sdkComponent(SdkComponent sdkComponentParam) {
      // Null is rejected at once; calling again replaces the stored value.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponentParam);
      return this;
    }

    /**
     * Validates, then builds a new root.
     */
    @Override
    public GalroTroSdkUiComponent build() {
      // Throws IllegalStateException naming SdkComponent if the setter was never called.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Each build() creates a new root with fresh modules and providers, so scoped values such as
      // the SgImageLoader and TransfersRepository belong to that one built root.
      return new GalroTroSdkUiComponentImpl(new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }
}
