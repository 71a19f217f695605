/*
 * Sets up and exposes a singleton SDK entry point that wires a Koin dependency container, network
 * delegates and per-environment tokens from one Config. The host calls init once with an
 * application Context and a Config. That stores the config, loads tokens from string resources,
 * starts Koin, registers the SDK's own modules, hands BaseApi a delegate and then starts feature
 * flags and migrations on a background coroutine. The public manager properties and both API
 * delegates resolve their values from Koin and from the current config and tokens on each access.
 * So none of them work until init has run. Config and its Builder are the immutable settings value
 * and its fluent constructor.
 */
package com.belrelia.sdk.core

import android.app.PendingIntent
import android.content.Context

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.analytics.analyticsModule
import com.belrelia.sdk.background.ScheduleIdentityUpdate
import com.belrelia.sdk.broadcast.InAppBroadcast
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.api.ApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.api.HostResolver
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.core.modules.authModule
import com.belrelia.sdk.core.modules.bankAccountsModule
import com.belrelia.sdk.core.modules.barcodeModule
import com.belrelia.sdk.core.modules.cacheModule
import com.belrelia.sdk.core.modules.contentModule
import com.belrelia.sdk.core.modules.covidModule
import com.belrelia.sdk.core.modules.deviceModule
import com.belrelia.sdk.core.modules.featureModule
import com.belrelia.sdk.core.modules.geoModule
import com.belrelia.sdk.core.modules.identityModule
import com.belrelia.sdk.core.modules.locationModule
import com.belrelia.sdk.core.modules.migrationsModule
import com.belrelia.sdk.core.modules.notificationsModule
import com.belrelia.sdk.core.modules.regionsModule
import com.belrelia.sdk.core.modules.sdkIntegration
import com.belrelia.sdk.core.modules.sdkModule
import com.belrelia.sdk.core.modules.searchModule
import com.belrelia.sdk.core.modules.ticketsModule
import com.belrelia.sdk.core.modules.userModule
import com.belrelia.sdk.features.FeatureFlagManager
import com.belrelia.sdk.managers.barcode.BarcodeManager
import com.belrelia.sdk.managers.content.artists.ArtistsManager
import com.belrelia.sdk.managers.content.events.EventsManager
import com.belrelia.sdk.managers.content.venues.VenuesManager
import com.belrelia.sdk.managers.covid.CovidManager
import com.belrelia.sdk.managers.covid.CovidUIManager
import com.belrelia.sdk.managers.geo.GeoManager
import com.belrelia.sdk.managers.identity.IdentityManager
import com.belrelia.sdk.managers.locales.LocalesManager
import com.belrelia.sdk.managers.location.LocationManager
import com.belrelia.sdk.managers.notifications.NotificationsManager
import com.belrelia.sdk.managers.search.SearchManager
import com.belrelia.sdk.managers.user.UserManager
import com.belrelia.sdk.migrations.MigrationManager
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSDeviceInfo
import com.belrelia.sdk.models.AXSMethodOfDelivery
import com.belrelia.sdk.models.AXSSocialLoginOption
import com.belrelia.sdk.notifications.NotificationHelper
import com.belrelia.sdk.plugin.base.AXSSDKHost
import com.belrelia.sdk.plugin.base.AXSSDKPlugin
import com.belrelia.sdk.plugin.internal.AXSSDKKoinPlugin
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.usecases.identity.GetCurrentIdentity
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.auth.ObtainNewAccessToken
import com.belrelia.sdk.usecases.user.auth.SignOut
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile
import com.belrelia.sdk.usecases.user.profile.form1099.Get1099Status

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Acts both as the host that plugins register into and as the first plugin, contributing the core
 * module list through modules.
 */
object AXSSDK: AXSSDKHost, AXSSDKPlugin {

    @JvmStatic
    val version = "5.4.15"

    /** The settings and configurations of the SDK. @see AXSSDK.Config */
    @JvmStatic
    lateinit var config: Config; private set
    /** Has the SDK been successfully initialized */
    @Volatile var initialized = false; private set
    /**
     * Must be set before applyConfig runs, because loadTokens reads string resources through it.
     */
    private lateinit var appContext: Context
    private lateinit var koinApp: KoinApplication
    /**
     * Replaced on every applyConfig call, so token getters in both delegates pick up a new
     * environment without being rebuilt.
     */
    private lateinit var tokens: TokenStore

    /**
     * Read on every request through getUrlProtectionToken in the BaseApi delegate; while it is
     * null, that method returns null.
     */
    var urlProtectionProvider: UrlProtectionTokenProvider? = null

    interface UrlProtectionTokenProvider {
        fun getProtectionToken(url: String): String
    }

    /**
     * Built on first access only, but every property is a getter, so config, tokens and Koin
     * lookups are re-read on each call rather than captured once.
     */
    internal val apiDelegate: AxsApiDelegate by lazy {
        object: AxsApiDelegate(BaseApi.defaultApiDelegate) {
            override val oAuthToken: String get() = tokens.oAuthToken
            override val orderHistoryTimeout: Long
                get() = config.orderHistoryRequestTimeout
            override val transferTimeout: Long
                get() = config.transferRequestTimeout
            override val partnerClientId: String
                get() = config.partnerClientId
            override val identityToken: String get() = tokens.identityToken
            /**
             * Runs the profile use case on every read; with no stored profile this yields null
             * rather than throwing.
             */
            override val userAccessToken: AXSAccessToken?
                get() = koin.get<GetCurrentUserProfile>().invoke(GetCurrentUserProfile.Request()).data?.profile?.token
            override val forgetPasswordToken: String get() = tokens.forgetPasswordToken
            override val userId: String?
                get() = koin.get<GetCurrentUserProfile>().invoke(GetCurrentUserProfile.Request()).data?.profile?.id
            override val coreApiGatewayToken: String get() = tokens.coreApiGatewayToken
            override val device: AXSDeviceInfo get() = koin.get<AXSDeviceInfo>()
            override val version: String; get() = this@AXSSDK.version
            override val storeUserProfile: StoreUserProfile get() = koin.get()
            override val cacheManager: CacheManager  get() = koin.get()
            override val getCurrentUserProfile: GetCurrentUserProfile get() = koin.get()
            override val obtainNewAccessToken: ObtainNewAccessToken get() = koin.get()
            override val otpCookie get() = koin.get<CacheManager>().authOtpCookie
            /**
             * Clears the user through the SignOut use case first, then broadcasts a navigation to
             * the account screen using the stored application context.
             */
            override fun signOut() {
                koin.get<SignOut>().invoke(SignOut.Request())
                InAppBroadcast.NavigateToMyAccount.send(appContext);
            }

        }
    }

    /**
     * Each manager getter asks Koin on every access; calling any of them before init fails because
     * koinApp is still uninitialized.
     */
    @JvmStatic
    val user: UserManager
        get() = koin.get()
    @JvmStatic
    val barcode: BarcodeManager
        get() = koin.get()
    @JvmStatic
    val covid: CovidManager
        get() = koin.get()
    @JvmStatic
    val covidUI: CovidUIManager
        get() = koin.get()
    @JvmStatic
    val notifications: NotificationsManager
        get() = koin.get()
    @JvmStatic
    val geo: GeoManager
        get() = koin.get()
    @JvmStatic
    val location: LocationManager
        get() = koin.get()
    @JvmStatic
    val locales: LocalesManager
        get() = koin.get()
    @JvmStatic
    val identity: IdentityManager
        get() = koin.get()
    @JvmStatic
    val search: SearchManager
        get() = koin.get()
    @JvmStatic
    val events: EventsManager
        get() = koin.get()
    @JvmStatic
    val artists: ArtistsManager
        get() = koin.get()
    @JvmStatic
    val venues: VenuesManager
        get() = koin.get()
    internal val koin: Koin
        get() = koinApp.koin

    /**
     * Runs setup in a fixed order, because each step reads state the earlier steps set. First the
     * context and config, then tokens, Koin, module registration, the BaseApi delegate and cached
     * version bookkeeping. Last come background flag and migration work and startup tasks.
     */
    @JvmStatic
    fun init(context: Context, config: Config): AXSSDKHost {
        // Either condition returns the object unchanged, so the config passed to a repeated call
        // is ignored; use applyConfig to change settings afterwards.
        if (initialized || (::koinApp.isInitialized && GlobalContext.getOrNull() === koinApp.koin)) return this
        appContext = context
        // Comes after the context assignment since loading tokens resolves resources through
        // appContext.
        applyConfig(config)
        koinApp = initKoin(context)
        // Registers the core module list into the new Koin application; every koin.get below
        // depends on these definitions being loaded.
        val sdk = plugin(this@AXSSDK)
        // All delegate values are getters evaluated per request, so later applyConfig calls or
        // region and identity changes show up without re-initializing BaseApi.
        BaseApi.init(object : ApiDelegate {
            override val hostResolver: HostResolver
                get() = HostResolver(appContext)
            override val env get() = AXSSDK.config.environment
            // Resolved through the identity use case on each read and asserted non-null with !!,
            // so a missing identity throws here.
            override val appId: String get() =
                koin.get<GetCurrentIdentity>().invoke(GetCurrentIdentity.Request()).data!!.identity.axsAppId
            override val sdkToken get() = tokens.sdkToken
            override val clientId get() = AXSSDK.config.clientId
            override val clientSecret get() = AXSSDK.config.clientSecret
            override val shortClientId get() = AXSSDK.config.shortClientId
            // Like appId, the region comes from a use case on every read and is asserted non-null.
            override val regionId: String get() =
                koin.get<GetCurrentRegion>().invoke(GetCurrentRegion.Request()).data!!.region.regionId
            override fun getUrlProtectionToken(url: String): String? = urlProtectionProvider?.getProtectionToken(url)
        })
        val cacheManager = koin.get<CacheManager>()
        // A blank or absent stored value falls back to the current version. So with nothing
        // stored, runMigrations gets ("5.4.15", "5.4.15"), while a stored "5.4.14" gives
        // ("5.4.14", "5.4.15").
        val oldVersion = cacheManager.version.takeIf { !it.isNullOrBlank() } ?: version
        // The new version is written before migrations run, so the next start will see this
        // version as the old one.
        cacheManager.version = version
        // Initialize feature flags, then run migrations from the previously stored version
        GlobalScope.launch(Dispatchers.IO) {
            koin.get<FeatureFlagManager>().init()
            koin.get<MigrationManager>().runMigrations(oldVersion, version)
            // This flag turns true only after feature flags and migrations finish on the IO
            // thread. Until then init has already returned, and the guard at the top stops a
            // repeated call through the started Koin application.
            initialized = true
        }
        // Perform tasks when sdk is initialized
        sdk.initOnSdkStart()
        // Runs on the calling thread while the background flag and migration work may still be in
        // progress.
        sdk.initAnalytics()
        return sdk
    }

    /**
     * Schedules a periodic identity refresh and fires a 1099 status request whose result is not
     * observed, since the listener is null.
     */
    private fun initOnSdkStart(){
        // 30 days in milliseconds is 30 × 86,400,000 = 2,592,000,000.
        val scheduleTime = TimeUnit.DAYS.toMillis(30)
        koin.get<ScheduleIdentityUpdate>().invoke(request = ScheduleIdentityUpdate.Request(scheduleTime))
        koin.get<Get1099Status>().invoke(request = Get1099Status.Request(), listener = null)
    }

    /**
     * Swaps the active config and reloads the matching tokens. It needs appContext to be set
     * already, which init guarantees; calling it first throws for the uninitialized property.
     */
    @JvmStatic
    fun applyConfig(config: Config) {
        this@AXSSDK.config = config
        this@AXSSDK.tokens = loadTokens()
    }

    /**
     * Adds the plugin's modules to the running Koin application. Only plugins that are
     * AXSSDKKoinPlugin also get the Koin instance to initialize against. It returns the SDK itself
     * so calls can be chained.
     */
    override fun plugin(plugin: AXSSDKPlugin): AXSSDK {
        // Because override is allowed in initKoin, a later plugin's definitions can replace
        // earlier ones of the same type.
        koinApp.modules(plugin.modules)
        (plugin as? AXSSDKKoinPlugin)?.init(koin)
        return this
    }

    /**
     * Builds a new list on every read; init registers it once through plugin(this).
     */
    override val modules: List<Module>
        get() = listOf(
            authModule, bankAccountsModule, barcodeModule,
            cacheModule, contentModule, covidModule,
            deviceModule, geoModule, identityModule,
            locationModule, notificationsModule, regionsModule,
            sdkModule, sdkIntegration, searchModule,
            ticketsModule, userModule, migrationsModule,
            analyticsModule, featureModule
        )

    /**
     * Starts the global Koin context that the guard in init compares against.
     */
    private fun initKoin(context: Context): KoinApplication = startKoin {
        allowOverride(true)
        androidContext(context)
    }

    /**
     * Passes identity, optional user profile and the notification permission state to the
     * analytics provider once at startup. A signed-out user is passed as null.
     */
    private fun initAnalytics() {
        val analyticsProv = koin.get<AnalyticsProvider>()
        val identity = koin.get<GetCurrentIdentity>()
            .invoke(GetCurrentIdentity.Request()).data!!.identity
        val userProfile = koin.get<GetCurrentUserProfile>()
            .invoke(GetCurrentUserProfile.Request()).data?.profile
        val areNotificationsEnabled = koin.get<NotificationHelper>().areNotificationsEnabled()
        // The numeric prefix of clientId is sent as text, so clientId "123_abc" is reported as
        // "123" and a non-numeric prefix as "0".
        analyticsProv.init(
            clientId = config.shortClientId.toString(), appVersion = version,
            identity = identity, user = userProfile,
            isNotificationEnabled = areNotificationsEnabled
        )
    }

    private fun asResourceString(resId: Int): String = appContext.getString(resId)

    /**
     * Chooses one of two resource sets by environment: DEV1 and QA5 use the qa strings,
     * PRODUCTION, DISCOVERY_PROD and STAGING use the production strings. The when has no else
     * branch, so it only compiles while these five branches cover every environment.
     */
    private fun loadTokens() = when(config.environment){
        AXSEnvironment.DEV1, AXSEnvironment.QA5 ->
            TokenStore(
                asResourceString(R.string.axs_access_token_app_qa),
                asResourceString(R.string.axs_access_token_oauth_qa),
                asResourceString(R.string.axs_access_token_identity_qa),
                asResourceString(R.string.axs_access_token_forget_password_qa),
                asResourceString(R.string.axs_access_token_core_api_gateway_token_qa)
            )

        AXSEnvironment.PRODUCTION, AXSEnvironment.DISCOVERY_PROD,
        AXSEnvironment.STAGING ->
            TokenStore(
                asResourceString(R.string.axs_access_token_app_production),
                asResourceString(R.string.axs_access_token_oauth_production),
                asResourceString(R.string.axs_access_token_identity_production),
                asResourceString(R.string.axs_access_token_forget_password_production),
                asResourceString(R.string.axs_access_token_core_api_gateway_token_production)
            )
    }

    /**
     * Object that hold the settings and configurations of the SDK.
     */
    data class Config(
        val environment: AXSEnvironment,
        val clientId: String,
        val clientSecret: String,
        val partnerClientId: String,
        val axsMobileIdMarketPlaceEnabled: Boolean,
        val socialLoginOption: Set<AXSSocialLoginOption>,
        val methodOfDeliverySupport: Set<AXSMethodOfDelivery>,
        /** Whether live support (ticket FAQ) is enabled */
        val isTicketFAQEnabled: Boolean,
        /** If the fan club feature is enabled */
        val fanclubMembershipEnabled: Boolean,
        /** Order history request timeout */
        val orderHistoryRequestTimeout: Long,
        val transferRequestTimeout: Long,
        /** Intent for day-of-event push notifications, null when disabled */
        val dayOfEventPushNotificationIntent: PendingIntent?,
        /** Whether the AXS logo is shown */
        val axsLogoVisible:Boolean
    ) {
        /**
         * The part before the first "_" is parsed, so "123_abc" gives 123. A non-numeric or empty
         * prefix gives 0.
         */
        val shortClientId: Int =
            clientId.split("_").firstOrNull()?.toIntOrNull() ?: 0

        /**
         * Starts from fixed defaults: partner client id "1", both timeouts 0 and PRODUCTION
         * environment. It also enables live support and the mobile-id marketplace and keeps the
         * logo and fan club off. Each setter overwrites one field and returns the same Builder.
         */
        class Builder(private val clientId: String, private val clientSecret: String) {
            private var partnerClientId = "1"
            private var orderHistoryTimeout: Long = 0
            private var transferTimeout: Long = 0
            /**
             * Stays null unless setDayOfEventPushNotificationEnabled is called, and the built
             * Config then reports day-of-event notifications as disabled.
             */
            private var notificationsIntent: PendingIntent? = null
            private var environment = AXSEnvironment.PRODUCTION
            private var isTicketFAQEnabled = true
            /**
             * Default delivery methods and social login options are used unless replaced; a setter
             * replaces the whole set rather than adding to it.
             */
            private var methodOfDeliverySupport = setOf(
                AXSMethodOfDelivery.AXSMobileId,
                AXSMethodOfDelivery.ETicket
            )
            private var socialLoginOption = setOf(
                AXSSocialLoginOption.FACEBOOK,
                AXSSocialLoginOption.BLIZZARD,
                AXSSocialLoginOption.APPLE
            )
            private var axsMobileIdMarketPlaceEnabled = true
            private var axsLogoVisible: Boolean = false
            private var fanclubMembershipEnabled: Boolean = false

            fun setAxsMobileIdMarketPlaceEnabled(enabled: Boolean): Builder {
                axsMobileIdMarketPlaceEnabled = enabled
                return this
            }

            fun setSupportedSocialLoginOptions(options: Set<AXSSocialLoginOption>): Builder {
                socialLoginOption = options
                return this
            }

            fun setMethodOfDeliverySupport(methods: Set<AXSMethodOfDelivery>): Builder {
                methodOfDeliverySupport = methods
                return this
            }

            fun setOrderHistoryTimeout(timeout: Long): Builder {
                orderHistoryTimeout = timeout
                return this
            }

            fun setTransferTimeout(timeout: Long): Builder {
                transferTimeout = timeout
                return this
            }

            fun setDayOfEventPushNotificationEnabled(intent: PendingIntent): Builder {
                notificationsIntent = intent
                return this
            }

            fun setLiveSupportEnabled(enabled: Boolean): Builder {
                isTicketFAQEnabled = enabled
                return this
            }

            fun setEnvironment(environment: AXSEnvironment): Builder {
                this.environment = environment
                return this
            }

            fun setPartnerClientId(partnerClientId: String): Builder {
                this.partnerClientId = partnerClientId
                return this
            }

            fun setAxsLogoVisible(visible: Boolean): Builder {
                this.axsLogoVisible = visible
                return this
            }

            fun setFanclubMembershipEnabled(enabled: Boolean): Builder {
                this.fanclubMembershipEnabled = enabled
                return this
            }

            /**
             * Passes fields positionally, so the argument order must match the Config constructor.
             * Swapping two same-typed values, such as the two timeouts or two booleans, would
             * still compile.
             */
            fun build(): Config {
                return Config(
                    environment, clientId, clientSecret, partnerClientId,
                    axsMobileIdMarketPlaceEnabled, socialLoginOption,
                    methodOfDeliverySupport, isTicketFAQEnabled, fanclubMembershipEnabled,
                    orderHistoryTimeout, transferTimeout, notificationsIntent, axsLogoVisible
                )
            }
        }

        /**
         * All configurable fields are copied into a new Builder.
         */
        fun edit(): Builder {
            // Keeps the original client id and secret, since the Builder only accepts them through
            // its constructor.
            val builder = Builder(clientId, clientSecret)
            builder.setAxsMobileIdMarketPlaceEnabled(this.axsMobileIdMarketPlaceEnabled)
            builder.setSupportedSocialLoginOptions(socialLoginOption)
            builder.setMethodOfDeliverySupport(methodOfDeliverySupport)
            // The setter takes a non-null intent, so a null intent is skipped and the new Builder
            // keeps its own null default.
            dayOfEventPushNotificationIntent?.let {
                builder.setDayOfEventPushNotificationEnabled(
                    it
                )
            }
            builder.setLiveSupportEnabled(this.isTicketFAQEnabled)
            builder.setEnvironment(environment)
            builder.setPartnerClientId(partnerClientId)
            builder.setOrderHistoryTimeout(orderHistoryRequestTimeout)
            builder.setTransferTimeout(transferRequestTimeout)
            builder.setAxsLogoVisible(axsLogoVisible)
            builder.setFanclubMembershipEnabled(fanclubMembershipEnabled)
            return builder
        }

    }


    /**
     * Holds the five token strings loaded for the active environment; sdkToken feeds BaseApi and
     * the rest feed the Axs API delegate.
     */
    private data class TokenStore(
        val sdkToken: String,
        val oAuthToken: String,
        val identityToken: String,
        val forgetPasswordToken: String,
        val coreApiGatewayToken: String
    )
}
