/*
 * Declares the dependencies a dependency-injection component hands out on request, each as a
 * no-argument provision method whose return type, together with any qualifier annotation on it,
 * forms the lookup key. Extending the four injector interfaces means any implementing type must
 * also supply everything those interfaces declare, so one object can serve all of their callers as
 * well as callers of this interface. Callers obtain instances by calling these methods instead of
 * constructing them. Whether an instance is new or shared is decided by the binding behind each
 * method, not by this declaration.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context

import com.google.gson.Gson
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.contract.initializable.AppInitializer
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageLoaderInjector
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.listongalrotro.dagger.ListOnGalroTroInjector
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.social.UserAutocomplete
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.transfer.SdkTransfersController
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.dagger.Screenshot
import com.galrotro.identifying.IdFactory

import javax.inject.Named

/**
 * Internal, so it is visible only inside the same Kotlin module. Every method added here must also
 * be provided by each implementing type, and each qualified method needs a binding carrying that
 * same qualifier.
 */
internal interface SdkComponentBinder :
    DayOfEventImageLoaderInjector,
    DayOfEventRepositoryInjector,
    ListOnGalroTroInjector,
    RxSchedulerFactory2Injector {

    @Named("application_context") fun context(): Context
    @Named("standard") fun gson(): Gson
    @Named("BaseCountryDeterminer") fun countryDeterminer(): CountryDeterminer
    /**
     * A bare String cannot be injected unambiguously because many strings may be bound, so this
     * method depends entirely on its name qualifier to select the right value.
     */
    @Named("sge_client_id") fun clientId(): String

    /**
     * This returns the top-level GalroTro object, so code holding only this interface can reach it
     * without a separate reference.
     */
    fun galroTro(): GalroTro

    fun transfersController(): SdkTransfersController

    fun oAuthClient(): OAuthClient

    fun sdkAuthController(): SdkAuthController

    fun authController(): AuthController

    fun authLogoutController(): AuthLogoutController

    /**
     * These contract interfaces are exposed as abstractions, so callers depend on the interface
     * type and never on a concrete class.
     */
    fun idFactory(): IdFactory
    fun networkStatusService(): NetworkStatusService
    fun crashReporter(): CrashReporter
    fun appInitializer(): AppInitializer
    fun rxSchedulerFactory(): RxSchedulerFactory
    fun resourcesHelper(): ResourcesHelper
    fun permissionChecker(): PermissionChecker
    fun logger(): Logger

    fun locationController(): LegacyLocationController

    fun contactsDatabase(): ContactsDatabase

    fun accountRepository(): AccountRepository

    fun marketsController(): MarketsController

    fun coreGalroTroApi(): CoreGalroTroApi

    @LongTimeout
    fun coreGalroTroApiLongTimeout(): CoreGalroTroApi

    fun galroTroWorkManager(): GalroTroWorkManager

    fun sdkApi(): SdkApi

    fun rxPayoutMethodsStore(): RxPayoutMethodStore
    fun userClient(): UserClient

    fun rxPaymentMethodsStore(): RxPaymentMethodsStore

    fun paymentMethodAnalytics(): PaymentMethodsAnalytics

    fun paymentCardVault(): PaymentCardVault

    fun saleAnalytics(): SaleAnalytics

    fun userAutocomplete(): UserAutocomplete

    fun authSingleUseTokenController(): AuthSingleUseTokenController

    fun sensorTranslationUpdater(): TranslationUpdater

    /**
     * The return type is a nested type of MarkdownTextViewLayout, so the key is that nested type
     * and not the layout class itself.
     */
    fun markdownTextProcessor(): MarkdownTextViewLayout.MarkdownTextProcessor

    fun transitions(): GalroTroTransitions

    fun supportInfoApi(): SupportInfoApi

    fun barcodeImageLoader(): BarcodeImageLoader

    @Screenshot
    fun screenshotImageLoader(): SgImageLoader

    /**
     * Day-of-event dependencies from here down are grouped by feature. Each group exposes its
     * pieces separately, such as an API, a disk cache and a repository, so a caller can reach one
     * layer directly.
     */
    fun dayOfEventRepositoryFileManager(): DayOfEventRepositoryFileManager
    fun dayOfEventRepositoryPreferences(): DayOfEventRepositoryPreferences
    fun dayOfEventUpdateNotifier(): DayOfEventUpdateNotifier
    /**
     * Returned as a Set so a caller can invoke every purger in one pass. A Set defines no
     * iteration order, so callers must not rely on purgers running in a particular sequence.
     */
    fun setEventTicketCachePurgers(): Set<DayOfEventCachePurger>
    fun prefetchManager(): PrefetchManager

    fun eventTicketsApi(): EventTicketsApi
    fun eventTicketsDiskCache(): EventTicketsDiskCache
    /**
     * The method name says event tickets, but the type returned is ScreenshotImageCache, which is
     * the key the binding must match.
     */
    fun eventTicketsImageCache(): ScreenshotImageCache
    fun eventTicketsRepository(): EventTicketsRepository

    fun googlePayPassesApi(): GooglePayPassesApi
    fun googlePayPassesRepository(): GooglePayPassesRepository

    fun membershipCardsDiskCache(): MembershipCardsDiskCache
    fun membershipCardsRepository(): MembershipCardsRepository

    fun myTicketsBuzzfeedApi(): MyTicketsBuzzfeedApi
    fun myTicketsBuzzfeedController(): MyTicketsBuzzfeedController
    fun myTicketsRepository(): MyTicketsRepository

    fun pdfApi(): PdfApi
    fun pdfDiskCache(): PdfDiskCache
    fun pdfRepository(): PdfRepository

    fun snapchatDiskCache(): SnapchatDiskCache

    fun widgetsApi(): WidgetsApi
    fun widgetsDiskCache(): WidgetsDiskCache
    fun widgetsRepository(): WidgetsRepository
}
