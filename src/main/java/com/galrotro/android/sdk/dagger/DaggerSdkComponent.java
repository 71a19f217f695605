/*
 * Assembles the SDK's object graph from module objects and hands out its parts through the
 * SdkComponent getters and inject methods. A Builder collects seven modules, requires five of them
 * and fills in the other two with defaults. build() then creates one SdkComponentImpl, which
 * stores twenty-three modules and wraps most objects it can produce in a SwitchingProvider tagged
 * with an integer id. Nothing is built at construction: on the first get() a provider dispatches
 * on its id, calls the matching module method or constructor, and pulls that call's inputs from
 * the component's other providers. Most providers sit behind DoubleCheck, so each such object
 * exists once per component and is shared by every consumer, while some getters and helpers build
 * a fresh object on every call.
 */
package com.galrotro.android.sdk.dagger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.work.WorkManager;

import coil.ImageLoader;

import com.google.android.gms.location.GeofencingClient;
import com.google.gson.Gson;
import com.galrotro.android.auth.AccessTokenInterceptor;
import com.galrotro.android.auth.SessionIdModule_ProvideSessionIdFactory;
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController;
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.compose.feature.initializer.SgComposeAppInitializer;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.contract.initializable.AppInitializer;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideGooglePayPassesApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvidePdfApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule_ProvideTransactionClientFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsApiFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImplInitializer;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl;
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.epoxy.GalroTroEpoxyInitializer;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesAndroidDriverFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesCountingRepositoryFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingClientFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesSharedPreferencesFactory;
import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver_MembersInjector;
import com.galrotro.android.geofencing.repository.GeofencingDataRepository;
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository;
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker_MembersInjector;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProvideBaseCountryDeterminer$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapper$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.mapbox.MapboxInitializerModule_ProvideMapboxInitializerFactory;
import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.di.GalroTroPaymentsModule;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory;
import com.galrotro.android.sdk.SdkPreferences;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.api.impl.GalroTroImpl;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientImpl;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvideAccessTokenProvider$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvideAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvideAuthLogoutController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvideSdkAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvidesAuthSingleUseTokenController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvidesOAuthClient$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_Companion_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import com.galrotro.android.sdk.auth.OAuthFlowDelegate;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory;
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker_MembersInjector;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideOauthScopeFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideSdkVersionFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvidesNamedBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideTransferClientFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideApiStandardGsonFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideLongTimeoutApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideSdkApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkAppInitializerModule_ProvideAppInitializerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvideInterceptorsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule_ProvideMarketsControllerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidePermissionCheckerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvideResourceHelperFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidesIdFactoryFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity_MembersInjector;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl;
import com.galrotro.android.sdk.sale.MarketplaceControllerImplInitializer;
import com.galrotro.android.sdk.sale.MarketplaceNotifier;
import com.galrotro.android.sdk.sale.SaleAnalytics;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideBarcodeSizesFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventSgImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotSgImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketClientFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory;
import com.galrotro.android.sdk.ticket.TicketClient;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.social.ContactsDatabaseUserAutocomplete;
import com.galrotro.android.social.GalroTroUserAutocomplete;
import com.galrotro.android.social.SocialModule_ProvideMergedUserAutocompleteFactory;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.social.contacts.ContactsModule_ProvideContactsDatabaseFactory;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.transfer.SdkTransfersController;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.transitions.GalroTroTransitionsModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory;
import com.galrotro.android.ui.utilities.MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.users.AccountRepository;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.android.work.GalroTroWorkManagerImpl;
import com.galrotro.android.work.GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory;
import com.galrotro.android.work.WorkManagerInitializer;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory;
import com.galrotro.domain.common.constraint.FeatureFlag;
import com.galrotro.domain.common.failure.domain.UnknownDomain;
import com.galrotro.featureflag.core.repository.FeatureFlagRepository;
import com.galrotro.featureflag.data.repository.FeatureFlagRepositoryImpl;
import com.galrotro.identifying.IdFactory;
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler;
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerActivityCallbacks;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerInitializer;
import com.galrotro.navigation.utils.LegacyActivityNavigationQueueImpl;
import com.galrotro.navigation.utils.NavigationControllerNavigationQueueImpl;
import com.galrotro.spreedly.Spreedly;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Reachable only through builder(). The private constructor keeps this class from being
 * instantiated, and it holds no state, so separate builders yield fully independent components.
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new Builder, so modules set on one builder never leak into components made
   * by another.
   */
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the caller's module objects. Setters may be called in any order and more than once,
   * with the last value winning. build() checks the required modules and creates a component, and
   * it can be called again to create another component over the same module objects.
   */
  private static final class Builder implements SdkComponent.Builder {
    /**
     * Source of the context, application, client id, SDK version, base URL, OAuth scope, redirect
     * URI and instance name used across the graph. build() refuses to proceed without it.
     */
    private BaseSdkModule baseSdkModule;

    /**
     * Supplies the Logger and the CrashReporter. The component never caches either, so every
     * consumer asks this module again when it is built. build() requires it.
     */
    private SdkLoggingModule sdkLoggingModule;

    /**
     * Optional. When it is never set, build() creates a default instance and stores it back into
     * this field.
     */
    private SdkPayoutsModule sdkPayoutsModule;

    private GalroTroPaymentsModule galroTroPaymentsModule;

    private SdkSalesModule sdkSalesModule;

    /**
     * Required by build(). Besides its companion factories, this instance itself is handed to the
     * factory for the OAuthFlowDelegate (id 47), so that delegate comes from the module object the
     * caller supplied.
     */
    private OAuthClientModule oAuthClientModule;

    private GalroTroTransitionsModule galroTroTransitionsModule;

    @Override
    public Builder baseSdkModule(BaseSdkModule baseSdkModule) {
      // checkNotNull throws NullPointerException here for a null module, so a bad argument
      // surfaces at the setter rather than in build(). Returning this lets calls be chained.
      this.baseSdkModule = Preconditions.checkNotNull(baseSdkModule);
      return this;
    }

    @Override
    public Builder sdkLoggingModule(SdkLoggingModule sdkLoggingModule) {
      this.sdkLoggingModule = Preconditions.checkNotNull(sdkLoggingModule);
      return this;
    }

    @Override
    public Builder payoutsModule(SdkPayoutsModule sdkPayoutsModule) {
      // Passing null throws like the other setters. It does not fall back to the default that
      // build() would create for a payouts module that was never set.
      this.sdkPayoutsModule = Preconditions.checkNotNull(sdkPayoutsModule);
      return this;
    }

    @Override
    public Builder paymentsModule(GalroTroPaymentsModule galroTroPaymentsModule) {
      this.galroTroPaymentsModule = Preconditions.checkNotNull(galroTroPaymentsModule);
      return this;
    }

    @Override
    public Builder salesModule(SdkSalesModule sdkSalesModule) {
      this.sdkSalesModule = Preconditions.checkNotNull(sdkSalesModule);
      return this;
    }

    @Override
    public Builder oAuthClientModule(OAuthClientModule oAuthClientModule) {
      this.oAuthClientModule = Preconditions.checkNotNull(oAuthClientModule);
      return this;
    }

    @Override
    public Builder transitionsModule(GalroTroTransitionsModule galroTroTransitionsModule) {
      this.galroTroTransitionsModule = Preconditions.checkNotNull(galroTroTransitionsModule);
      return this;
    }

    @Override
    public SdkComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing module class. The
      // checks run in this order, so when both the base and logging modules are missing, the error
      // names BaseSdkModule and the later checks never run.
      Preconditions.checkBuilderRequirement(baseSdkModule, BaseSdkModule.class);
      Preconditions.checkBuilderRequirement(sdkLoggingModule, SdkLoggingModule.class);
      // The default is written into the builder field, so a second build() on the same builder
      // reuses this SdkPayoutsModule object instead of creating another one.
      if (sdkPayoutsModule == null) {
        this.sdkPayoutsModule = new SdkPayoutsModule();
      }
      Preconditions.checkBuilderRequirement(galroTroPaymentsModule, GalroTroPaymentsModule.class);
      Preconditions.checkBuilderRequirement(sdkSalesModule, SdkSalesModule.class);
      Preconditions.checkBuilderRequirement(oAuthClientModule, OAuthClientModule.class);
      // Same defaulting as for payouts: an unset transitions module becomes a new
      // GalroTroTransitionsModule, which stays in the builder for later builds.
      if (galroTroTransitionsModule == null) {
        this.galroTroTransitionsModule = new GalroTroTransitionsModule();
      }
      // The sixteen modules that have no setter are created new on each build() call, while the
      // seven builder-held modules are passed by reference. Two components built from one builder
      // therefore share those seven module objects but keep entirely separate provider caches.
      return new SdkComponentImpl(baseSdkModule, new ContactsModule(), new DummyModule(), new EventTicketsApiModule(), new LocationControllerModule(), new LocationModule(), new MyTicketsApiModule(), oAuthClientModule, new RxBroadcastModule(), new SdkDayOfEventFileManagerModule(), new SdkDummyAnalyticsModule(), sdkLoggingModule, new SdkMarketsModule(), new SdkNavigationBridgeModule(), new SdkNetworkModule(), sdkPayoutsModule, sdkSalesModule, new SdkUsersModule(), new SdkUtilModule(), galroTroPaymentsModule, galroTroTransitionsModule, new SensorTranslationUpdaterModule(), new WidgetsApiModule());
    }
  }

  /**
   * Implements SdkComponent over the module objects passed in from build(). The constructor stores
   * the modules, then initialize and initialize2 create every provider without invoking any of
   * them. The first object is built only when a getter, an inject method or another provider first
   * asks for it.
   */
  private static final class SdkComponentImpl implements SdkComponent {
    private final BaseSdkModule baseSdkModule;

    /**
     * Module fields are read at use time. The uncached helpers and getters read them on each call,
     * and SwitchingProvider.get() reads them through its reference to this component.
     */
    private final MyTicketsApiModule myTicketsApiModule;

    private final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

    private final EventTicketsApiModule eventTicketsApiModule;

    private final OAuthClientModule oAuthClientModule;

    private final SdkSalesModule sdkSalesModule;

    private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

    private final SdkUtilModule sdkUtilModule;

    private final SdkUsersModule sdkUsersModule;

    private final DummyModule dummyModule;

    private final SdkPayoutsModule sdkPayoutsModule;

    private final GalroTroPaymentsModule galroTroPaymentsModule;

    private final ContactsModule contactsModule;

    private final SdkMarketsModule sdkMarketsModule;

    private final SdkNetworkModule sdkNetworkModule;

    private final RxBroadcastModule rxBroadcastModule;

    private final SdkNavigationBridgeModule sdkNavigationBridgeModule;

    private final LocationModule locationModule;

    private final LocationControllerModule locationControllerModule;

    private final WidgetsApiModule widgetsApiModule;

    private final GalroTroTransitionsModule galroTroTransitionsModule;

    private final SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

    private final SdkLoggingModule sdkLoggingModule;

    /**
     * Passed to every SwitchingProvider. get() reads this component's fields when it runs, not
     * when the provider is created, so a provider may be created before the providers it depends
     * on. For example, id 88 is assigned one line ahead of id 89, whose ImageLoader it reads.
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    private Provider<ImageLoader> provideImageLoader$sdk_api_releaseProvider;

    private Provider<PermissionChecker> providePermissionCheckerProvider;

    private Provider<GeocodeMapper> provideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseProvider;

    private Provider<GeocodeMapper> provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseProvider;

    private Provider<FusedLocationProviderApiWrapper> providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseProvider;

    private Provider<GeocodeMapper> provideGeocodeMapper$legacy_galrotro_location_core_releaseProvider;

    private Provider<LegacyLocationController> provideLocationController$legacy_galrotro_location_core_releaseProvider;

    private Provider<CountryDeterminer> provideBaseCountryDeterminer$legacy_galrotro_location_core_releaseProvider;

    private Provider<MarkdownTextViewLayout.MarkdownTextProcessor> provideMarkdownTextProcessorProvider;

    private Provider<GooglePayPassesApi> provideGooglePayPassesApiProvider;

    private Provider<EventTicketsApi> provideEventTicketsApiProvider;

    /**
     * Despite its name, this holds the WidgetsApi that WidgetsApiModule builds from the shared
     * SdkApi (id 99). It serves widgetsApi() and the widgets repository (id 101).
     */
    private Provider<WidgetsApi> provideEventTicketsApiProvider2;

    private Provider<WidgetsDiskCache> provideWidgetCacheProvider;

    private Provider<WidgetsRepository> provideWidgetsRepositoryProvider;

    private Provider<SnapchatDiskCache> provideSnapchatDiskCacheProvider;

    private Provider<PdfApi> providePdfApiProvider;

    private Provider<PdfDiskCache> providePdfDiskCacheProvider;

    private Provider<PdfRepository> providePdfRepositoryProvider;

    /**
     * Five cached DayOfEventCachePurger providers, ids 106 to 110. DayOfEventRepositoryModule
     * builds each one from a single repository or image cache: event tickets, widgets, PDF,
     * screenshot images and membership cards. setEventTicketCachePurgers() gathers them into one
     * set.
     */
    private Provider<DayOfEventCachePurger> provideEventTicketPurgerProvider;

    private Provider<DayOfEventCachePurger> provideWidgetPurgerProvider;

    private Provider<DayOfEventCachePurger> providePdfCachePurgerProvider;

    private Provider<DayOfEventCachePurger> provideScreenshotImageCachePurgerProvider;

    private Provider<DayOfEventCachePurger> provideMembershipCardCachePurgerProvider;

    private Provider<TranslationUpdater> provideSensorTranslationModuleProvider;

    private Provider<AccountRepository> provideAccountRepository$sdk_users_releaseProvider;

    private Provider<AuthSingleUseTokenController> providesAuthSingleUseTokenController$sdk_auth_releaseProvider;

    private Provider<LegacyActivityNavigationQueueImpl> legacyActivityNavigationQueueImplProvider;

    private Provider<DependencyFunctionCallingQueue<Activity>> bindActivityNavigationQueueProvider;

    private Provider<NavigationControllerNavigationQueueImpl> navigationControllerNavigationQueueImplProvider;

    private Provider<DependencyFunctionCallingQueue<NavController>> bindNavigationControllerNavigationQueueProvider;

    private Provider<Set<FeatureFlag>> providesFeatureFlagsProvider;

    private Provider<FeatureFlagRepositoryImpl> featureFlagRepositoryImplProvider;

    private Provider<FeatureFlagRepository> bindsFeatureFlagRepositoryProvider;

    private Provider<GalroTroWorkManager> bindGalroTroWorkManagerProvider;

    private Provider<GeofencingDataRepository> bindsGeofencingDataRepositoryProvider;

    private Provider<GeofencingPlatformRepository> bindsGeofencingPlatformRepositoryProvider;

    private Provider<ContactsDatabaseUserAutocomplete> contactsDatabaseUserAutocompleteProvider;

    private Provider<ScreenshotImageCache> eventTicketsImageCacheProvider;

    private Provider<HeaderImagePrefetcher> headerImageCacheProvider;

    private Provider<GeofencingPlatformRepository.Impl> implProvider;

    private Provider<MyTicketsRepositoryImplInitializer> myTicketsRepositoryImplInitializerProvider;

    private Provider<PrefetchManagerImpl> prefetchManagerImplProvider;

    private Provider<AccessTokenProvider> provideAccessTokenProvider$sdk_auth_releaseProvider;

    private Provider<WorkManager> provideAndroidWorkManagerProvider;

    /**
     * The fields ending in Scheduler2 hold RxJava 2 io.reactivex schedulers and feed
     * RxSchedulerFactory2Impl (id 13). Their counterparts without the suffix hold RxJava 1
     * rx.Scheduler objects and feed RxSchedulerFactoryImpl (id 50). All of them are cached, so
     * every consumer of one factory sees the same eight scheduler objects.
     */
    private Provider<Scheduler> provideApiScheduler2Provider;

    private Provider<rx.Scheduler> provideApiSchedulerProvider;

    private Provider<Gson> provideApiStandardGsonProvider;

    private Provider<AuthController> provideAuthController$sdk_auth_releaseProvider;

    private Provider<AuthLogoutController> provideAuthLogoutController$sdk_auth_releaseProvider;

    private Provider<BarcodeRenderer> provideBarcodeRenderer$barcode_releaseProvider;

    private Provider<BarcodeImageLoader> provideBarcodeRequestHandler$barcode_releaseProvider;

    private Provider<Rect> provideBarcodeSizesProvider;

    private Provider<Scheduler> provideCheckoutScheduler2Provider;

    private Provider<rx.Scheduler> provideCheckoutSchedulerProvider;

    private Provider<Scheduler> provideComputationsScheduler2Provider;

    private Provider<rx.Scheduler> provideComputationsSchedulerProvider;

    private Provider<ContactsDatabase> provideContactsDatabaseProvider;

    private Provider<DayOfEventRepositoryFileManager> provideDayOfEventRepositoryFileManagerProvider;

    private Provider<SgImageLoader> provideDayOfEventSgImageLoaderProvider;

    private Provider<DayOfEventUpdateNotifier> provideDayOfEventUpdateNotifierProvider;

    private Provider<EventTicketsScreenshotStore> provideDefaultScreenshotStoreProvider;

    private Provider<EventTicketsDiskCache> provideEventTicketsCacheProvider;

    private Provider<EventTicketsRefetcher> provideEventTicketsRefetcherProvider;

    private Provider<EventTicketsRepository> provideEventTicketsRepositoryProvider;

    /**
     * Wrapped in SingleCheck rather than DoubleCheck. The list is cached after the first get() but
     * without a lock, so two threads racing on the very first call could each build a list. Both
     * SdkApi builds and getBridgingContainer() read it.
     */
    private Provider<List<Interceptor>> provideInterceptorsProvider;

    private Provider<Scheduler> provideIoScheduler2Provider;

    private Provider<rx.Scheduler> provideIoSchedulerProvider;

    /**
     * One ContextPoolLifecycleAwareScheduler per component, from SdkNavigationBridgeModule (id
     * 90). The activity callbacks built for app initialization and every bridging container
     * receive this same object.
     */
    private Provider<ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>> provideLegacyNavigationSchedulerProvider;

    private Provider<SdkApi> provideLongTimeoutApiProvider;

    private Provider<Scheduler> provideMainScheduler2Provider;

    private Provider<rx.Scheduler> provideMainSchedulerProvider;

    private Provider<MarketplaceMessageRouter> provideMarketingMessagingRouter$sdk_sales_releaseProvider;

    private Provider<MarketplaceController> provideMarketplaceController$sdk_sales_releaseProvider;

    private Provider<MarketplaceNotifier> provideMarketplaceNotifier$sdk_sales_releaseProvider;

    private Provider<MarketsController> provideMarketsControllerProvider;

    private Provider<MembershipCardsDiskCache> provideMembershipCardsCacheProvider;

    private Provider<MembershipCardsRepository> provideMembershipCardsRepositoryProvider;

    private Provider<UserAutocomplete> provideMergedUserAutocompleteProvider;

    private Provider<MyTicketsBuzzfeedApi> provideMyTicketsApiProvider;

    private Provider<MyTicketsBuzzfeedController> provideMyTicketsBuzzfeedControllerProvider;

    private Provider<MyTicketsRepositoryImpl> provideMyTicketsRepositoryImplProvider;

    private Provider<Scheduler> provideNotificationScheduler2Provider;

    private Provider<rx.Scheduler> provideNotificationSchedulerProvider;

    private Provider<PaymentCardVault> providePaymentCardVault$galrotro_payments_releaseProvider;

    private Provider<PaymentMethodsAnalytics> providePaymentMethodsAnalytics$galrotro_payments_releaseProvider;

    private Provider<PayoutClient> providePayoutClientModule$sdk_payouts_releaseProvider;

    private Provider<RxPayoutMethodStore> providePayoutMethodStore$sdk_payouts_releaseProvider;

    private Provider<PrefetchManager> providePrefetchManagerProvider;

    private Provider<ResourcesHelper> provideResourceHelperProvider;

    private Provider<RxPaymentCardVault> provideRxPaymentCardVault$galrotro_payments_releaseProvider;

    private Provider<RxPaymentMethodsStore> provideRxPaymentMethodsStore$galrotro_payments_releaseProvider;

    private Provider<RxSchedulerFactory2> provideRxSchedulerFactory2Provider;

    private Provider<RxSchedulerFactory> provideRxSchedulerFactoryProvider;

    private Provider<SaleAnalytics> provideSaleAnalytics$sdk_sales_releaseProvider;

    private Provider<SaleClient> provideSaleClient$sdk_sales_releaseProvider;

    private Provider<ImageLoader> provideScreenshotImageLoaderProvider;

    private Provider<SgImageLoader> provideScreenshotSgImageLoaderProvider;

    /**
     * The cached main SdkApi (id 0). Most network-facing objects in the graph take it: the ticket,
     * widget, PDF and Google Pay APIs, the user, sale, transaction and markets clients, the
     * payment and payout method stores, the account repository, the autocomplete and
     * AuthUserSyncWorker.
     */
    private Provider<SdkApi> provideSdkApiProvider;

    private Provider<SdkAuthController> provideSdkAuthController$sdk_auth_releaseProvider;

    private Provider provideSdkAuthCredentialsStore$sdk_auth_releaseProvider;

    private Provider<SdkPreferences> provideSdkPreferencesProvider;

    /**
     * Holds one UUID per component from SessionIdModule (id 1), fetched once through DoubleCheck
     * and then reused by every consumer.
     */
    private Provider<UUID> provideSessionIdProvider;

    private Provider<SgImageLoader> provideSgImageLoader$sdk_api_releaseProvider;

    private Provider<Spreedly> provideSpreedly$galrotro_payments_releaseProvider;

    private Provider<Scheduler> provideStateWriteScheduler2Provider;

    private Provider<rx.Scheduler> provideStateWriteSchedulerProvider;

    private Provider<Scheduler> provideTrampolineScheduler2Provider;

    private Provider<rx.Scheduler> provideTrampolineSchedulerProvider;

    private Provider<TransactionsClient> provideTransactionClientProvider;

    private Provider<SdkTransfersController> provideTransfersController$sdk_transfers_releaseProvider;

    private Provider<UserClient> provideUserClient$sdk_users_releaseProvider;

    /**
     * A single RxJava 2 Scheduler from DayOfEventRepositoryModule (id 36). The event tickets,
     * membership cards and widgets disk caches all receive this one scheduler object.
     */
    private Provider<Scheduler> provideWriteSchedulerProvider;

    private Provider<SqlDriver> providesAndroidDriverProvider;

    private Provider<CountingRepository> providesCountingRepositoryProvider;

    private Provider<GeofencingClient> providesGeofencingClientProvider;

    private Provider<GeofencingDatabase> providesGeofencingDatabaseProvider;

    private Provider<OAuthClient> providesOAuthClient$sdk_auth_releaseProvider;

    private Provider<OAuthClientPrivate> providesOAuthClientPrivate$sdk_auth_releaseProvider;

    private Provider<OAuthFlowDelegate> providesOAuthFlowDelegate$sdk_auth_releaseProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<RxSchedulerFactory2Impl> rxSchedulerFactory2ImplProvider;

    private Provider<RxSchedulerFactoryImpl> rxSchedulerFactoryImplProvider;

    private Provider sdkAuthControllerImplProvider;

    private Provider<GalroTroUserAutocomplete> galroTroUserAutocompleteProvider;

    private Provider<GalroTroWorkManagerImpl> galroTroWorkManagerImplProvider;

    private Provider<SqlDelightGeofencingDataRepository> sqlDelightGeofencingDataRepositoryProvider;

    private Provider<WidgetsImagePrefetcher> widgetsImageCacheProvider;

    /**
     * Stores all modules before calling initialize and initialize2, because the providers those
     * methods create read the module fields later. Each DoubleCheck wrapper in either method wraps
     * a provider created earlier in the same method, so neither call depends on the other's
     * assignments. Both simply have to finish before anything is requested.
     */
    private SdkComponentImpl(BaseSdkModule baseSdkModuleParam,
        ContactsModule contactsModuleParam, DummyModule dummyModuleParam,
        EventTicketsApiModule eventTicketsApiModuleParam,
        LocationControllerModule locationControllerModuleParam,
        LocationModule locationModuleParam, MyTicketsApiModule myTicketsApiModuleParam,
        OAuthClientModule oAuthClientModuleParam, RxBroadcastModule rxBroadcastModuleParam,
        SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModuleParam,
        SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
        SdkLoggingModule sdkLoggingModuleParam, SdkMarketsModule sdkMarketsModuleParam,
        SdkNavigationBridgeModule sdkNavigationBridgeModuleParam,
        SdkNetworkModule sdkNetworkModuleParam, SdkPayoutsModule sdkPayoutsModuleParam,
        SdkSalesModule sdkSalesModuleParam, SdkUsersModule sdkUsersModuleParam,
        SdkUtilModule sdkUtilModuleParam, GalroTroPaymentsModule galroTroPaymentsModuleParam,
        GalroTroTransitionsModule galroTroTransitionsModuleParam,
        SensorTranslationUpdaterModule sensorTranslationUpdaterModuleParam,
        WidgetsApiModule widgetsApiModuleParam) {
      this.sdkLoggingModule = sdkLoggingModuleParam;
      this.baseSdkModule = baseSdkModuleParam;
      this.myTicketsApiModule = myTicketsApiModuleParam;
      this.sdkDayOfEventFileManagerModule = sdkDayOfEventFileManagerModuleParam;
      this.eventTicketsApiModule = eventTicketsApiModuleParam;
      this.oAuthClientModule = oAuthClientModuleParam;
      this.sdkSalesModule = sdkSalesModuleParam;
      this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
      this.sdkUtilModule = sdkUtilModuleParam;
      this.sdkUsersModule = sdkUsersModuleParam;
      this.dummyModule = dummyModuleParam;
      this.sdkPayoutsModule = sdkPayoutsModuleParam;
      this.galroTroPaymentsModule = galroTroPaymentsModuleParam;
      this.contactsModule = contactsModuleParam;
      this.sdkMarketsModule = sdkMarketsModuleParam;
      this.sdkNetworkModule = sdkNetworkModuleParam;
      this.rxBroadcastModule = rxBroadcastModuleParam;
      this.sdkNavigationBridgeModule = sdkNavigationBridgeModuleParam;
      this.locationModule = locationModuleParam;
      this.locationControllerModule = locationControllerModuleParam;
      this.widgetsApiModule = widgetsApiModuleParam;
      this.galroTroTransitionsModule = galroTroTransitionsModuleParam;
      this.sensorTranslationUpdaterModule = sensorTranslationUpdaterModuleParam;

      initialize(baseSdkModuleParam, contactsModuleParam, dummyModuleParam, eventTicketsApiModuleParam, locationControllerModuleParam, locationModuleParam, myTicketsApiModuleParam, oAuthClientModuleParam, rxBroadcastModuleParam, sdkDayOfEventFileManagerModuleParam, sdkDummyAnalyticsModuleParam, sdkLoggingModuleParam, sdkMarketsModuleParam, sdkNavigationBridgeModuleParam, sdkNetworkModuleParam, sdkPayoutsModuleParam, sdkSalesModuleParam, sdkUsersModuleParam, sdkUtilModuleParam, galroTroPaymentsModuleParam, galroTroTransitionsModuleParam, sensorTranslationUpdaterModuleParam, widgetsApiModuleParam);
      initialize2(baseSdkModuleParam, contactsModuleParam, dummyModuleParam, eventTicketsApiModuleParam, locationControllerModuleParam, locationModuleParam, myTicketsApiModuleParam, oAuthClientModuleParam, rxBroadcastModuleParam, sdkDayOfEventFileManagerModuleParam, sdkDummyAnalyticsModuleParam, sdkLoggingModuleParam, sdkMarketsModuleParam, sdkNavigationBridgeModuleParam, sdkNetworkModuleParam, sdkPayoutsModuleParam, sdkSalesModuleParam, sdkUsersModuleParam, sdkUtilModuleParam, galroTroPaymentsModuleParam, galroTroTransitionsModuleParam, sensorTranslationUpdaterModuleParam, widgetsApiModuleParam);
    }

    /**
     * Builds a new credentials store from the base context on every call. Its only caller is id 4,
     * whose DoubleCheck wrapper limits it to one store per component.
     */
    private Object sdkAuthCredentialsStoreImpl() {
      return SdkAuthCredentialsStoreImpl_Factory.newInstance(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    /**
     * Reads the access token provider from id 2, which is built from the shared
     * SdkAuthControllerImpl. Only the interceptor list (id 7) calls this helper, and that list is
     * cached, so one such interceptor normally exists per component.
     */
    private AccessTokenInterceptor accessTokenInterceptor() {
      return SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory.providesAccessTokenInterceptor(provideAccessTokenProvider$sdk_auth_releaseProvider.get());
    }

    /**
     * Called only while building the interceptor list (id 7). The SDK version and the client id
     * are read from BaseSdkModule each time it runs. The session UUID comes from id 1, so this
     * interceptor and both SdkApi builds carry the same session value.
     */
    private ClientIdAndAppVersionInterceptor clientIdAndAppVersionInterceptor() {
      return SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory.provideClientIdAndVersionInterceptor(BaseSdkModule_ProvideSdkVersionFactory.provideSdkVersion(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), provideSessionIdProvider.get());
    }

    /**
     * Takes the Logger from SdkLoggingModule. Like the other interceptor helpers, only id 7 calls
     * it.
     */
    private HttpLoggingInterceptor httpLoggingInterceptor() {
      return SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    }

    /**
     * Each call wraps the shared GalroTroWorkManager in a new GeofencingWorkRepository.Impl.
     */
    private GeofencingWorkRepository.Impl impl() {
      return new GeofencingWorkRepository.Impl(bindGalroTroWorkManagerProvider.get());
    }

    /**
     * Creates a new service around the shared SdkApi on every call. Its only caller is id 44, so
     * the cached membership cards repository keeps the one service created when it was first
     * built.
     */
    private MembershipCardsApiService membershipCardsApiService() {
      return new MembershipCardsApiService(provideSdkApiProvider.get());
    }

    /**
     * Not cached. Ids 46, 49 and 113 each call it, so OAuthClientPrivate, OAuthClient and
     * AuthSingleUseTokenController each derive from a separately built OAuthClientImpl. All three
     * builds share the cached flow delegate, SdkAuthController, RxJava 2 scheduler factory and
     * SdkApi. The logger, client id, redirect URI, instance name and OAuth scope are read from the
     * modules anew each time.
     */
    private OAuthClientImpl oAuthClientImpl() {
      return new OAuthClientImpl(providesOAuthFlowDelegate$sdk_auth_releaseProvider.get(), provideSdkAuthController$sdk_auth_releaseProvider.get(), rxSchedulerFactory2(), provideSdkApiProvider.get(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), baseSdkModule.provideRedirectUri(), baseSdkModule.provideInstanceName(), BaseSdkModule_ProvideOauthScopeFactory.provideOauthScope(baseSdkModule));
    }

    /**
     * Built fresh for each galroTro() call from DummyModule's SDK analytics, the cached
     * MyTicketsRepositoryImpl (id 28) and the cached buzzfeed controller (id 26). Fetching id 28
     * for the first time builds most of the day-of-event graph.
     */
    private TicketClient ticketClient() {
      return SdkTicketsModule_ProvideTicketClientFactory.provideTicketClient(DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory.provideSdkAnalytics$sdk_api_release(dummyModule), provideMyTicketsRepositoryImplProvider.get(), provideMyTicketsBuzzfeedControllerProvider.get());
    }

    private GalroTroImpl galroTroImpl() {
      return new GalroTroImpl(providesOAuthClient$sdk_auth_releaseProvider.get(), provideUserClient$sdk_users_releaseProvider.get(), ticketClient(), DummyModule_ProvideTransferClientFactory.provideTransferClient(dummyModule), provideSaleClient$sdk_sales_releaseProvider.get(), providePayoutClientModule$sdk_payouts_releaseProvider.get(), provideTransactionClientProvider.get());
    }

    /**
     * Asks SdkNetworkModule for a ConnectivityManager from the base context.
     * networkStatusService() is its only caller.
     */
    private ConnectivityManager connectivityManager() {
      return SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory.provideConnectivityManager$sdk_api_release(sdkNetworkModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    /**
     * Asks RxBroadcastModule for a connectivity-action broadcast Observable bound to the base
     * context. networkStatusService() is its only caller.
     */
    private Observable<BroadcastObservable.Broadcast> namedObservableOfBroadcast() {
      return RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory.provideConnectivityActionBroadcastObservable(rxBroadcastModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    /**
     * Constructed directly rather than read from the provider for id 60, so app initialization
     * receives a controller built by this call, not the cached one that getMarketplaceController()
     * returns. Both are assembled from the same cached notifier, message router, RxJava 1
     * scheduler factory, SdkApi and day-of-event notifier, but each gets its own
     * NetworkStatusService.
     */
    private MarketplaceControllerImpl marketplaceControllerImpl() {
      return new MarketplaceControllerImpl(SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), provideMarketplaceNotifier$sdk_sales_releaseProvider.get(), provideMarketingMessagingRouter$sdk_sales_releaseProvider.get(), networkStatusService(), provideRxSchedulerFactoryProvider.get(), provideSdkApiProvider.get(), provideDayOfEventUpdateNotifierProvider.get());
    }

    /**
     * Wraps a freshly built marketplace controller. appInitializer() is its only caller, so each
     * appInitializer() call produces a new controller.
     */
    private MarketplaceControllerImplInitializer marketplaceControllerImplInitializer() {
      return new MarketplaceControllerImplInitializer(marketplaceControllerImpl());
    }

    /**
     * Wraps the cached GalroTroWorkManager. This is the same instance that galroTroWorkManager()
     * returns and that PrefetchManagerImpl and the my-tickets, event tickets and membership cards
     * repositories receive.
     */
    private WorkManagerInitializer workManagerInitializer() {
      return new WorkManagerInitializer(bindGalroTroWorkManagerProvider.get());
    }

    /**
     * Uses the general SgImageLoader (id 88), not the day-of-event loader (id 42) or the
     * screenshot loader (id 39).
     */
    private SgComposeAppInitializer sgComposeAppInitializer() {
      return new SgComposeAppInitializer(provideSgImageLoader$sdk_api_releaseProvider.get());
    }

    /**
     * Wraps the cached legacy navigation scheduler (id 90). Each appInitializer() call creates a
     * new callbacks object around that one scheduler.
     */
    private GlobalContextPoolSchedulerActivityCallbacks globalContextPoolSchedulerActivityCallbacks(
        ) {
      return new GlobalContextPoolSchedulerActivityCallbacks(provideLegacyNavigationSchedulerProvider.get());
    }

    private GlobalContextPoolSchedulerInitializer globalContextPoolSchedulerInitializer() {
      return new GlobalContextPoolSchedulerInitializer(globalContextPoolSchedulerActivityCallbacks());
    }

    /**
     * Passes the raw base URL from provideBaseUrl through providesNamedBaseUrl, both on
     * BaseSdkModule. The result is recomputed on every getBridgingContainer() call.
     */
    private HttpUrl namedHttpUrl() {
      return BaseSdkModule_ProvidesNamedBaseUrlFactory.providesNamedBaseUrl(baseSdkModule, BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule));
    }

    /**
     * Creates the providers for ids 0 to 90 plus 93, 95 and 96, and initialize2 creates the rest.
     * Every SwitchingProvider defers its field reads to get(), so assignment order matters only
     * where a DoubleCheck wrapper captures a bare provider field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BaseSdkModule baseSdkModuleParam,
        final ContactsModule contactsModuleParam, final DummyModule dummyModuleParam,
        final EventTicketsApiModule eventTicketsApiModuleParam,
        final LocationControllerModule locationControllerModuleParam,
        final LocationModule locationModuleParam, final MyTicketsApiModule myTicketsApiModuleParam,
        final OAuthClientModule oAuthClientModuleParam, final RxBroadcastModule rxBroadcastModuleParam,
        final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModuleParam,
        final SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
        final SdkLoggingModule sdkLoggingModuleParam, final SdkMarketsModule sdkMarketsModuleParam,
        final SdkNavigationBridgeModule sdkNavigationBridgeModuleParam,
        final SdkNetworkModule sdkNetworkModuleParam, final SdkPayoutsModule sdkPayoutsModuleParam,
        final SdkSalesModule sdkSalesModuleParam, final SdkUsersModule sdkUsersModuleParam,
        final SdkUtilModule sdkUtilModuleParam,
        final GalroTroPaymentsModule galroTroPaymentsModuleParam,
        final GalroTroTransitionsModule galroTroTransitionsModuleParam,
        final SensorTranslationUpdaterModule sensorTranslationUpdaterModuleParam,
        final WidgetsApiModule widgetsApiModuleParam) {
      // Cached, so the component keeps one session UUID for its whole lifetime.
      this.provideSessionIdProvider = DoubleCheck.provider(new SwitchingProvider<UUID>(sdkComponentImpl, 1));
      this.provideSdkAuthCredentialsStore$sdk_auth_releaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 4));
      this.provideSdkPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SdkPreferences>(sdkComponentImpl, 5));
      // One SdkAuthControllerImpl per component (id 3). Ids 2, 8, 48 and 74 each hand it to an
      // OAuthClientModule factory. The access token provider, AuthController, SdkAuthController
      // and AuthLogoutController therefore all derive from this single object, its credentials
      // store (id 4) and its SdkPreferences (id 5).
      this.sdkAuthControllerImplProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 3));
      this.provideAccessTokenProvider$sdk_auth_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenProvider>(sdkComponentImpl, 2));
      this.provideApiScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 6));
      this.provideInterceptorsProvider = SingleCheck.provider(new SwitchingProvider<List<Interceptor>>(sdkComponentImpl, 7));
      // The first get() triggers a chain. It builds the session id (1), then the access token
      // provider (2), which builds SdkAuthControllerImpl (3) from the credentials store (4) and
      // preferences (5). Next come the API scheduler (6) and the interceptor list (7), whose
      // access token interceptor reuses id 2 from the cache. Only then is id 0 itself created.
      this.provideSdkApiProvider = DoubleCheck.provider(new SwitchingProvider<SdkApi>(sdkComponentImpl, 0));
      this.provideAuthController$sdk_auth_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AuthController>(sdkComponentImpl, 8));
      // DoubleCheck.provider reads this field's value when the wrapper a few lines below is
      // created, so this assignment must come first. If the order were reversed, the wrapper would
      // receive null, which DoubleCheck rejects with a NullPointerException during construction.
      // The same ordering rule holds for each bare provider and its wrapper further down.
      this.galroTroWorkManagerImplProvider = new SwitchingProvider<GalroTroWorkManagerImpl>(sdkComponentImpl, 9);
      this.provideAndroidWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(sdkComponentImpl, 10));
      // galroTroWorkManagerImplProvider is not cached, so each get() on it builds a new
      // GalroTroWorkManagerImpl. Only this DoubleCheck wrapper yields one shared instance, and
      // every consumer in this class goes through the wrapper. The same pairing of a bare provider
      // with a cached bind* or provide* wrapper is used for the scheduler factories, the
      // geofencing repositories, the prefetch manager, the navigation queues and the feature flag
      // repository.
      this.bindGalroTroWorkManagerProvider = DoubleCheck.provider((Provider) galroTroWorkManagerImplProvider);
      // The Google Play services GeofencingClient for the base context. Only
      // GeofencingPlatformRepository.Impl (id 11) uses it.
      this.providesGeofencingClientProvider = DoubleCheck.provider(new SwitchingProvider<GeofencingClient>(sdkComponentImpl, 12));
      this.provideIoScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 14));
      this.provideComputationsScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 15));
      this.provideMainScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 16));
      this.provideCheckoutScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 17));
      this.provideNotificationScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 18));
      this.provideStateWriteScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 19));
      this.provideTrampolineScheduler2Provider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 20));
      // Id 13 gathers the seven RxJava 2 schedulers assigned just above, together with the API
      // scheduler from id 6.
      this.rxSchedulerFactory2ImplProvider = new SwitchingProvider<RxSchedulerFactory2Impl>(sdkComponentImpl, 13);
      this.provideRxSchedulerFactory2Provider = DoubleCheck.provider((Provider) rxSchedulerFactory2ImplProvider);
      this.providesSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(sdkComponentImpl, 22));
      // The counting repository (id 21) is backed by the SharedPreferences from id 22. Only the
      // geofencing platform repository consumes it.
      this.providesCountingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CountingRepository>(sdkComponentImpl, 21));
      // Id 11 builds GeofencingPlatformRepository.Impl from the application, the geofencing
      // client, the RxJava 2 factory, the counting repository and a logger. Within this class,
      // only geofenceRegistrationControllerImpl() reads it, through the binds wrapper below.
      this.implProvider = new SwitchingProvider<GeofencingPlatformRepository.Impl>(sdkComponentImpl, 11);
      this.bindsGeofencingPlatformRepositoryProvider = DoubleCheck.provider((Provider) implProvider);
      this.providesAndroidDriverProvider = DoubleCheck.provider(new SwitchingProvider<SqlDriver>(sdkComponentImpl, 25));
      this.providesGeofencingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<GeofencingDatabase>(sdkComponentImpl, 24));
      // Id 23 creates three new mapper objects each time it runs, but the binds wrapper below runs
      // it once. The repository therefore keeps a single set of mappers over the database from id
      // 24, which itself sits over the SQL driver from id 25.
      this.sqlDelightGeofencingDataRepositoryProvider = new SwitchingProvider<SqlDelightGeofencingDataRepository>(sdkComponentImpl, 23);
      this.bindsGeofencingDataRepositoryProvider = DoubleCheck.provider((Provider) sqlDelightGeofencingDataRepositoryProvider);
      this.provideMyTicketsApiProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsBuzzfeedApi>(sdkComponentImpl, 27));
      // The buzzfeed controller (id 26) comes from MyTicketsApiModule, the my-tickets API (id 27,
      // built over the shared SdkApi) and AuthController. The my-tickets repository,
      // ticketClient() and MyTicketsFetchWorker all share it.
      this.provideMyTicketsBuzzfeedControllerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsBuzzfeedController>(sdkComponentImpl, 26));
      this.provideDayOfEventRepositoryFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventRepositoryFileManager>(sdkComponentImpl, 29));
      this.provideApiStandardGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(sdkComponentImpl, 30));
      // Id 31 builds PrefetchManagerImpl with setEventTicketCachePurgers(). Its first get()
      // therefore forces all five purgers, and with them the event tickets, widgets, PDF and
      // membership cards repositories and the screenshot image cache.
      this.prefetchManagerImplProvider = new SwitchingProvider<PrefetchManagerImpl>(sdkComponentImpl, 31);
      this.providePrefetchManagerProvider = DoubleCheck.provider((Provider) prefetchManagerImplProvider);
      this.provideDayOfEventUpdateNotifierProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventUpdateNotifier>(sdkComponentImpl, 32));
      // MyTicketsRepositoryImpl (id 28) needs the prefetch manager, so building it the first time
      // pulls in nearly all of the day-of-event graph.
      this.provideMyTicketsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsRepositoryImpl>(sdkComponentImpl, 28));
      this.provideEventTicketsApiProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsApi>(sdkComponentImpl, 34));
      this.provideWriteSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<Scheduler>(sdkComponentImpl, 36));
      this.provideEventTicketsCacheProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsDiskCache>(sdkComponentImpl, 35));
      this.provideScreenshotImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(sdkComponentImpl, 40));
      this.provideScreenshotSgImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<SgImageLoader>(sdkComponentImpl, 39));
      this.provideDefaultScreenshotStoreProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsScreenshotStore>(sdkComponentImpl, 38));
      this.eventTicketsImageCacheProvider = DoubleCheck.provider(new SwitchingProvider<ScreenshotImageCache>(sdkComponentImpl, 37));
      this.provideDayOfEventSgImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<SgImageLoader>(sdkComponentImpl, 42));
      this.headerImageCacheProvider = DoubleCheck.provider(new SwitchingProvider<HeaderImagePrefetcher>(sdkComponentImpl, 41));
      this.provideEventTicketsRefetcherProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsRefetcher>(sdkComponentImpl, 43));
      // The event tickets repository (id 33) is assembled from the API (34), disk cache (35),
      // screenshot image cache (37), header prefetcher (41), update notifier (32), refetcher (43),
      // RxJava 2 factory, work manager and AuthController, plus a CrashReporter read from
      // SdkLoggingModule.
      this.provideEventTicketsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventTicketsRepository>(sdkComponentImpl, 33));
      this.provideMembershipCardsCacheProvider = DoubleCheck.provider(new SwitchingProvider<MembershipCardsDiskCache>(sdkComponentImpl, 45));
      this.provideMembershipCardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MembershipCardsRepository>(sdkComponentImpl, 44));
      // The flow delegate comes from an instance method on the caller-supplied OAuthClientModule,
      // not from a companion factory. Whatever that module object returns is cached here for the
      // component's lifetime.
      this.providesOAuthFlowDelegate$sdk_auth_releaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 47));
      this.provideSdkAuthController$sdk_auth_releaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 48));
      this.providesOAuthClientPrivate$sdk_auth_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OAuthClientPrivate>(sdkComponentImpl, 46));
      this.providesOAuthClient$sdk_auth_releaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 49));
      // RxJava 1 schedulers, ids 51 to 58. Only RxSchedulerFactoryImpl (id 50) consumes them.
      this.provideIoSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 51));
      this.provideComputationsSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 52));
      this.provideMainSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 53));
      this.provideApiSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 54));
      this.provideCheckoutSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 55));
      this.provideNotificationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 56));
      this.provideStateWriteSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 57));
      this.provideTrampolineSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<rx.Scheduler>(sdkComponentImpl, 58));
      this.rxSchedulerFactoryImplProvider = new SwitchingProvider<RxSchedulerFactoryImpl>(sdkComponentImpl, 50);
      this.provideRxSchedulerFactoryProvider = DoubleCheck.provider((Provider) rxSchedulerFactoryImplProvider);
      this.widgetsImageCacheProvider = DoubleCheck.provider(new SwitchingProvider<WidgetsImagePrefetcher>(sdkComponentImpl, 59));
      // The notifier (61) and message router (62) come from the caller-supplied SdkSalesModule.
      // Both the cached marketplace controller (60) and the one built for appInitializer() share
      // them.
      this.provideMarketplaceNotifier$sdk_sales_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MarketplaceNotifier>(sdkComponentImpl, 61));
      this.provideMarketingMessagingRouter$sdk_sales_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MarketplaceMessageRouter>(sdkComponentImpl, 62));
      this.provideMarketplaceController$sdk_sales_releaseProvider = DoubleCheck.provider(new SwitchingProvider<MarketplaceController>(sdkComponentImpl, 60));
      this.provideResourceHelperProvider = DoubleCheck.provider(new SwitchingProvider<ResourcesHelper>(sdkComponentImpl, 63));
      this.provideUserClient$sdk_users_releaseProvider = DoubleCheck.provider(new SwitchingProvider<UserClient>(sdkComponentImpl, 64));
      this.provideSaleClient$sdk_sales_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SaleClient>(sdkComponentImpl, 65));
      // The payments chain, assigned from the innermost dependency outward. The object from
      // provideSpreedly (71) feeds the PaymentCardVault (70), from which RxPaymentCardVault (69)
      // is provided. The payment methods store (68) takes that vault, the payout method store (67)
      // takes the payment methods store, and the payout client (66) takes the payout store.
      this.provideSpreedly$galrotro_payments_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Spreedly>(sdkComponentImpl, 71));
      this.providePaymentCardVault$galrotro_payments_releaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 70));
      this.provideRxPaymentCardVault$galrotro_payments_releaseProvider = DoubleCheck.provider(new SwitchingProvider<RxPaymentCardVault>(sdkComponentImpl, 69));
      this.provideRxPaymentMethodsStore$galrotro_payments_releaseProvider = DoubleCheck.provider(new SwitchingProvider<RxPaymentMethodsStore>(sdkComponentImpl, 68));
      this.providePayoutMethodStore$sdk_payouts_releaseProvider = DoubleCheck.provider(new SwitchingProvider<RxPayoutMethodStore>(sdkComponentImpl, 67));
      this.providePayoutClientModule$sdk_payouts_releaseProvider = DoubleCheck.provider(new SwitchingProvider<PayoutClient>(sdkComponentImpl, 66));
      this.provideTransactionClientProvider = DoubleCheck.provider(new SwitchingProvider<TransactionsClient>(sdkComponentImpl, 72));
      this.providePermissionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionChecker>(sdkComponentImpl, 73));
      this.provideAuthLogoutController$sdk_auth_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AuthLogoutController>(sdkComponentImpl, 74));
      this.provideLongTimeoutApiProvider = DoubleCheck.provider(new SwitchingProvider<SdkApi>(sdkComponentImpl, 75));
      this.provideTransfersController$sdk_transfers_releaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 76));
      // User autocomplete is merged (77) from an SdkApi-based GalroTroUserAutocomplete (78) and a
      // ContactsDatabase-based one (79). The latter also needs the PermissionChecker (73) and the
      // database from id 80.
      this.galroTroUserAutocompleteProvider = DoubleCheck.provider(new SwitchingProvider<GalroTroUserAutocomplete>(sdkComponentImpl, 78));
      this.provideContactsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ContactsDatabase>(sdkComponentImpl, 80));
      this.contactsDatabaseUserAutocompleteProvider = DoubleCheck.provider(new SwitchingProvider<ContactsDatabaseUserAutocomplete>(sdkComponentImpl, 79));
      this.provideMergedUserAutocompleteProvider = DoubleCheck.provider(new SwitchingProvider<UserAutocomplete>(sdkComponentImpl, 77));
      this.provideMarketsControllerProvider = DoubleCheck.provider(new SwitchingProvider<MarketsController>(sdkComponentImpl, 81));
      this.providePaymentMethodsAnalytics$galrotro_payments_releaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 82));
      this.provideSaleAnalytics$sdk_sales_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SaleAnalytics>(sdkComponentImpl, 83));
      // The barcode chain: the image loader (84) needs the renderer (85), which needs the barcode
      // sizes Rect (86) read from the base context, plus a CrashReporter.
      this.provideBarcodeRequestHandler$barcode_releaseProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeImageLoader>(sdkComponentImpl, 84));
      this.provideBarcodeRenderer$barcode_releaseProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeRenderer>(sdkComponentImpl, 85));
      this.provideBarcodeSizesProvider = DoubleCheck.provider(new SwitchingProvider<android.graphics.Rect>(sdkComponentImpl, 86));
      // Cached, so every appInitializer() call passes the same initializer, built around the same
      // MyTicketsRepositoryImpl (id 28).
      this.myTicketsRepositoryImplInitializerProvider = DoubleCheck.provider(new SwitchingProvider<MyTicketsRepositoryImplInitializer>(sdkComponentImpl, 87));
      // Both image loader providers are cached without a lock, like the interceptor list. Id 88
      // wraps the ImageLoader from id 89 and is the loader that sgComposeAppInitializer() uses.
      this.provideSgImageLoader$sdk_api_releaseProvider = SingleCheck.provider(new SwitchingProvider<SgImageLoader>(sdkComponentImpl, 88));
      this.provideImageLoader$sdk_api_releaseProvider = SingleCheck.provider((Provider) new SwitchingProvider<>(sdkComponentImpl, 89));
      this.provideLegacyNavigationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>>(sdkComponentImpl, 90));
      // The location inputs: the fused location wrapper (93) and the Android (95) and Google Play
      // (96) geocode mappers. initialize2 adds the combined mapper (94), the location controller
      // (92) and the country determiner (91), all built on these.
      this.providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderApiWrapper>(sdkComponentImpl, 93));
      this.provideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseProvider = DoubleCheck.provider(new SwitchingProvider<GeocodeMapper>(sdkComponentImpl, 95));
      this.provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseProvider = DoubleCheck.provider(new SwitchingProvider<GeocodeMapper>(sdkComponentImpl, 96));
    }

    /**
     * Creates providers for ids 91, 92, 94 and 97 to 117. Like initialize, it invokes nothing, and
     * each bind or binds wrapper here follows the bare provider it captures.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final BaseSdkModule baseSdkModuleParam,
        final ContactsModule contactsModuleParam, final DummyModule dummyModuleParam,
        final EventTicketsApiModule eventTicketsApiModuleParam,
        final LocationControllerModule locationControllerModuleParam,
        final LocationModule locationModuleParam, final MyTicketsApiModule myTicketsApiModuleParam,
        final OAuthClientModule oAuthClientModuleParam, final RxBroadcastModule rxBroadcastModuleParam,
        final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModuleParam,
        final SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
        final SdkLoggingModule sdkLoggingModuleParam, final SdkMarketsModule sdkMarketsModuleParam,
        final SdkNavigationBridgeModule sdkNavigationBridgeModuleParam,
        final SdkNetworkModule sdkNetworkModuleParam, final SdkPayoutsModule sdkPayoutsModuleParam,
        final SdkSalesModule sdkSalesModuleParam, final SdkUsersModule sdkUsersModuleParam,
        final SdkUtilModule sdkUtilModuleParam,
        final GalroTroPaymentsModule galroTroPaymentsModuleParam,
        final GalroTroTransitionsModule galroTroTransitionsModuleParam,
        final SensorTranslationUpdaterModule sensorTranslationUpdaterModuleParam,
        final WidgetsApiModule widgetsApiModuleParam) {
      // The combined GeocodeMapper (94) is built by LocationModule from the Android and Google
      // Play mappers. The location controller (92) and the country determiner (91) both receive
      // this one cached mapper.
      this.provideGeocodeMapper$legacy_galrotro_location_core_releaseProvider = DoubleCheck.provider(new SwitchingProvider<GeocodeMapper>(sdkComponentImpl, 94));
      this.provideLocationController$legacy_galrotro_location_core_releaseProvider = DoubleCheck.provider(new SwitchingProvider<LegacyLocationController>(sdkComponentImpl, 92));
      this.provideBaseCountryDeterminer$legacy_galrotro_location_core_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CountryDeterminer>(sdkComponentImpl, 91));
      this.provideMarkdownTextProcessorProvider = DoubleCheck.provider(new SwitchingProvider<MarkdownTextViewLayout.MarkdownTextProcessor>(sdkComponentImpl, 97));
      this.provideGooglePayPassesApiProvider = DoubleCheck.provider(new SwitchingProvider<GooglePayPassesApi>(sdkComponentImpl, 98));
      this.provideEventTicketsApiProvider2 = DoubleCheck.provider(new SwitchingProvider<WidgetsApi>(sdkComponentImpl, 99));
      // The widgets disk cache (100) is built over the file manager, write scheduler, Gson and a
      // CrashReporter. The repository (101) is built over the WidgetsApi, that cache, the widget
      // image prefetcher (59), the update notifier, the RxJava 2 factory and AuthController.
      this.provideWidgetCacheProvider = DoubleCheck.provider(new SwitchingProvider<WidgetsDiskCache>(sdkComponentImpl, 100));
      this.provideWidgetsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WidgetsRepository>(sdkComponentImpl, 101));
      this.provideSnapchatDiskCacheProvider = DoubleCheck.provider(new SwitchingProvider<SnapchatDiskCache>(sdkComponentImpl, 102));
      this.providePdfApiProvider = DoubleCheck.provider(new SwitchingProvider<PdfApi>(sdkComponentImpl, 103));
      // The PDF chain: the API (103) comes from EventTicketsApiModule over SdkApi, the disk cache
      // (104) needs only the file manager, and the repository (105) combines the two.
      this.providePdfDiskCacheProvider = DoubleCheck.provider(new SwitchingProvider<PdfDiskCache>(sdkComponentImpl, 104));
      this.providePdfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PdfRepository>(sdkComponentImpl, 105));
      this.provideEventTicketPurgerProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventCachePurger>(sdkComponentImpl, 106));
      this.provideWidgetPurgerProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventCachePurger>(sdkComponentImpl, 107));
      this.providePdfCachePurgerProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventCachePurger>(sdkComponentImpl, 108));
      this.provideScreenshotImageCachePurgerProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventCachePurger>(sdkComponentImpl, 109));
      this.provideMembershipCardCachePurgerProvider = DoubleCheck.provider(new SwitchingProvider<DayOfEventCachePurger>(sdkComponentImpl, 110));
      this.provideSensorTranslationModuleProvider = DoubleCheck.provider(new SwitchingProvider<TranslationUpdater>(sdkComponentImpl, 111));
      this.provideAccountRepository$sdk_users_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(sdkComponentImpl, 112));
      this.providesAuthSingleUseTokenController$sdk_auth_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AuthSingleUseTokenController>(sdkComponentImpl, 113));
      // Both navigation queues are plain constructions with no arguments, cached through their
      // bind wrappers. getBridgingContainer() hands out these same two queues on every call.
      this.legacyActivityNavigationQueueImplProvider = new SwitchingProvider<LegacyActivityNavigationQueueImpl>(sdkComponentImpl, 114);
      this.bindActivityNavigationQueueProvider = DoubleCheck.provider((Provider) legacyActivityNavigationQueueImplProvider);
      this.navigationControllerNavigationQueueImplProvider = new SwitchingProvider<NavigationControllerNavigationQueueImpl>(sdkComponentImpl, 115);
      this.bindNavigationControllerNavigationQueueProvider = DoubleCheck.provider((Provider) navigationControllerNavigationQueueImplProvider);
      // FeatureFlagRepositoryImpl (116) is built over the Set<FeatureFlag> from id 117. Within
      // this class, only getBridgingContainer() passes it on.
      this.providesFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<Set<FeatureFlag>>(sdkComponentImpl, 117));
      this.featureFlagRepositoryImplProvider = new SwitchingProvider<FeatureFlagRepositoryImpl>(sdkComponentImpl, 116);
      this.bindsFeatureFlagRepositoryProvider = DoubleCheck.provider((Provider) featureFlagRepositoryImplProvider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(AuthUserSyncWorker authUserSyncWorker) {
      // Injection happens in place on the object passed in, and the instance the helper returns is
      // ignored. The same holds for the other inject overloads below.
      injectAuthUserSyncWorker(authUserSyncWorker);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(DeviceRebootReceiver deviceRebootReceiver) {
      injectDeviceRebootReceiver(deviceRebootReceiver);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(GeofenceRegistrationWorker geofenceRegistrationWorker) {
      // Each injection builds a new GeofenceRegistrationControllerImpl, but the platform
      // repository, data repository and scheduler factory it receives are the cached ones.
      injectGeofenceRegistrationWorker(geofenceRegistrationWorker);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(MyTicketsFetchWorker myTicketsFetchWorker) {
      injectMyTicketsFetchWorker(myTicketsFetchWorker);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(EventTicketsFetchWorker eventTicketsFetchWorker) {
      injectEventTicketsFetchWorker(eventTicketsFetchWorker);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(MembershipCardsFetchWorker membershipCardsFetchWorker) {
      injectMembershipCardsFetchWorker(membershipCardsFetchWorker);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(GalroTroOAuthReceiverActivity galroTroOAuthReceiverActivity) {
      injectGalroTroOAuthReceiverActivity(galroTroOAuthReceiverActivity);
    }

    @Override
    public SgImageLoader dayOfEventSgImageLoader() {
      // The day-of-event SgImageLoader (id 42), built from the application and a logger. It is
      // distinct from the general loader (88) and the screenshot loader (39), and the header (41)
      // and widget (59) image prefetchers share it.
      return provideDayOfEventSgImageLoaderProvider.get();
    }

    @Override
    public RxSchedulerFactory2 rxSchedulerFactory2() {
      // oAuthClientImpl(), networkStatusService() and getBridgingContainer() call this method
      // instead of reading the provider, so all of them get the cached RxSchedulerFactory2Impl (id
      // 13).
      return provideRxSchedulerFactory2Provider.get();
    }

    @Override
    public WidgetsImagePrefetcher widgetImageCache() {
      return widgetsImageCacheProvider.get();
    }

    @Override
    public HeaderImagePrefetcher headerImageCache() {
      return headerImageCacheProvider.get();
    }

    @Override
    public MarketplaceController getMarketplaceController() {
      return provideMarketplaceController$sdk_sales_releaseProvider.get();
    }

    @Override
    public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
      // Not cached: SdkDummyAnalyticsModule is asked again on every call.
      return SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory.provideDummyListOnGalroTroAnalytics(sdkDummyAnalyticsModule);
    }

    @Override
    public Context context() {
      // Not cached here. Every context consumer in this class goes through this same module call,
      // so whether they share one Context depends on BaseSdkModule.
      return BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule);
    }

    @Override
    public ResourcesHelper resourcesHelper() {
      // The ResourcesHelper (63) from SdkUtilModule and the base context. Every bridging container
      // receives this same cached helper.
      return provideResourceHelperProvider.get();
    }

    @Override
    public GalroTro galroTro() {
      // Builds a new GalroTroImpl and a new TicketClient on every call. The OAuth, user, sale,
      // payout and transactions clients passed in are cached, so two GalroTro objects share them.
      // The transfer client is read from DummyModule on each call.
      return galroTroImpl();
    }

    @Override
    public UserClient userClient() {
      return provideUserClient$sdk_users_releaseProvider.get();
    }

    @Override
    public Logger logger() {
      return SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule);
    }

    @Override
    public CrashReporter crashReporter() {
      return SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule);
    }

    @Override
    public PermissionChecker permissionChecker() {
      // The PermissionChecker (73) is shared with the contacts autocomplete (79) and the location
      // controller (92).
      return providePermissionCheckerProvider.get();
    }

    @Override
    public SdkAuthController sdkAuthController() {
      return provideSdkAuthController$sdk_auth_releaseProvider.get();
    }

    @Override
    public AuthController authController() {
      return provideAuthController$sdk_auth_releaseProvider.get();
    }

    @Override
    public AuthLogoutController authLogoutController() {
      return provideAuthLogoutController$sdk_auth_releaseProvider.get();
    }

    /**
     * coreGalroTroApi(), sdkApi() and supportInfoApi() all return the one cached SdkApi from id 0
     * under three interfaces.
     */
    @Override
    public CoreGalroTroApi coreGalroTroApi() {
      return provideSdkApiProvider.get();
    }

    @Override
    public SdkApi sdkApi() {
      return provideSdkApiProvider.get();
    }

    @Override
    public SgImageLoader screenshotImageLoader() {
      // The screenshot SgImageLoader (id 39), built over its own ImageLoader (id 40). The
      // screenshot store (id 38) uses this same loader.
      return provideScreenshotSgImageLoaderProvider.get();
    }

    @Override
    public CoreGalroTroApi coreGalroTroApiLongTimeout() {
      return provideLongTimeoutApiProvider.get();
    }

    @Override
    public RxSchedulerFactory rxSchedulerFactory() {
      // The RxJava 1 factory (id 50). The marketplace controllers, payout store, transfers
      // controller, markets controller, account repository and OAuth receiver activity take this
      // factory. The repositories, caches and geofencing objects take the RxJava 2 factory
      // instead.
      return provideRxSchedulerFactoryProvider.get();
    }

    @Override
    public SdkTransfersController transfersController() {
      return provideTransfersController$sdk_transfers_releaseProvider.get();
    }

    @Override
    public UserAutocomplete userAutocomplete() {
      return provideMergedUserAutocompleteProvider.get();
    }

    @Override
    public ContactsDatabase contactsDatabase() {
      // The ContactsDatabase (80) from ContactsModule is the same one the contacts autocomplete
      // (79) reads.
      return provideContactsDatabaseProvider.get();
    }

    @Override
    public MarketsController marketsController() {
      return provideMarketsControllerProvider.get();
    }

    @Override
    public NetworkStatusService networkStatusService() {
      // Not cached. Each call looks up a ConnectivityManager and builds a new connectivity
      // broadcast observable before asking the module for a service. Every holder of
      // NetworkStatusService in this class gets its own: the marketplace controllers, the payout
      // method store, the transfers controller and GalroTroUserAutocomplete. Only the RxJava 2
      // scheduler factory passed in is shared.
      return SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory.provideNetworkStatusService$sdk_api_release(sdkNetworkModule, connectivityManager(), rxSchedulerFactory2(), namedObservableOfBroadcast());
    }

    @Override
    public RxPaymentMethodsStore rxPaymentMethodsStore() {
      // The payment methods store (68) is shared with the payout method store (67), which was
      // built around this same instance.
      return provideRxPaymentMethodsStore$galrotro_payments_releaseProvider.get();
    }

    @Override
    public RxPayoutMethodStore rxPayoutMethodsStore() {
      return providePayoutMethodStore$sdk_payouts_releaseProvider.get();
    }

    @Override
    public PaymentCardVault paymentCardVault() {
      return providePaymentCardVault$galrotro_payments_releaseProvider.get();
    }

    @Override
    public PaymentMethodsAnalytics paymentMethodAnalytics() {
      // The payment methods analytics object (82) takes no input beyond the caller-supplied
      // GalroTroPaymentsModule and is cached on first use.
      return providePaymentMethodsAnalytics$galrotro_payments_releaseProvider.get();
    }

    @Override
    public SaleAnalytics saleAnalytics() {
      return provideSaleAnalytics$sdk_sales_releaseProvider.get();
    }

    @Override
    public BarcodeImageLoader barcodeImageLoader() {
      // The barcode image loader (84). The first call also builds the renderer and reads the
      // barcode sizes from the context.
      return provideBarcodeRequestHandler$barcode_releaseProvider.get();
    }

    @Override
    public AppInitializer appInitializer() {
      // Builds a new AppInitializer on each call from seven parts: a new marketplace controller
      // initializer, the initializer from MapboxInitializerModule, a new GalroTroEpoxyInitializer,
      // a new work manager initializer, the cached my-tickets repository initializer, a new
      // compose initializer and a new context pool scheduler initializer. They are passed to
      // SdkAppInitializerModule in this order, and that module decides how they are run.
      return SdkAppInitializerModule_ProvideAppInitializerFactory.provideAppInitializer(marketplaceControllerImplInitializer(), MapboxInitializerModule_ProvideMapboxInitializerFactory.provideMapboxInitializer(), new GalroTroEpoxyInitializer(), workManagerInitializer(), myTicketsRepositoryImplInitializerProvider.get(), sgComposeAppInitializer(), globalContextPoolSchedulerInitializer());
    }

    @Override
    public String clientId() {
      // Read from BaseSdkModule on each call. The same source feeds both SdkApi builds, the client
      // id interceptor and oAuthClientImpl().
      return BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule);
    }

    @Override
    public CountryDeterminer countryDeterminer() {
      // The country determiner (91). Its first call builds the location controller, geocode
      // mappers and fused location wrapper, and it also needs AuthController.
      return provideBaseCountryDeterminer$legacy_galrotro_location_core_releaseProvider.get();
    }

    @Override
    public Gson gson() {
      return provideApiStandardGsonProvider.get();
    }

    @Override
    public OAuthClient oAuthClient() {
      // The same cached OAuthClient (49) that is injected into GalroTroOAuthReceiverActivity and
      // handed to every GalroTroImpl.
      return providesOAuthClient$sdk_auth_releaseProvider.get();
    }

    @Override
    public EventTicketsApi eventTicketsApi() {
      return provideEventTicketsApiProvider.get();
    }

    @Override
    public EventTicketsDiskCache eventTicketsDiskCache() {
      // The event tickets disk cache (35), the same one held by the event tickets repository.
      return provideEventTicketsCacheProvider.get();
    }

    @Override
    public EventTicketsRepository eventTicketsRepository() {
      // The cached event tickets repository (33). EventTicketsFetchWorker receives this same
      // object, and the event ticket purger (106) was built from it.
      return provideEventTicketsRepositoryProvider.get();
    }

    @Override
    public MembershipCardsDiskCache membershipCardsDiskCache() {
      return provideMembershipCardsCacheProvider.get();
    }

    @Override
    public MembershipCardsRepository membershipCardsRepository() {
      // The membership cards repository (44), shared with MembershipCardsFetchWorker and with the
      // purger (110) built from it.
      return provideMembershipCardsRepositoryProvider.get();
    }

    @Override
    public MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor() {
      return provideMarkdownTextProcessorProvider.get();
    }

    @Override
    public MyTicketsBuzzfeedApi myTicketsBuzzfeedApi() {
      return provideMyTicketsApiProvider.get();
    }

    @Override
    public MyTicketsBuzzfeedController myTicketsBuzzfeedController() {
      // The buzzfeed controller (26). The my-tickets repository, every TicketClient and
      // MyTicketsFetchWorker hold this same instance.
      return provideMyTicketsBuzzfeedControllerProvider.get();
    }

    @Override
    public DayOfEventRepositoryFileManager dayOfEventRepositoryFileManager() {
      // The shared file manager (29), over which the my-tickets repository, the screenshot store
      // and the event tickets, membership cards, widgets, SnapchatDiskCache and PDF disk caches
      // are all built.
      return provideDayOfEventRepositoryFileManagerProvider.get();
    }

    @Override
    public GooglePayPassesApi googlePayPassesApi() {
      return provideGooglePayPassesApiProvider.get();
    }

    @Override
    public GooglePayPassesRepository googlePayPassesRepository() {
      // Not cached: each call creates a new repository from the cached GooglePayPassesApi (98) and
      // the RxJava 2 factory.
      return DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory.provideGooglePayPassesRepository(provideGooglePayPassesApiProvider.get(), provideRxSchedulerFactory2Provider.get());
    }

    @Override
    public WidgetsApi widgetsApi() {
      return provideEventTicketsApiProvider2.get();
    }

    @Override
    public WidgetsDiskCache widgetsDiskCache() {
      return provideWidgetCacheProvider.get();
    }

    @Override
    public WidgetsRepository widgetsRepository() {
      // The widgets repository (101), the same object the widget purger (107) was built from.
      return provideWidgetsRepositoryProvider.get();
    }

    @Override
    public SnapchatDiskCache snapchatDiskCache() {
      return provideSnapchatDiskCacheProvider.get();
    }

    @Override
    public PrefetchManager prefetchManager() {
      // The cached PrefetchManagerImpl (31). It is also injected into MyTicketsRepositoryImpl, so
      // the repository and callers of this getter share one manager.
      return providePrefetchManagerProvider.get();
    }

    @Override
    public PdfApi pdfApi() {
      return providePdfApiProvider.get();
    }

    @Override
    public PdfDiskCache pdfDiskCache() {
      return providePdfDiskCacheProvider.get();
    }

    @Override
    public PdfRepository pdfRepository() {
      // The PDF repository (105), the same object the PDF purger (108) was built from.
      return providePdfRepositoryProvider.get();
    }

    @Override
    public MyTicketsRepository myTicketsRepository() {
      // Returns the cached MyTicketsRepositoryImpl (28) typed as MyTicketsRepository. The same
      // object backs every TicketClient, MyTicketsFetchWorker and the repository initializer (87).
      return provideMyTicketsRepositoryImplProvider.get();
    }

    @Override
    public Set<DayOfEventCachePurger> setEventTicketCachePurgers() {
      // Every call builds a new set, but its five members are the cached purgers, so repeated
      // calls yield equal sets. SetBuilder rejects a null member with NullPointerException.
      // Because the result is a Set, two purgers that were equal would count only once.
      // PrefetchManagerImpl (31) keeps the set built when it was first created.
      return SetBuilder.<DayOfEventCachePurger>newSetBuilder(5).add(provideEventTicketPurgerProvider.get()).add(provideWidgetPurgerProvider.get()).add(providePdfCachePurgerProvider.get()).add(provideScreenshotImageCachePurgerProvider.get()).add(provideMembershipCardCachePurgerProvider.get()).build();
    }

    @Override
    public DayOfEventRepositoryPreferences dayOfEventRepositoryPreferences() {
      // Returns the SdkPreferences from id 5 as DayOfEventRepositoryPreferences.
      // SdkAuthControllerImpl, the location controller and MyTicketsFetchWorker use the same
      // object.
      return provideSdkPreferencesProvider.get();
    }

    @Override
    public ScreenshotImageCache eventTicketsImageCache() {
      // The screenshot image cache (37), shared with the event tickets repository and with the
      // screenshot purger (109).
      return eventTicketsImageCacheProvider.get();
    }

    @Override
    public DayOfEventUpdateNotifier dayOfEventUpdateNotifier() {
      // The cached DayOfEventUpdateNotifier (32) from SdkTicketsModule, which takes no inputs. The
      // repositories, marketplace controllers, transfers controller and OAuth receiver activity
      // all hold this same instance.
      return provideDayOfEventUpdateNotifierProvider.get();
    }

    @Override
    public GalroTroWorkManager galroTroWorkManager() {
      // The cached GalroTroWorkManagerImpl (9), built over the Android WorkManager (10) for the
      // base context.
      return bindGalroTroWorkManagerProvider.get();
    }

    @Override
    public LegacyLocationController locationController() {
      // The location controller (92), the same one the country determiner (91) was built with.
      return provideLocationController$legacy_galrotro_location_core_releaseProvider.get();
    }

    @Override
    public GalroTroTransitions transitions() {
      // Not cached: the transitions module is asked on each call. That module is either the
      // caller's or the default the builder created.
      return GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory.provideGalroTroTransitions(galroTroTransitionsModule);
    }

    @Override
    public TranslationUpdater sensorTranslationUpdater() {
      return provideSensorTranslationModuleProvider.get();
    }

    @Override
    public SupportInfoApi supportInfoApi() {
      return provideSdkApiProvider.get();
    }

    @Override
    public AccountRepository accountRepository() {
      // The AccountRepository (112), built from SdkApi, AuthController and the RxJava 1 factory.
      return provideAccountRepository$sdk_users_releaseProvider.get();
    }

    @Override
    public IdFactory idFactory() {
      // Each call gives SdkUtilModule a new IdFactory.Impl, so nothing here keeps an IdFactory
      // between calls.
      return SdkUtilModule_ProvidesIdFactoryFactory.providesIdFactory(sdkUtilModule, new IdFactory.Impl());
    }

    @Override
    public AuthSingleUseTokenController authSingleUseTokenController() {
      // The AuthSingleUseTokenController (113), derived from its own OAuthClientImpl build.
      return providesAuthSingleUseTokenController$sdk_auth_releaseProvider.get();
    }

    @Override
    public SdkLegacyBridgingContainer getBridgingContainer() {
      // Creates a new container on each call. Both interceptor arguments receive the same cached
      // list from id 7. The navigation scheduler, both navigation queues, AuthController, feature
      // flag repository, resources helper and RxJava 2 factory are cached as well. The
      // application, base URL, logger and crash reporter are read from the modules again.
      return new SdkLegacyBridgingContainer(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), provideLegacyNavigationSchedulerProvider.get(), bindActivityNavigationQueueProvider.get(), bindNavigationControllerNavigationQueueProvider.get(), provideInterceptorsProvider.get(), provideInterceptorsProvider.get(), namedHttpUrl(), provideAuthController$sdk_auth_releaseProvider.get(), bindsFeatureFlagRepositoryProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), provideResourceHelperProvider.get(), rxSchedulerFactory2());
    }

    private AuthUserSyncWorker injectAuthUserSyncWorker(AuthUserSyncWorker instance) {
      // The logger is set through LifecycleBoundWorker's injector before the worker's own fields.
      // AuthUserSyncWorker then gets the shared SdkApi and AuthController.
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
      AuthUserSyncWorker_MembersInjector.injectCoreGalroTroApi(instance, provideSdkApiProvider.get());
      AuthUserSyncWorker_MembersInjector.injectAuthController(instance, provideAuthController$sdk_auth_releaseProvider.get());
      return instance;
    }

    private DeviceRebootReceiver injectDeviceRebootReceiver(DeviceRebootReceiver instance) {
      DeviceRebootReceiver_MembersInjector.injectGeofenceWorkRepository(instance, impl());
      return instance;
    }

    private GeofenceRegistrationControllerImpl geofenceRegistrationControllerImpl() {
      return new GeofenceRegistrationControllerImpl(bindsGeofencingPlatformRepositoryProvider.get(), bindsGeofencingDataRepositoryProvider.get(), provideRxSchedulerFactory2Provider.get());
    }

    private GeofenceRegistrationWorker injectGeofenceRegistrationWorker(
        GeofenceRegistrationWorker instance) {
      GeofenceRegistrationWorker_MembersInjector.injectGeofenceRegistrationController(instance, geofenceRegistrationControllerImpl());
      GeofenceRegistrationWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
      return instance;
    }

    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
      // Every member set here is a cached object shared with the rest of the graph, except the
      // crash reporter, which is read afresh from SdkLoggingModule.
      MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, provideAuthController$sdk_auth_releaseProvider.get());
      MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, provideMyTicketsBuzzfeedControllerProvider.get());
      MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, provideMyTicketsRepositoryImplProvider.get());
      MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, provideSdkPreferencesProvider.get());
      MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
      return instance;
    }

    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
      EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, provideEventTicketsRepositoryProvider.get());
      return instance;
    }

    private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(
        MembershipCardsFetchWorker instance) {
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
      MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, provideMembershipCardsRepositoryProvider.get());
      return instance;
    }

    private GalroTroOAuthReceiverActivity injectGalroTroOAuthReceiverActivity(
        GalroTroOAuthReceiverActivity instance) {
      // The private and public OAuth clients injected here come from ids 46 and 49, each built
      // from its own OAuthClientImpl. This activity takes the RxJava 1 scheduler factory.
      GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClientPrivate(instance, providesOAuthClientPrivate$sdk_auth_releaseProvider.get());
      GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClient(instance, providesOAuthClient$sdk_auth_releaseProvider.get());
      GalroTroOAuthReceiverActivity_MembersInjector.injectRxSched(instance, provideRxSchedulerFactoryProvider.get());
      GalroTroOAuthReceiverActivity_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
      GalroTroOAuthReceiverActivity_MembersInjector.injectDayOfEventUpdateNotifier(instance, provideDayOfEventUpdateNotifierProvider.get());
      return instance;
    }

    /**
     * A provider that knows only its numeric id and the component. get() maps the id to a
     * construction call, which reads its inputs from the component's fields at that moment.
     * Instances keep no cache of their own: caching comes from the DoubleCheck or SingleCheck
     * wrappers. The bare providers for ids 9, 11, 13, 23, 31, 50, 114, 115 and 116 build a new
     * object on every get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SdkComponentImpl sdkComponentImpl;

      /**
       * In this component the id ranges from 0 to 117. Any other value ends in an AssertionError
       * when get() runs.
       */
      private final int id;

      SwitchingProvider(SdkComponentImpl sdkComponentImpl, int id) {
        this.sdkComponentImpl = sdkComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Integer division picks the half. Id 44 gives 0 and runs get0(), and id 113 gives 1 and
        // runs get1(). A negative id such as -5 also gives 0 in Java and falls through to get0()'s
        // default branch.
        switch (id / 100) {
          case 0: return (T) get0();
          case 1: return (T) get1();
          // Reached for ids of 200 and above or -100 and below. The AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T get0() {
        switch (id) {
          case 0: return (T) SdkApiModule_Companion_ProvideSdkApiFactory.provideSdkApi(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideSessionIdProvider.get(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideAccessTokenProvider$sdk_auth_releaseProvider.get(), sdkComponentImpl.provideApiScheduler2Provider.get(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule), sdkComponentImpl.provideInterceptorsProvider.get());

          // Whatever UUID SessionIdModule returns is fetched once per component, through the
          // DoubleCheck wrapper on id 1.
          case 1: return (T) SessionIdModule_ProvideSessionIdFactory.provideSessionId();

          case 2: return (T) OAuthClientModule_Companion_ProvideAccessTokenProvider$sdk_auth_releaseFactory.provideAccessTokenProvider$sdk_auth_release(sdkComponentImpl.sdkAuthControllerImplProvider.get());

          case 3: return (T) SdkAuthControllerImpl_Factory.newInstance(sdkComponentImpl.provideSdkAuthCredentialsStore$sdk_auth_releaseProvider.get(), sdkComponentImpl.provideSdkPreferencesProvider.get());

          case 4: return (T) OAuthClientModule_Companion_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory.provideSdkAuthCredentialsStore$sdk_auth_release(sdkComponentImpl.sdkAuthCredentialsStoreImpl());

          case 5: return (T) SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory.provideSdkPreferences(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // A single API scheduler object is held by RxSchedulerFactory2Impl and by both SdkApi
          // builds, since all three read it through the same cached provider.
          case 6: return (T) RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory.provideApiScheduler2();

          // The four interceptors are passed in this order: access token, client id and version,
          // HTTP logging, then the API-two prefix interceptor. Both SdkApi builds receive the
          // resulting list.
          case 7: return (T) SdkInterceptorModule_Companion_ProvideInterceptorsFactory.provideInterceptors(sdkComponentImpl.accessTokenInterceptor(), sdkComponentImpl.clientIdAndAppVersionInterceptor(), sdkComponentImpl.httpLoggingInterceptor(), SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory.providesApiTwoPrefixInterceptor());

          case 8: return (T) OAuthClientModule_Companion_ProvideAuthController$sdk_auth_releaseFactory.provideAuthController$sdk_auth_release(sdkComponentImpl.sdkAuthControllerImplProvider.get());

          case 9: return (T) new GalroTroWorkManagerImpl(sdkComponentImpl.provideAndroidWorkManagerProvider.get(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule));

          case 10: return (T) GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory.provideAndroidWorkManager(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // Uses the application rather than the plain context, unlike the geofencing client (12),
          // which is built from the context.
          case 11: return (T) new GeofencingPlatformRepository.Impl(BaseSdkModule_ProvideApplicationFactory.provideApplication(sdkComponentImpl.baseSdkModule), sdkComponentImpl.providesGeofencingClientProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), sdkComponentImpl.providesCountingRepositoryProvider.get(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule));

          case 12: return (T) GeofencingModule_Companion_ProvidesGeofencingClientFactory.providesGeofencingClient(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          case 13: return (T) new RxSchedulerFactory2Impl(sdkComponentImpl.provideIoScheduler2Provider.get(), sdkComponentImpl.provideComputationsScheduler2Provider.get(), sdkComponentImpl.provideMainScheduler2Provider.get(), sdkComponentImpl.provideApiScheduler2Provider.get(), sdkComponentImpl.provideCheckoutScheduler2Provider.get(), sdkComponentImpl.provideNotificationScheduler2Provider.get(), sdkComponentImpl.provideStateWriteScheduler2Provider.get(), sdkComponentImpl.provideTrampolineScheduler2Provider.get());

          case 14: return (T) RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory.provideIoScheduler2();

          case 15: return (T) RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory.provideComputationsScheduler2();

          case 16: return (T) RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory.provideMainScheduler2();

          case 17: return (T) RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory.provideCheckoutScheduler2();

          case 18: return (T) RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory.provideNotificationScheduler2();

          case 19: return (T) RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory.provideStateWriteScheduler2();

          case 20: return (T) RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory.provideTrampolineScheduler2();

          case 21: return (T) GeofencingModule_Companion_ProvidesCountingRepositoryFactory.providesCountingRepository(sdkComponentImpl.providesSharedPreferencesProvider.get());

          // The geofencing SharedPreferences come from GeofencingModule over the base context.
          // Only the counting repository (21) uses them.
          case 22: return (T) GeofencingModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          case 23: return (T) new SqlDelightGeofencingDataRepository(sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), new SelectGeofencesByTagModelMapper(), new GeofenceModelMapper(), new TagModelMapper(), sdkComponentImpl.providesGeofencingDatabaseProvider.get());

          case 24: return (T) GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory.providesGeofencingDatabase(sdkComponentImpl.providesAndroidDriverProvider.get());

          case 25: return (T) GeofencingModule_Companion_ProvidesAndroidDriverFactory.providesAndroidDriver(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          case 26: return (T) MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory.provideMyTicketsBuzzfeedController(sdkComponentImpl.myTicketsApiModule, sdkComponentImpl.provideMyTicketsApiProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get());

          case 27: return (T) MyTicketsApiModule_ProvideMyTicketsApiFactory.provideMyTicketsApi(sdkComponentImpl.myTicketsApiModule, sdkComponentImpl.provideSdkApiProvider.get());

          // Arguments are evaluated left to right, so the first build fetches the file manager
          // (29), Gson (30) and buzzfeed controller (26) first. The prefetch manager (31) comes
          // next, and its purger set builds the event tickets (33), widgets (101), PDF (105) and
          // membership cards (44) repositories and the screenshot image cache (37). Only after
          // that are the update notifier, work manager and AuthController fetched.
          case 28: return (T) DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory.provideMyTicketsRepositoryImpl(sdkComponentImpl.provideDayOfEventRepositoryFileManagerProvider.get(), sdkComponentImpl.provideApiStandardGsonProvider.get(), sdkComponentImpl.provideMyTicketsBuzzfeedControllerProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule), sdkComponentImpl.providePrefetchManagerProvider.get(), sdkComponentImpl.provideDayOfEventUpdateNotifierProvider.get(), sdkComponentImpl.bindGalroTroWorkManagerProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get());

          case 29: return (T) SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory.provideDayOfEventRepositoryFileManager(sdkComponentImpl.sdkDayOfEventFileManagerModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // Gson from SdkApiModule, cached, so gson(), the my-tickets repository and the event
          // tickets, membership cards and widgets disk caches all hold one instance.
          case 30: return (T) SdkApiModule_Companion_ProvideApiStandardGsonFactory.provideApiStandardGson();

          // The purger set is fetched through the public getter, so PrefetchManagerImpl gets a new
          // set each time id 31 runs. Behind its bind wrapper, that happens once per component.
          case 31: return (T) new PrefetchManagerImpl(sdkComponentImpl.setEventTicketCachePurgers(), sdkComponentImpl.bindGalroTroWorkManagerProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule));

          case 32: return (T) SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory.provideDayOfEventUpdateNotifier();

          case 33: return (T) DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory.provideEventTicketsRepository(sdkComponentImpl.provideEventTicketsApiProvider.get(), sdkComponentImpl.provideEventTicketsCacheProvider.get(), sdkComponentImpl.eventTicketsImageCacheProvider.get(), sdkComponentImpl.headerImageCacheProvider.get(), sdkComponentImpl.provideDayOfEventUpdateNotifierProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule), sdkComponentImpl.provideEventTicketsRefetcherProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), sdkComponentImpl.bindGalroTroWorkManagerProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get());

          case 34: return (T) EventTicketsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(sdkComponentImpl.eventTicketsApiModule, sdkComponentImpl.provideSdkApiProvider.get());

          case 35: return (T) DayOfEventRepositoryModule_Companion_ProvideEventTicketsCacheFactory.provideEventTicketsCache(sdkComponentImpl.provideDayOfEventRepositoryFileManagerProvider.get(), sdkComponentImpl.provideWriteSchedulerProvider.get(), sdkComponentImpl.provideApiStandardGsonProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule));

          case 36: return (T) DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory.provideWriteScheduler();

          case 37: return (T) DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory.eventTicketsImageCache(sdkComponentImpl.provideDefaultScreenshotStoreProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get());

          // The screenshot store is built from the application, the screenshot SgImageLoader (39),
          // the RxJava 2 factory and the shared file manager. The screenshot image cache (37) is
          // built from it, and the event tickets repository and the purger (109) both read that
          // cache.
          case 38: return (T) DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory.provideDefaultScreenshotStore(BaseSdkModule_ProvideApplicationFactory.provideApplication(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideScreenshotSgImageLoaderProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), sdkComponentImpl.provideDayOfEventRepositoryFileManagerProvider.get());

          case 39: return (T) SdkTicketsModule_ProvideScreenshotSgImageLoaderFactory.provideScreenshotSgImageLoader(BaseSdkModule_ProvideApplicationFactory.provideApplication(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideScreenshotImageLoaderProvider.get());

          // The screenshot ImageLoader is built from the context, a logger and the interceptors
          // that SdkTicketsModule supplies for tickets. Only the screenshot SgImageLoader (39)
          // reads it.
          case 40: return (T) SdkTicketsModule_ProvideScreenshotImageLoaderFactory.provideScreenshotImageLoader(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule), SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory.provideTicketPicassoInterceptors());

          // The header prefetcher uses the day-of-event loader (42), not the screenshot loader
          // (39).
          case 41: return (T) DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory.headerImageCache(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideDayOfEventSgImageLoaderProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get());

          case 42: return (T) SdkTicketsModule_ProvideDayOfEventSgImageLoaderFactory.provideDayOfEventSgImageLoader(BaseSdkModule_ProvideApplicationFactory.provideApplication(sdkComponentImpl.baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule));

          // The refetcher needs only the RxJava 2 factory. Only the event tickets repository (33)
          // consumes it.
          case 43: return (T) DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory.provideEventTicketsRefetcher(sdkComponentImpl.provideRxSchedulerFactory2Provider.get());

          // The API service comes from membershipCardsApiService(), so a new one is created for
          // this build. The disk cache (45), RxJava 2 factory, update notifier, work manager and
          // AuthController are the cached ones.
          case 44: return (T) DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory.provideMembershipCardsRepository(sdkComponentImpl.membershipCardsApiService(), sdkComponentImpl.provideMembershipCardsCacheProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), sdkComponentImpl.provideDayOfEventUpdateNotifierProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule), sdkComponentImpl.bindGalroTroWorkManagerProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get());

          case 45: return (T) DayOfEventRepositoryModule_Companion_ProvideMembershipCardsCacheFactory.provideMembershipCardsCache(sdkComponentImpl.provideDayOfEventRepositoryFileManagerProvider.get(), sdkComponentImpl.provideWriteSchedulerProvider.get(), sdkComponentImpl.provideApiStandardGsonProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule));

          // This is the private client that GalroTroOAuthReceiverActivity receives.
          case 46: return (T) OAuthClientModule_Companion_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory.providesOAuthClientPrivate$sdk_auth_release(sdkComponentImpl.oAuthClientImpl());

          case 47: return (T) OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory.providesOAuthFlowDelegate$sdk_auth_release(sdkComponentImpl.oAuthClientModule);

          // The SdkAuthController handed out here also feeds the user client (64) and every
          // OAuthClientImpl build.
          case 48: return (T) OAuthClientModule_Companion_ProvideSdkAuthController$sdk_auth_releaseFactory.provideSdkAuthController$sdk_auth_release(sdkComponentImpl.sdkAuthControllerImplProvider.get());

          case 49: return (T) OAuthClientModule_Companion_ProvidesOAuthClient$sdk_auth_releaseFactory.providesOAuthClient$sdk_auth_release(sdkComponentImpl.oAuthClientImpl());

          case 50: return (T) new RxSchedulerFactoryImpl(sdkComponentImpl.provideIoSchedulerProvider.get(), sdkComponentImpl.provideComputationsSchedulerProvider.get(), sdkComponentImpl.provideMainSchedulerProvider.get(), sdkComponentImpl.provideApiSchedulerProvider.get(), sdkComponentImpl.provideCheckoutSchedulerProvider.get(), sdkComponentImpl.provideNotificationSchedulerProvider.get(), sdkComponentImpl.provideStateWriteSchedulerProvider.get(), sdkComponentImpl.provideTrampolineSchedulerProvider.get());

          case 51: return (T) RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory.provideIoScheduler();

          case 52: return (T) RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory.provideComputationsScheduler();

          case 53: return (T) RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory.provideMainScheduler();

          case 54: return (T) RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory.provideApiScheduler();

          case 55: return (T) RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory.provideCheckoutScheduler();

          case 56: return (T) RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory.provideNotificationScheduler();

          case 57: return (T) RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory.provideStateWriteScheduler();

          case 58: return (T) RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory.provideTrampolineScheduler();

          case 59: return (T) DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory.widgetsImageCache(sdkComponentImpl.provideDayOfEventSgImageLoaderProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get());

          // Fetches a new NetworkStatusService through networkStatusService() when it runs. Behind
          // DoubleCheck that happens once, on the first getMarketplaceController() call.
          case 60: return (T) SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory.provideMarketplaceController$sdk_sales_release(sdkComponentImpl.sdkSalesModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule), sdkComponentImpl.provideMarketplaceNotifier$sdk_sales_releaseProvider.get(), sdkComponentImpl.provideMarketingMessagingRouter$sdk_sales_releaseProvider.get(), sdkComponentImpl.networkStatusService(), sdkComponentImpl.provideRxSchedulerFactoryProvider.get(), sdkComponentImpl.provideSdkApiProvider.get(), sdkComponentImpl.provideDayOfEventUpdateNotifierProvider.get());

          case 61: return (T) SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory.provideMarketplaceNotifier$sdk_sales_release(sdkComponentImpl.sdkSalesModule);

          case 62: return (T) SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory.provideMarketingMessagingRouter$sdk_sales_release(sdkComponentImpl.sdkSalesModule);

          case 63: return (T) SdkUtilModule_ProvideResourceHelperFactory.provideResourceHelper(sdkComponentImpl.sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // The user client takes SdkAuthController (48) rather than AuthController (8), together
          // with the context and SdkApi.
          case 64: return (T) SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory.provideUserClient$sdk_users_release(sdkComponentImpl.sdkUsersModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideSdkAuthController$sdk_auth_releaseProvider.get(), sdkComponentImpl.provideSdkApiProvider.get());

          case 65: return (T) SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory.provideSaleClient$sdk_sales_release(sdkComponentImpl.sdkSalesModule, sdkComponentImpl.provideSdkApiProvider.get());

          case 66: return (T) SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory.providePayoutClientModule$sdk_payouts_release(sdkComponentImpl.sdkPayoutsModule, sdkComponentImpl.providePayoutMethodStore$sdk_payouts_releaseProvider.get());

          // This payout store takes the RxJava 1 factory, while the payment methods store it
          // receives (68) was built with the RxJava 2 factory.
          case 67: return (T) SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory.providePayoutMethodStore$sdk_payouts_release(sdkComponentImpl.sdkPayoutsModule, sdkComponentImpl.provideSdkApiProvider.get(), sdkComponentImpl.networkStatusService(), sdkComponentImpl.provideRxSchedulerFactoryProvider.get(), sdkComponentImpl.provideRxPaymentMethodsStore$galrotro_payments_releaseProvider.get());

          case 68: return (T) GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory.provideRxPaymentMethodsStore$galrotro_payments_release(sdkComponentImpl.galroTroPaymentsModule, sdkComponentImpl.provideSdkApiProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get(), sdkComponentImpl.provideRxPaymentCardVault$galrotro_payments_releaseProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get());

          case 69: return (T) GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory.provideRxPaymentCardVault$galrotro_payments_release(sdkComponentImpl.galroTroPaymentsModule, sdkComponentImpl.providePaymentCardVault$galrotro_payments_releaseProvider.get());

          case 70: return (T) GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory.providePaymentCardVault$galrotro_payments_release(sdkComponentImpl.galroTroPaymentsModule, sdkComponentImpl.provideSpreedly$galrotro_payments_releaseProvider.get());

          // Built from the caller-supplied payments module alone. The first card vault build (70)
          // is what triggers it.
          case 71: return (T) GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory.provideSpreedly$galrotro_payments_release(sdkComponentImpl.galroTroPaymentsModule);

          case 72: return (T) TransactionsModule_ProvideTransactionClientFactory.provideTransactionClient(sdkComponentImpl.provideSdkApiProvider.get());

          // The PermissionChecker from SdkUtilModule over the base context, shared by the contacts
          // autocomplete (79) and the location controller (92).
          case 73: return (T) SdkUtilModule_ProvidePermissionCheckerFactory.providePermissionChecker(sdkComponentImpl.sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // A fourth object derived from the shared SdkAuthControllerImpl, alongside the access
          // token provider, AuthController and SdkAuthController.
          case 74: return (T) OAuthClientModule_Companion_ProvideAuthLogoutController$sdk_auth_releaseFactory.provideAuthLogoutController$sdk_auth_release(sdkComponentImpl.sdkAuthControllerImplProvider.get());

          // Same inputs as id 0 (context, client id, session id, base URL, token provider, API
          // scheduler, logger, interceptors), but a separate SdkApi instance from a different
          // module method. Only coreGalroTroApiLongTimeout() and the transfers controller (id 76)
          // use this one; everything else uses id 0.
          case 75: return (T) SdkApiModule_Companion_ProvideLongTimeoutApiFactory.provideLongTimeoutApi(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideSessionIdProvider.get(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideAccessTokenProvider$sdk_auth_releaseProvider.get(), sdkComponentImpl.provideApiScheduler2Provider.get(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule), sdkComponentImpl.provideInterceptorsProvider.get());

          case 76: return (T) SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory.provideTransfersController$sdk_transfers_release(sdkComponentImpl.provideLongTimeoutApiProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get(), sdkComponentImpl.networkStatusService(), sdkComponentImpl.provideRxSchedulerFactoryProvider.get(), sdkComponentImpl.provideDayOfEventUpdateNotifierProvider.get(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule));

          case 77: return (T) SocialModule_ProvideMergedUserAutocompleteFactory.provideMergedUserAutocomplete(sdkComponentImpl.galroTroUserAutocompleteProvider.get(), sdkComponentImpl.contactsDatabaseUserAutocompleteProvider.get());

          case 78: return (T) new GalroTroUserAutocomplete(sdkComponentImpl.provideSdkApiProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), sdkComponentImpl.networkStatusService());

          case 79: return (T) new ContactsDatabaseUserAutocomplete(sdkComponentImpl.providePermissionCheckerProvider.get(), sdkComponentImpl.provideContactsDatabaseProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get());

          // The ContactsDatabase from ContactsModule over the base context. contactsDatabase() and
          // the contacts autocomplete (79) read this one instance.
          case 80: return (T) ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(sdkComponentImpl.contactsModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // The markets controller combines the main SdkApi with the RxJava 1 factory.
          case 81: return (T) SdkMarketsModule_ProvideMarketsControllerFactory.provideMarketsController(sdkComponentImpl.sdkMarketsModule, sdkComponentImpl.provideSdkApiProvider.get(), sdkComponentImpl.provideRxSchedulerFactoryProvider.get());

          case 82: return (T) GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory.providePaymentMethodsAnalytics$galrotro_payments_release(sdkComponentImpl.galroTroPaymentsModule);

          case 83: return (T) SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory.provideSaleAnalytics$sdk_sales_release(sdkComponentImpl.sdkSalesModule);

          case 84: return (T) BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory.provideBarcodeRequestHandler$barcode_release(sdkComponentImpl.provideBarcodeRenderer$barcode_releaseProvider.get());

          case 85: return (T) BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory.provideBarcodeRenderer$barcode_release(sdkComponentImpl.provideBarcodeSizesProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule));

          // A Rect that SdkTicketsModule derives from the base context. Only the barcode renderer
          // (85) reads it.
          case 86: return (T) SdkTicketsModule_ProvideBarcodeSizesFactory.provideBarcodeSizes(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          case 87: return (T) new MyTicketsRepositoryImplInitializer(sdkComponentImpl.provideMyTicketsRepositoryImplProvider.get());

          case 88: return (T) SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory.provideSgImageLoader$sdk_api_release(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule), sdkComponentImpl.provideImageLoader$sdk_api_releaseProvider.get());

          case 89: return (T) SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory.provideImageLoader$sdk_api_release(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // Built from SdkNavigationBridgeModule alone, with no other graph inputs.
          case 90: return (T) SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory.provideLegacyNavigationScheduler(sdkComponentImpl.sdkNavigationBridgeModule);

          // The country determiner is built from LocationModule using the location controller
          // (92), AuthController and the combined geocode mapper (94). The controller itself was
          // built with that same mapper.
          case 91: return (T) LocationModule_ProvideBaseCountryDeterminer$legacy_galrotro_location_core_releaseFactory.provideBaseCountryDeterminer$legacy_galrotro_location_core_release(sdkComponentImpl.locationModule, sdkComponentImpl.provideLocationController$legacy_galrotro_location_core_releaseProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get(), sdkComponentImpl.provideGeocodeMapper$legacy_galrotro_location_core_releaseProvider.get());

          // The location controller needs the PermissionChecker (73) and the SdkPreferences (5),
          // both of which other parts of the graph share.
          case 92: return (T) LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory.provideLocationController$legacy_galrotro_location_core_release(sdkComponentImpl.locationControllerModule, sdkComponentImpl.providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseProvider.get(), sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), sdkComponentImpl.provideSdkPreferencesProvider.get(), sdkComponentImpl.provideGeocodeMapper$legacy_galrotro_location_core_releaseProvider.get(), sdkComponentImpl.providePermissionCheckerProvider.get());

          // The fused location wrapper comes from LocationModule over the base context. Only the
          // location controller (92) uses it.
          case 93: return (T) LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory.providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_release(sdkComponentImpl.locationModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          case 94: return (T) LocationModule_ProvideGeocodeMapper$legacy_galrotro_location_core_releaseFactory.provideGeocodeMapper$legacy_galrotro_location_core_release(sdkComponentImpl.locationModule, sdkComponentImpl.provideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseProvider.get(), sdkComponentImpl.provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseProvider.get());

          // The Android mapper takes the context and a logger, while the Google Play mapper below
          // takes only a logger.
          case 95: return (T) LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory.provideGeocodeMapperAndroid$legacy_galrotro_location_core_release(sdkComponentImpl.locationModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule));

          case 96: return (T) LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory.provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_release(sdkComponentImpl.locationModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkComponentImpl.sdkLoggingModule));

          // Built from the base context. Only markdownTextProcessor() exposes it.
          case 97: return (T) MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory.provideMarkdownTextProcessor(BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          // The Google Pay passes API comes from EventTicketsApiModule, the same module that
          // builds the event tickets (34) and PDF (103) APIs, all over the main SdkApi.
          case 98: return (T) EventTicketsApiModule_ProvideGooglePayPassesApiFactory.provideGooglePayPassesApi(sdkComponentImpl.eventTicketsApiModule, sdkComponentImpl.provideSdkApiProvider.get());

          case 99: return (T) WidgetsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(sdkComponentImpl.widgetsApiModule, sdkComponentImpl.provideSdkApiProvider.get());

          // Reached only by ids -99 to -1, since every id from 0 to 99 has a case.
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T get1() {
        switch (id) {
          // Takes the same four inputs as the event tickets (35) and membership cards (45) disk
          // caches, including the one write scheduler (36).
          case 100: return (T) DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory.provideWidgetCache(sdkComponentImpl.provideDayOfEventRepositoryFileManagerProvider.get(), sdkComponentImpl.provideWriteSchedulerProvider.get(), sdkComponentImpl.provideApiStandardGsonProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule));

          case 101: return (T) DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory.provideWidgetsRepository(sdkComponentImpl.provideEventTicketsApiProvider2.get(), sdkComponentImpl.provideWidgetCacheProvider.get(), sdkComponentImpl.widgetsImageCacheProvider.get(), sdkComponentImpl.provideDayOfEventUpdateNotifierProvider.get(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkComponentImpl.sdkLoggingModule), sdkComponentImpl.provideRxSchedulerFactory2Provider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get());

          // The SnapchatDiskCache needs only the shared file manager.
          case 102: return (T) DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory.provideSnapchatDiskCache(sdkComponentImpl.provideDayOfEventRepositoryFileManagerProvider.get());

          case 103: return (T) EventTicketsApiModule_ProvidePdfApiFactory.providePdfApi(sdkComponentImpl.eventTicketsApiModule, sdkComponentImpl.provideSdkApiProvider.get());

          case 104: return (T) DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory.providePdfDiskCache(sdkComponentImpl.provideDayOfEventRepositoryFileManagerProvider.get());

          case 105: return (T) DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory.providePdfRepository(sdkComponentImpl.providePdfApiProvider.get(), sdkComponentImpl.providePdfDiskCacheProvider.get());

          // Each purger is built from an already cached object, so creating the purger set never
          // produces second copies of any repository or cache.
          case 106: return (T) DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory.provideEventTicketPurger(sdkComponentImpl.provideEventTicketsRepositoryProvider.get());

          case 107: return (T) DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory.provideWidgetPurger(sdkComponentImpl.provideWidgetsRepositoryProvider.get());

          case 108: return (T) DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory.providePdfCachePurger(sdkComponentImpl.providePdfRepositoryProvider.get());

          case 109: return (T) DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory.provideScreenshotImageCachePurger(sdkComponentImpl.eventTicketsImageCacheProvider.get());

          case 110: return (T) DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory.provideMembershipCardCachePurger(sdkComponentImpl.provideMembershipCardsRepositoryProvider.get());

          // The TranslationUpdater comes from SensorTranslationUpdaterModule over the base
          // context.
          case 111: return (T) SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory.provideSensorTranslationModule(sdkComponentImpl.sensorTranslationUpdaterModule, BaseSdkModule_ProvideContextFactory.provideContext(sdkComponentImpl.baseSdkModule));

          case 112: return (T) SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory.provideAccountRepository$sdk_users_release(sdkComponentImpl.sdkUsersModule, sdkComponentImpl.provideSdkApiProvider.get(), sdkComponentImpl.provideAuthController$sdk_auth_releaseProvider.get(), sdkComponentImpl.provideRxSchedulerFactoryProvider.get());

          case 113: return (T) OAuthClientModule_Companion_ProvidesAuthSingleUseTokenController$sdk_auth_releaseFactory.providesAuthSingleUseTokenController$sdk_auth_release(sdkComponentImpl.oAuthClientImpl());

          case 114: return (T) new LegacyActivityNavigationQueueImpl();

          case 115: return (T) new NavigationControllerNavigationQueueImpl();

          case 116: return (T) new FeatureFlagRepositoryImpl(sdkComponentImpl.providesFeatureFlagsProvider.get());

          // The feature flag set comes from SdkFeatureFlagsModule with no inputs. The feature flag
          // repository (116) is its only consumer.
          case 117: return (T) SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory.providesFeatureFlags();

          // Ids from 100 to 199 that have no case, such as 118, end here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
