/*
 * Keeps one SDK dependency graph for the whole process and builds it on the first init call. That
 * call passes the caller's settings into one module instance per area: base, payouts, payments,
 * sales, OAuth, logging and transitions. init must run before anything reads sdkComponent or calls
 * getSdkComponent. Otherwise Kotlin throws because the lateinit property is still uninitialized.
 * Later init calls return the graph already built and ignore all of their arguments.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.galrotro.android.contract.Logger
import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.di.GalroTroPaymentsModule
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.auth.OAuthFlowDelegate
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.transitions.GalroTroTransitionsModule
import com.galrotro.api.model.auth.AccessToken

import okhttp3.HttpUrl

internal object SdkComponentManager {
    
    /**
     * The private setter means only this object can assign the component, which happens inside
     * init. Reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var sdkComponent: SdkComponent
        private set

    /**
     * This simply returns the property, so it carries the same requirement: call it only after
     * init has run at least once.
     */
    fun getSdkComponent(): SdkComponent {
        return sdkComponent
    }

    /**
     * Every argument is used only on the first call. After that, the existing component is
     * returned unchanged.
     */
    fun init(
        context: Context,
        logger: Logger,
        clientId: String,
        redirectUri: Uri?,
        scopes: List<String>,
        baseUrl: HttpUrl,
        paymentMethodsAnalytics: PaymentMethodsAnalytics,
        saleAnalytics: SaleAnalytics,
        messageRouter: MarketplaceMessageRouter,
        marketplaceNotifier: MarketplaceNotifier,
        transitionsEnabled: Boolean,
        instanceName: String?,
    ): SdkComponent {

        // This makes init idempotent. For example, a second call with a different clientId or
        // baseUrl still gets the first component, built with the first call's values.
        if (::sdkComponent.isInitialized) return getSdkComponent()

        // The versionString is fixed in the code here, not taken from a parameter, so changing it
        // requires editing this line.
        sdkComponent = DaggerSdkComponent
            .builder()
            .baseSdkModule(
                BaseSdkModule(
                    context = context,
                    clientId = clientId,
                    versionString = "2022.12.131262",
                    redirectUri = redirectUri,
                    scopes = scopes,
                    baseUrl = baseUrl,
                    instanceName = instanceName,
                )
            )
            .payoutsModule(SdkPayoutsModule())
            .paymentsModule(GalroTroPaymentsModule(paymentMethodsAnalytics = paymentMethodsAnalytics))
            .salesModule(
                SdkSalesModule(
                    saleAnalytics = saleAnalytics,
                    messageRouter = messageRouter,
                    marketplaceNotifier = marketplaceNotifier,
                )
            )
            .oAuthClientModule(
                OAuthClientModule(
                    object : OAuthFlowDelegate {
                        // This overload starts the OAuth flow from requested scopes alone. It
                        // builds the receiver activity's intent with only the context and scopes.
                        override fun openOAuthFlow(
                            context: Context,
                            scopes: List<String>,
                        ): Intent {
                            return GalroTroOAuthReceiverActivity.getIntent(
                                context = context,
                                scopes = scopes,
                            )
                        }

                        // This overload starts the flow from an existing AccessToken instead of
                        // scopes. It passes the token to the same receiver activity.
                        override fun openOAuthFlow(
                            context: Context,
                            accessToken: AccessToken,
                        ): Intent {
                            return GalroTroOAuthReceiverActivity.getIntent(
                                context = context,
                                accessToken = accessToken,
                            )
                        }
                    }
                )
            )
            .sdkLoggingModule(
                SdkLoggingModule(
                    logger = logger,
                )
            )
            .transitionsModule(
                GalroTroTransitionsModule(
                    transitionsEnabled = transitionsEnabled,
                )
            )
            .build()

        // The component is returned through the getter, so the first call and later calls return
        // the same stored instance.
        return getSdkComponent()
    }
}
