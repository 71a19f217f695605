/*
 * Setters only record values on this builder, and nothing reaches the SDK until build. build sets
 * the sign-in page from the manifest and then creates the component. It registers the component
 * under three names in GalroTroDaggerUtils, runs start-up, and returns the component's GalroTro.
 * Calling build without setClientId throws IllegalArgumentException before any component is
 * created, although the sign-in page may already have been set by then.
 */
package com.galrotro.android.sdk.api

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ingestions.TicketIngestionWorkerInjector
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthHelper
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent
import com.galrotro.android.sdk.dagger.SdkTicketIngestionWorkerInjector
import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.utilities.NopMessagingRouter
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Starts the SDK: collects the host's settings, builds the one SdkComponent through
 * SdkComponentManager.init and runs the graph's start-up steps (AppInitializer). The API base URL
 * is the host manifest's meta-data [KEY_API_BASE_URL] unless setBaseUrl gives one;
 * [KEY_OAUTH_URL], when set, is the sign-in page.
 */
class GalroTroBuilder(context: Context) {
    /**
     * build later casts this context to Application for start-up, so a context whose
     * applicationContext is not an Application ends in ClassCastException there.
     */
    private val context: Context = context.applicationContext
    private var clientId: String? = null
    private var instanceName: String? = null
    private var redirectUri: Uri? = null
    /**
     * Left empty unless setScopes is called, and passed to SdkComponentManager.init as given.
     */
    private var scopes: List<String> = emptyList()
    /**
     * When this stays null, build takes the base URL from the manifest meta-data instead.
     */
    private var baseUrl: String? = null
    /**
     * Used by the component unless setLogger replaces it before build.
     */
    private var logger: Logger = SystemOutLogger()

    /**
     * Each setter returns this same builder through apply, so calls chain, and setting a value
     * twice keeps the last one.
     */
    fun setClientId(clientId: String) = apply { this.clientId = clientId }
    fun setInstanceName(instanceName: String) = apply { this.instanceName = instanceName }
    fun setRedirectUri(redirectUri: Uri) = apply { this.redirectUri = redirectUri }
    fun setScopes(scopes: List<String>) = apply { this.scopes = scopes }
    fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
    fun setLogger(logger: Logger) = apply { this.logger = logger }

    fun build(): GalroTro {
        // Runs only when the manifest has meta-data and the sign-in key is present; otherwise
        // OAuthHelper.signInPage keeps whatever value it already held.
        metaData()?.getString(KEY_OAUTH_URL)?.let { OAuthHelper.signInPage = Uri.parse(it) }
        val component = SdkComponentManager.init(
            context = context,
            logger = logger,
            clientId = requireNotNull(clientId) { "setClientId must be called before build" },
            redirectUri = redirectUri,
            scopes = scopes,
            baseUrl = (baseUrl ?: manifestBaseUrl()).toHttpUrl(),
            paymentMethodsAnalytics = object : PaymentMethodsAnalytics {},
            saleAnalytics = object : SaleAnalytics {},
            messageRouter = NopMessagingRouter,
            marketplaceNotifier = object : MarketplaceNotifier {},
            transitionsEnabled = true,
            instanceName = instanceName,
        )
        // Registration happens after init so each name refers to the component just built; a
        // second build re-registers the names with the new component.
        GalroTroDaggerUtils.register(GalroTroDaggerUtils.MAIN_COMPONENT, component)
        GalroTroDaggerUtils.register(TicketIngestionWorkerInjector.COMPONENT_NAME, SdkTicketIngestionWorkerInjector(component))
        // The SDK's screens find their graph as the view component.
        GalroTroDaggerUtils.register(GalroTroDaggerUtils.VIEW_COMPONENT, GalroTroSdkUiComponent.component)
        // Start-up runs only after all three registrations are in place.
        component.appInitializer().initialize(context as Application)
        return component.galroTro()
    }

    /**
     * metaData is null when the manifest declares no meta-data, which is why both callers use safe
     * calls.
     */
    private fun metaData() =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    /**
     * Throws IllegalArgumentException with the key name when the manifest lacks it, and it runs
     * only when setBaseUrl was not called.
     */
    private fun manifestBaseUrl(): String =
        requireNotNull(metaData()?.getString(KEY_API_BASE_URL)) { "no $KEY_API_BASE_URL in the manifest" }

    companion object {
        /**
         * Names of manifest meta-data entries under the application element, read with getString.
         */
        const val KEY_API_BASE_URL = "sge_api_base_url"
        const val KEY_OAUTH_URL = "sge_oauth_url"
    }
}
