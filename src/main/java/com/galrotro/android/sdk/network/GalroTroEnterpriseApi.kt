/*
 * Declares the Retrofit endpoints as a single interface: each method maps its arguments onto a
 * path, query, header, form field or body, and returns a Call, Single or Completable. A Call does
 * nothing until it is executed or enqueued, while the Single and Completable methods send the
 * request on subscription. Relative paths resolve against the client's base URL. Methods taking
 * @Url use the caller's whole address instead, so the same interface also reaches addresses the
 * caller already holds.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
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
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The endpoints SdkApiImpl calls, on the paths of GalroTroApiServices. The OAuth code grant
 * completes the PKCE sign-in.
 */
interface GalroTroEnterpriseApi {
    /**
     * The grant type is fixed in the query string, while the code and its PKCE verifier go in the
     * form-encoded body. A wrong verifier makes the exchange fail even when the code is valid.
     */
    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=authorization_code")
    fun authenticateCode(@Field("code") code: String, @Field("code_verifier") codeVerifier: String): Call<AuthResponse>

    /**
     * The token travels in the Authorization header rather than coming from the client, so a
     * caller can ask with a token other than the current session's.
     */
    @POST("users/single_use_token")
    fun singleUseToken(@Header("Authorization") accessToken: AccessToken): Single<SingleUseTokenResponse>

    /**
     * Also authorized by an explicit header rather than by the client.
     */
    @GET("me/extended")
    fun meExtended(@Header("Authorization") accessToken: AccessToken): Single<AuthUser>

    /**
     * Retrofit leaves null query values out of the URL, so only the filters the caller sets are
     * sent. perPage and page are non-null, so they are on every request.
     */
    @GET("transfers")
    fun transfers(
        @Query("incoming") incoming: Boolean?,
        @Query("meta_only") metaOnly: Boolean?,
        @Query("include_unverified_counts") includeUnverifiedCounts: Boolean?,
        @Query("status") status: String?,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("sort") sort: String?,
    ): Call<TransfersResponse>

    /**
     * Both path values are placed into the URL, so a transfer is fetched by its id together with
     * its signature.
     */
    @GET("transfers/{transfer_id}/{transfer_signature}")
    fun transfer(@Path("transfer_id") transferId: Long, @Path("transfer_signature") signature: String): Call<TransferResponse>

    /**
     * Cancelling needs only the id. Whatever object is passed as the body is serialized by the
     * converter and sent with the PUT.
     */
    @PUT("transfers/{transfer_id}/cancel")
    fun cancelTransfer(@Path("transfer_id") transferId: String, @Body emptyBody: Any): Call<TransferResponse>

    /**
     * Accepting needs the id, the signature and a TransferPaidRequest body.
     */
    @PUT("transfers/{transfer_id}/{transfer_signature}/accept")
    fun acceptTransfer(
        @Path("transfer_id") id: String,
        @Path("transfer_signature") signature: String,
        @Body request: TransferPaidRequest,
    ): Call<TransferResponse>

    /**
     * Unlike acceptTransfer, the body here is untyped, so the caller decides what is sent.
     */
    @PUT("transfers/{transfer_id}/{transfer_signature}/decline")
    fun declineTransfer(@Path("transfer_id") id: String, @Path("transfer_signature") signature: String, @Body request: Any): Call<TransferResponse>

    /**
     * The caller supplies the full action address; a relative value resolves against the base URL.
     */
    @PUT
    fun transferAction(@Url url: String, @Body request: Any): Call<TransferResponse>

    @POST("transfers")
    fun sendTransfer(@Body transferRequest: TransferRequest): Call<TransferResponse>

    @GET("tickets/groups/{id}/pretransfer_info")
    fun preTransferInfo(@Path("id") listingId: String, @Query("quantity") quantity: Int): Call<PreTransferInfoResponse>

    /**
     * The typed text goes in as the q parameter.
     */
    @GET("users/suggestions")
    fun userSuggestions(@Query("q") query: String): Single<UserSuggestionsResponse>

    /**
     * Every payment-method call carries the sandbox flag as a query parameter, so one endpoint
     * serves both modes.
     */
    @GET("payment_methods")
    fun paymentMethods(@Query("sandbox") sandbox: Boolean): Single<PaymentMethodsResponse>

    @POST("payment_methods")
    fun addPaymentMethod(@Body paymentMethod: PaymentMethod, @Query("sandbox") sandbox: Boolean): Single<PaymentMethodResponse>

    /**
     * The method to delete is named by its token in the query, not in the path. The Completable
     * only signals success or failure.
     */
    @DELETE("payment_methods")
    fun deletePaymentMethod(@Query("token") token: String, @Query("sandbox") sandbox: Boolean): Completable

    @PUT("payment_methods")
    fun updatePaymentMethod(@Body paymentMethod: PaymentMethod, @Query("sandbox") sandbox: Boolean): Single<PaymentMethodResponse>

    /**
     * Changing the default sends a PATCH and yields no body.
     */
    @PATCH("payment_methods")
    fun setDefaultPaymentMethod(@Body request: ChangeDefaultPaymentMethodRequest, @Query("sandbox") sandbox: Boolean): Completable

    /**
     * The token goes in the path, and the empty body is whatever object the caller passes. The
     * response is the full method list.
     */
    @POST("payment_methods/{token}/upgrade")
    fun upgradeToRecoupment(@Path("token") token: String, @Body emptyBody: Any, @Query("sandbox") sandbox: Boolean): Single<PaymentMethodsResponse>

    /**
     * Unlike payment methods, payout calls carry no sandbox flag.
     */
    @GET("payout_methods")
    fun payoutMethods(): Single<PayoutMethodsResponse>

    @POST("payout_methods")
    fun addPayoutMethod(@Body request: PayoutMethodRequest): Call<PayoutMethodResponse>

    /**
     * Editing addresses the payout method by id and sends the same request type as adding one.
     */
    @PUT("payout_methods/{id}")
    fun editPayoutMethod(@Path("id") payoutMethodId: String, @Body request: PayoutMethodRequest): Call<PayoutMethodResponse>

    /**
     * The number and the code are sent as form fields. The server answers with the updated user.
     */
    @FormUrlEncoded
    @POST("users/mobile-phone/verify")
    fun verifyPhone(@Field("mobile_phone") phoneNumber: String, @Field("code") code: ProtectedString): Call<AuthUser>

    /**
     * The Unit response type means the body is not read.
     */
    @FormUrlEncoded
    @POST("users/mobile-phone/resend-verify")
    fun resendVerifyPhone(@Field("mobile_phone") phoneNumber: String): Call<Unit>

    @FormUrlEncoded
    @PUT("users/{user_id}")
    fun updateAccount(@Path("user_id") userId: Int, @FieldMap params: Map<String, @JvmSuppressWildcards Any>?): Call<AuthUser>

    /**
     * All three parameters are non-null, so the server always gets paging and sort values.
     */
    @GET("transactions")
    fun transactions(@Query("per_page") perPage: Int, @Query("page") page: Int, @Query("sort") sort: String): Call<TransactionsGalroTroResponse>

    /**
     * The caller picks which extra fields the server includes.
     */
    @GET("markets/settings")
    fun markets(@Query("includes") fields: String): Call<MarketsResponse>

    @GET("sales/{id}")
    fun marketplaceSale(@Path("id") id: String): Call<MarketplaceSaleResponse>

    /**
     * Listings are paged the same way as transactions, but without a sort value.
     */
    @GET("listings")
    fun marketplaceListings(@Query("per_page") perPage: Int, @Query("page") page: Int): Call<MarketplaceListingsResponse>

    /**
     * Every query value is nullable and is dropped when null. The server can therefore be asked
     * with no quantity, no price or no listing.
     */
    @GET("tickets/groups/{id}/prelist-info")
    fun prelistInfo(
        @Path("id") ticketGroupId: String,
        @Query("quantity") quantity: Int?,
        @Query("price_per_ticket") pricePerTicket: BigDecimal?,
        @Query("listing_id") marketplaceListingExternalId: String?,
        @Query("payout_method_id") payoutMethodId: String?,
    ): Call<PrelistInfoResponse>

    @POST("listings")
    fun createMarketplaceListing(@Body request: MarketplaceListingRequest): Call<MarketplaceListingResponse>

    /**
     * Changing the price sends a PricingStrategyRequest to the listing's own pricing_strategy
     * path.
     */
    @PUT("listings/{id}/pricing_strategy")
    fun changeMarketplaceListingPricing(@Path("id") marketplaceListingId: String, @Body request: PricingStrategyRequest): Call<PricingStrategyResponse>

    /**
     * Closing takes an untyped body, as declineTransfer does.
     */
    @PUT("listings/{id}/close")
    fun closeMarketplaceListing(@Path("id") marketplaceListingId: String, @Body request: Any): Call<MarketplaceListingResponse>

    /**
     * Changes which marketplaces the listing appears on.
     */
    @PUT("listings/{id}/user_marketplaces")
    fun updateMarketplacesForListing(@Path("id") marketplaceListingId: String, @Body request: MarketplacesUpdateRequest): Call<MarketplacesUpdateResponse>

    /**
     * eventId is optional and is omitted when null.
     */
    @GET("payment_methods/billing_info")
    fun billingInfo(@Query("country_code") currencyCountryCode: String, @Query("event_id") eventId: String?): Single<BillingInfoResponse>

    /**
     * Fetches passes from an address the caller already has, whereas googlePayPassesByTicketId
     * builds the query itself.
     */
    @GET
    fun googlePayPasses(@Url url: String): Call<GooglePayPassesResponse>

    /**
     * A list query repeats the key once per element, for example ticket_ids[]=a&ticket_ids[]=b.
     */
    @GET("google_pay_passes")
    fun googlePayPassesByTicketId(@Query("ticket_ids[]") ticketIds: List<String>): Call<GooglePayPassesResponse>

    @GET
    fun myTickets(@Url url: String): Call<MyTicketsBuzzfeedResponse>

    @GET("event_tickets/{eventId}")
    fun eventTickets(@Path("eventId") eventId: String, @Query("refresh_count") refreshCount: Long?): Call<EventTicketsResponse>

    @GET("persistent_cards/{membership_card_id}")
    fun membershipCard(@Path("membership_card_id") id: String): Call<MembershipCardsResponse>

    /**
     * Returns the raw ResponseBody, which the caller must read and close.
     */
    @GET
    fun downloadPdf(@Url url: String): Call<ResponseBody>

    @GET("event_widgets/{eventId}")
    fun widgets(@Path("eventId") id: String): Call<WidgetsResponse>

    /**
     * POSTs to the caller's address with no body. The Void response type discards anything
     * returned.
     */
    @POST
    fun dismissIngestion(@Url path: String): Call<Void>

    /**
     * The named device identifiers are dropped when null, and extraQueries adds any further
     * parameters to the same URL.
     */
    @PUT("prompt/{promptId}/dismiss")
    fun dismissPrompt(
        @Path("promptId") promptId: String,
        @Query("device_id") deviceId: String?,
        @Query("uuid") uuid: String?,
        @Query("advertising_id") advertisingId: String?,
        @QueryMap extraQueries: Map<String, @JvmSuppressWildcards Any>?,
    ): Completable
}
