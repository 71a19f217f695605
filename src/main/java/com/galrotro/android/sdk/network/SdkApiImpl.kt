/*
 * Routes the implemented SdkApi calls through one Retrofit instance, from which a GalroTro
 * enterprise API proxy and a support-info repository are created once at construction.
 * Construction first builds an OkHttpClient with an optional disk cache, equal connect/read/write
 * timeouts in seconds and the injected interceptors. It then wraps that client in a Retrofit
 * builder with an RxJava 2 call adapter bound to the given scheduler and the GalroTro converters,
 * and only then applies the endpoint as base URL. Most methods forward their arguments to the
 * matching enterprise API method, sometimes reshaping them first: an enum becomes its serialized
 * name, flags become a fields string, or loose values become a request object. Methods declared
 * with rx.Single pass the proxy's result through fromCallCompat, while those declared with
 * io.reactivex types return it directly.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.rx.CallMapper.Companion.fromCallCompat
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.support.api.SupportInfoApiService
import com.galrotro.android.support.api.SupportInfoRetrofitRepository
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.api.model.response.SingleUseTokenResponse
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.MarketplaceListingResponse
import com.galrotro.api.model.sales.MarketplaceListingsResponse
import com.galrotro.api.model.sales.MarketplaceSaleResponse
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodResponse
import com.galrotro.api.model.sales.PayoutMethodsResponse
import com.galrotro.api.model.sales.PreTransferInfoResponse
import com.galrotro.api.model.sales.PrelistInfoResponse
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyResponse
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.retrofit.GalroTroConverter
import com.galrotro.retrofit.GalroTroDateConverterFactory
import com.galrotro.retrofit.GalroTroSecureParameterConverterFactory
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.io.File
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import rx.Single

/**
 * Constructor parameters without val (endpoint, cacheFile, cacheSize, apiScheduler) are used only
 * while the property initializers below run. timeout and interceptors are stored as properties,
 * and getOkHttpClient reads them during that same initialization.
 */
public class SdkApiImpl(
    public val clientId: String,
    public val sessionId: UUID,
    endpoint: HttpUrl,
    cacheFile: File?,
    cacheSize: Long?,
    public val accessTokenProvider: AccessTokenProvider,
    apiScheduler: Scheduler,
    public val logger: Logger,
    public val timeout: Long,
    @Named("default_interceptors") public val interceptors: List<@JvmSuppressWildcards Interceptor>
) : SdkApi {

    /**
     * Exposes the same Retrofit instance that enterpriseApi and supportInfoApi were created from,
     * so any service a caller creates from it shares the client, base URL, converters and call
     * adapter.
     */
    override val retrofit: Retrofit
        get() = _retrofit

    /**
     * Property initializers run top to bottom, so _retrofit must stay declared above enterpriseApi
     * and supportInfoApi, which reach it through the retrofit getter; moved higher, they would
     * read the backing field before it is assigned. The builder from newRetrofit only gets the
     * endpoint as base URL here, after client, adapter and converters are set.
     */
    private val _retrofit: Retrofit = newRetrofit(
        cacheFile = cacheFile,
        cacheSize = cacheSize,
        rxScheduler = apiScheduler
    )
        .baseUrl(endpoint)
        .build()

    /**
     * Proxy created once and reused by nearly every method below; each of its methods maps to one
     * HTTP endpoint.
     */
    private val enterpriseApi = retrofit.create(GalroTroEnterpriseApi::class.java)

    /**
     * Support-info calls go through a repository over a second service interface built from the
     * same Retrofit, so they share its client, timeouts and interceptors.
     */
    private val supportInfoApi = SupportInfoRetrofitRepository(retrofit.create(SupportInfoApiService::class.java))

    /**
     * Construction runs in two steps: first the OkHttpClient with cache, timeouts and
     * interceptors, then the Retrofit builder around it. The returned builder still has no base
     * URL; the caller adds it.
     */
    private fun newRetrofit(
        cacheFile: File?,
        cacheSize: Long?,
        rxScheduler: Scheduler
    ): Retrofit.Builder {
        val httpClient = getOkHttpClient(
            cacheFile = cacheFile,
            cacheSize = cacheSize,
        )

        return newRetrofit(httpClient = httpClient, rxScheduler = rxScheduler)
    }

    /**
     * The call adapter factory is created with rxScheduler, so the RxJava 2 types it produces for
     * the enterprise API subscribe on that scheduler by default.
     */
    private fun newRetrofit(
        httpClient: OkHttpClient,
        rxScheduler: Scheduler
    ): Retrofit.Builder {
        // Retrofit asks converter factories in the order they were added and uses the first one
        // that handles a type. Adding a factory ahead of GalroTroConverter can change how bodies
        // and parameters are converted.
        return Retrofit.Builder()
            .client(httpClient)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    rxScheduler
                )
            )
            .addConverterFactory(GalroTroConverter())
            .addConverterFactory(GalroTroDateConverterFactory())
            .addConverterFactory(GalroTroSecureParameterConverterFactory())
    }

    /**
     * Builds a fresh client on every call. The class calls it once, during initialization, so one
     * client serves all requests of this instance.
     */
    private fun getOkHttpClient(
        cacheFile: File?,
        cacheSize: Long?,
    ): OkHttpClient {

        val okHttpClient = OkHttpClient.Builder()

        // A disk cache is installed only when both a directory and a positive size are given. A
        // null file, a null size, or a size of zero or less leaves the client without a cache.
        // Example: a directory with cacheSize 10485760 gives a 10 MiB limit.
        if (cacheFile != null && cacheSize != null && cacheSize > 0) {
            okHttpClient.cache(
                Cache(
                    directory = cacheFile,
                    maxSize = cacheSize,
                )
            )
        }


        // All three timeouts take the same value, read as seconds. For example, timeout = 30 gives
        // 30 s to connect and 30 s of allowed inactivity on reads and on writes. In OkHttp a value
        // of 0 means no timeout.
        okHttpClient.connectTimeout(timeout, TimeUnit.SECONDS)
        okHttpClient.readTimeout(timeout, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(timeout, TimeUnit.SECONDS)

        // Interceptors are added as application interceptors in list order, and OkHttp runs them
        // in that order on each request. Reordering the injected list therefore changes which one
        // sees the request first.
        interceptors.forEach { interceptor ->
            okHttpClient.addInterceptor(interceptor)
        }

        return okHttpClient.build()
    }

    /**
     * Both values are Strings, and this signature lists codeVerifier first, so the named arguments
     * are what keep them from being swapped on the way to the proxy.
     */
    override fun authenticate(codeVerifier: String, code: String): Single<AuthResponse> {
        return enterpriseApi
            .authenticateCode(
                code = code,
                codeVerifier = codeVerifier
            )
            .fromCallCompat()
    }

    /**
     * Methods returning io.reactivex.Single or Completable hand back the proxy's object as is, so
     * they subscribe on apiScheduler through the call adapter.
     */
    override fun singleUseToken(accessToken: AccessToken): io.reactivex.Single<SingleUseTokenResponse> {
        return enterpriseApi.singleUseToken(accessToken)
    }

    override fun meExtended(accessToken: AccessToken): io.reactivex.Single<AuthUser> {
        return enterpriseApi.meExtended(accessToken)
    }

    override fun transfers(
        incoming: Boolean?,
        metaOnly: Boolean?,
        includeUnverifiedCounts: Boolean?,
        status: TransferType,
        perPage: Int,
        page: Int,
        sort: String?
    ): Single<TransfersResponse> {
        // The TransferType is sent as its serializedName rather than as the enum itself. The
        // nullable flags and sort pass through unchanged, null included.
        return enterpriseApi.transfers(
            incoming,
            metaOnly,
            includeUnverifiedCounts,
            status.serializedName,
            perPage,
            page,
            sort
        ).fromCallCompat()
    }

    override fun transfer(transferId: Long, signature: String): Single<TransferResponse> {
        return enterpriseApi.transfer(transferId, signature).fromCallCompat()
    }

    override fun cancelTransfer(transferId: String): Single<TransferResponse> {
        // No request data is sent from here; a bare Any() fills the proxy's request parameter.
        // declineTransfer, transferSaleAction, upgradePaymentMethodToRecoupment and
        // closeMarketplaceListing follow the same pattern.
        return enterpriseApi.cancelTransfer(transferId, Any()).fromCallCompat()
    }

    override fun acceptTransfer(
        transferId: String,
        signature: String,
        paymentMethodToken: String?,
        acknowledgements: List<Acknowledgement>?
    ): Single<TransferResponse> {
        // Wraps the optional payment token and acknowledgements into one TransferPaidRequest body;
        // either may be null.
        return enterpriseApi.acceptTransfer(
            id = transferId,
            signature = signature,
            request = TransferPaidRequest(
                paymentMethodToken = paymentMethodToken,
                acknowledgements = acknowledgements
            )
        ).fromCallCompat()
    }

    override fun declineTransfer(transferId: String, signature: String): Single<TransferResponse> {
        return enterpriseApi.declineTransfer(
            id = transferId,
            signature = signature,
            request = Any(),
        ).fromCallCompat()
    }

    /**
     * Uses a caller-supplied url instead of a fixed path, so the caller decides which endpoint is
     * hit.
     */
    override fun transferSaleAction(url: String): Single<TransferResponse> {
        return enterpriseApi.transferAction(
            url = url,
            request = Any(),
        ).fromCallCompat()
    }

    override fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse> {
        return enterpriseApi.sendTransfer(transferRequest).fromCallCompat()
    }

    override fun preTransferInfo(
        listingId: String,
        quantity: Int,
    ): Single<PreTransferInfoResponse> {
        return enterpriseApi.preTransferInfo(
            listingId = listingId,
            quantity = quantity,
        ).fromCallCompat()
    }

    override fun userSuggestions(query: String): io.reactivex.Single<UserSuggestionsResponse> {
        return enterpriseApi.userSuggestions(query)
    }

    override fun paymentMethods(sandbox: Boolean): io.reactivex.Single<PaymentMethodsResponse> {
        return enterpriseApi.paymentMethods(sandbox)
    }

    override fun addPaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean
    ): io.reactivex.Single<PaymentMethodResponse> {
        // Mutates the caller's PaymentMethod: its sandbox flag is overwritten with the sandbox
        // argument before sending, and the change stays visible to the caller afterwards.
        // updatePaymentMethod does the same.
        paymentMethod.sandbox = sandbox
        return enterpriseApi.addPaymentMethod(paymentMethod, sandbox)
    }

    override fun deletePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Completable {
        // The token must be non-null; the !! throws NullPointerException before any request is
        // built if it is null. upgradePaymentMethodToRecoupment has the same precondition.
        return enterpriseApi.deletePaymentMethod(paymentMethod.token!!, sandbox)
    }

    override fun updatePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean
    ): io.reactivex.Single<PaymentMethodResponse> {
        paymentMethod.sandbox = sandbox
        return enterpriseApi.updatePaymentMethod(paymentMethod, sandbox)
    }


    override fun setDefaultPaymentMethod(paymentToken: String, sandbox: Boolean): Completable {
        // The token goes into a newly built ChangeDefaultPaymentMethodRequest, because the proxy
        // takes the request object rather than a bare token.
        val changeDefaultPaymentMethodRequest =
            ChangeDefaultPaymentMethodRequest().also {
                it.paymentMethodToken = paymentToken
            }
        return enterpriseApi.setDefaultPaymentMethod(changeDefaultPaymentMethodRequest, sandbox)
    }

    override fun upgradePaymentMethodToRecoupment(
        payment: PaymentMethod,
        sandbox: Boolean
    ): io.reactivex.Single<PaymentMethodsResponse> {
        return enterpriseApi.upgradeToRecoupment(payment.token!!, Any(), sandbox)
    }

    override fun payoutMethods(): io.reactivex.Single<PayoutMethodsResponse> {
        return enterpriseApi.payoutMethods()
    }

    override fun addPayoutMethod(payoutMethodRequest: PayoutMethodRequest): Single<PayoutMethodResponse> {
        return enterpriseApi.addPayoutMethod(payoutMethodRequest).fromCallCompat()
    }

    override fun editPayoutMethod(
        payoutMethodId: String,
        request: PayoutMethodRequest,
    ): Single<PayoutMethodResponse> {
        return enterpriseApi.editPayoutMethod(
            payoutMethodId = payoutMethodId,
            request = request,
        ).fromCallCompat()
    }

    override fun verifyPhone(phoneNumber: String, verificationCode: ProtectedString): Single<AuthUser> {
        return enterpriseApi.verifyPhone(phoneNumber, verificationCode).fromCallCompat()
    }

    override fun resendVerifyPhone(phoneNumber: String): Single<Unit> {
        return enterpriseApi.resendVerifyPhone(phoneNumber).fromCallCompat()
    }

    override fun updateEmail(email: String?, password: ProtectedString?): Single<AuthUser> {
        TODO()
    }

    override fun resendVerifyEmail(email: String): Single<Unit> {
        TODO()
    }

    override fun verifyEmail(
        email: String?,
        timestamp: String?,
        signature: ProtectedString?
    ): Single<AuthUser> {
        TODO()
    }

    override fun changePassword(
        email: String?,
        oldPassword: ProtectedString?,
        newPassword: ProtectedString?
    ): Single<UserAuthResponse> {
        TODO()
    }

    override fun resetPassword(email: String?): Completable {
        TODO()
    }

    override fun changePasswordReset(
        recoveryCode: ProtectedString?,
        newPassword: ProtectedString?
    ): Single<UserAuthResponse> {
        TODO()
    }

    override fun uploadProfilePhoto(
        sgUserId: Int?,
        profileImage: File?,
        fileExtensionFromUrl: String?
    ): Single<out AuthUser> {
        TODO()
    }

    override fun updateAccount(userId: Int, params: Map<String, Any>?): Single<AuthUser> {
        return enterpriseApi.updateAccount(userId, params).fromCallCompat()
    }

    override fun transactions(perPage: Int, page: Int): Single<TransactionsGalroTroResponse> {
        // The sort order is fixed to created_at.desc; callers choose only the page size and page.
        return enterpriseApi.transactions(perPage, page, "created_at.desc").fromCallCompat()
    }

    override fun markets(
        csInfo: Boolean,
        logos: Boolean,
        characteristics: Boolean
    ): Single<MarketsResponse> {
        // The fields value is built from the three flags in a fixed order, each adding its name
        // plus a trailing comma. Example: csInfo = true, logos = false and characteristics = true
        // gives csinfo,characteristics, with the final comma kept.
        return enterpriseApi.markets(
            fields = buildString {
                if (csInfo) append("csinfo,")
                if (logos) append("logos,")
                if (characteristics) append("characteristics,")
            }
        ).fromCallCompat()
    }

    override fun marketplaceSale(marketplaceSaleId: String): Single<MarketplaceSaleResponse> {
        return enterpriseApi.marketplaceSale(marketplaceSaleId).fromCallCompat()
    }

    override fun marketplaceListings(
        perPage: Int,
        page: Int,
    ): Single<MarketplaceListingsResponse> {
        return enterpriseApi.marketplaceListings(perPage, page).fromCallCompat()
    }

    override fun prelistInfo(
        ticketGroupId: String,
        quantity: Int?,
        pricePerTicket: BigDecimal?,
        listingId: String?,
        payoutMethodId: String?,
    ): Single<PrelistInfoResponse> {
        // listingId is sent under the proxy's marketplaceListingExternalId parameter; the other
        // nullable values pass through unchanged.
        return enterpriseApi.prelistInfo(
            ticketGroupId = ticketGroupId,
            quantity = quantity,
            pricePerTicket = pricePerTicket,
            marketplaceListingExternalId = listingId,
            payoutMethodId = payoutMethodId,
        ).fromCallCompat()
    }

    override fun createMarketplaceListing(request: MarketplaceListingRequest): Single<MarketplaceListingResponse> {
        return enterpriseApi.createMarketplaceListing(request).fromCallCompat()
    }

    override fun changeMarketplaceListingPricing(
        marketplaceListingId: String,
        request: PricingStrategyRequest,
    ): Single<PricingStrategyResponse> {
        return enterpriseApi.changeMarketplaceListingPricing(
            marketplaceListingId = marketplaceListingId,
            request = request,
        ).fromCallCompat()
    }

    override fun closeMarketplaceListing(marketplaceListingId: String): Single<MarketplaceListingResponse> {
        return enterpriseApi.closeMarketplaceListing(
            marketplaceListingId = marketplaceListingId,
            request = Any(),
        ).fromCallCompat()
    }

    override fun updateMarketplacesForListing(
        marketplaceListingId: String,
        request: MarketplacesUpdateRequest
    ): Single<MarketplacesUpdateResponse> {
        return enterpriseApi.updateMarketplacesForListing(
            marketplaceListingId = marketplaceListingId,
            request = request,
        ).fromCallCompat()
    }

    override fun billingInfo(countryCode: String, eventId: String?): io.reactivex.Single<BillingInfoResponse> {
        // countryCode is sent as currencyCountryCode. The result is returned without
        // fromCallCompat because this method declares io.reactivex.Single.
        return enterpriseApi.billingInfo(
            currencyCountryCode = countryCode,
            eventId = eventId,
        )
    }

    /**
     * There are two overloads: this one follows a full API url, and the next asks by ticket ids
     * through a separate proxy method.
     */
    override fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse> {
        return enterpriseApi.googlePayPasses(apiUrl).fromCallCompat()
    }

    override fun googlePayPasses(ticketIds: List<String>): Single<GooglePayPassesResponse> {
        return enterpriseApi.googlePayPassesByTicketId(ticketIds).fromCallCompat()
    }

    override fun myTickets(url: String): Single<MyTicketsBuzzfeedResponse> {
        return enterpriseApi.myTickets(url = url).fromCallCompat()
    }

    override fun eventTickets(eventId: String, refreshCount: Long?): Single<EventTicketsResponse> {
        return enterpriseApi.eventTickets(eventId, refreshCount).fromCallCompat()
    }

    override fun membershipCard(id: String): io.reactivex.Single<MembershipCardsResponse> {
        // The proxy result goes through fromCallCompat and then toV2, so this method returns
        // io.reactivex.Single even though the value is an rx.Single in between.
        return enterpriseApi.membershipCard(id).fromCallCompat().toV2()
    }

    /**
     * Returns the Retrofit call without executing it. The caller chooses when to execute or
     * enqueue it and must close the ResponseBody it receives.
     */
    override fun downloadPdf(url: String): retrofit2.Call<ResponseBody> {
        return enterpriseApi.downloadPdf(url)
    }

    override fun widgets(eventId: String): Single<WidgetsResponse> {
        return enterpriseApi.widgets(id = eventId).fromCallCompat()
    }

    override fun dismissIngestion(id: String): Single<Void> {
        return enterpriseApi.dismissIngestion(id).fromCallCompat()
    }

    override fun dismissPrompt(
        promptId: String,
        androidId: String?,
        advertisingId: String?,
        extraQueries: Map<String, Any>?
    ): Completable {
        return enterpriseApi.dismissPrompt(promptId, androidId, androidId, advertisingId, extraQueries)
    }

    /**
     * Delegates to the support repository instead of enterpriseApi; see supportInfoApi for what
     * the two share.
     */
    override fun supportInfo(source: SupportSource): io.reactivex.Single<SupportInfoResponse> {
        return supportInfoApi.supportInfo(source = source)
    }

    public companion object {
        public const val TAG: String = "SdkApiImpl"
    }
}
