/*
 * Declares the client-side contract for remote calls covering listings and sales, payout and
 * payment methods, account and verification changes, transfers, tickets, markets and prompts. Each
 * call returns a deferred result rather than a value. Two RxJava generations coexist here. An
 * unqualified Single is rx.Single from RxJava 1, while io.reactivex.Single and Completable come
 * from RxJava 2, so callers must combine results with the matching operators or convert between
 * them. Passwords, recovery codes and the email verification signature travel as ProtectedString
 * rather than plain String.
 */
package com.galrotro.android.contract

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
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
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

import io.reactivex.Completable

import java.io.File
import java.math.BigDecimal

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Call

import rx.Single

interface CoreGalroTroApi {

    /**
     * Page-based query where perPage sets the page size and page selects which page; transfers and
     * transactions take the same pair.
     */
    fun marketplaceListings(
      perPage: Int,
      page: Int
    ): Single<MarketplaceListingsResponse>

    fun createMarketplaceListing(request: MarketplaceListingRequest): Single<MarketplaceListingResponse>

    fun changeMarketplaceListingPricing(
      marketplaceListingId: String,
      request: PricingStrategyRequest
    ): Single<PricingStrategyResponse>

    fun updateMarketplacesForListing(
      marketplaceListingId: String,
      request: MarketplacesUpdateRequest
    ): Single<MarketplacesUpdateResponse>

    fun closeMarketplaceListing(marketplaceListingId: String): Single<MarketplaceListingResponse>

    fun marketplaceSale(marketplaceSaleId: String): Single<MarketplaceSaleResponse>

    /**
     * Only ticketGroupId is required. Quantity, price per ticket as BigDecimal, listing id and
     * payout method id may each be null.
     */
    fun prelistInfo(
      ticketGroupId: String,
      quantity: Int?,
      pricePerTicket: BigDecimal?,
      listingId: String?,
      payoutMethodId: String?
    ): Single<PrelistInfoResponse>

    fun preTransferInfo(
        listingId: String,
        quantity: Int
    ): Single<PreTransferInfoResponse>

    fun addPayoutMethod(payoutMethodRequest: PayoutMethodRequest): Single<PayoutMethodResponse>

    /**
     * Returns an RxJava 2 Single, unlike the RxJava 1 Single of addPayoutMethod and
     * editPayoutMethod, so chaining these calls together needs a conversion.
     */
    fun payoutMethods(): io.reactivex.Single<PayoutMethodsResponse>

    fun editPayoutMethod(
      payoutMethodId: String,
      request: PayoutMethodRequest
    ): Single<PayoutMethodResponse>

    fun updateAccount(
      userId: Int,
      params: Map<String, @JvmSuppressWildcards Any>?
    ): Single<AuthUser>

    fun changePassword(
      email: String?,
      oldPassword: ProtectedString?,
      newPassword: ProtectedString?
    ): Single<UserAuthResponse>

    fun resetPassword(email: String?): Completable

    fun changePasswordReset(
      recoveryCode: ProtectedString?,
      newPassword: ProtectedString?
    ): Single<UserAuthResponse>

    fun resendVerifyEmail(email: String): Single<Unit>

    fun resendVerifyPhone(phoneNumber: String): Single<Unit>

    fun verifyEmail(
      email: String?,
      timestamp: String?,
      signature: ProtectedString?
    ): Single<AuthUser>

    fun verifyPhone(
      phoneNumber: String,
      verificationCode: ProtectedString
    ): Single<AuthUser>

    fun updateEmail(
      email: String?,
      password: ProtectedString?
    ): Single<AuthUser>

    fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse>

    /**
     * The status filter is required, while incoming, metaOnly, includeUnverifiedCounts and sort
     * may be null; paging follows perPage and page.
     */
    fun transfers(
      incoming: Boolean?,
      metaOnly: Boolean?,
      includeUnverifiedCounts: Boolean?,
      status: TransferType,
      perPage: Int,
      page: Int,
      sort: String?
    ): Single<TransfersResponse>

    /**
     * The transfer id and signature are required; paymentMethodToken and acknowledgements may be
     * null. Unlike verifyEmail, the signature here is a plain String.
     */
    fun acceptTransfer(
      transferId: String,
      signature: String,
      paymentMethodToken: String?,
      acknowledgements: List<Acknowledgement>?
    ): Single<TransferResponse>

    fun declineTransfer(
      transferId: String,
      signature: String
    ): Single<TransferResponse>

    fun cancelTransfer(transferId: String): Single<TransferResponse>

    /**
     * This call, myTickets and the String overload of googlePayPasses take a full url rather than
     * ids, so the caller supplies the target address.
     */
    fun transferSaleAction(url: String): Single<TransferResponse>

    fun transactions(
      perPage: Int,
      page: Int
    ): Single<TransactionsGalroTroResponse>

    fun eventTickets(
      eventId: String,
      refreshCount: Long?
    ): Single<EventTicketsResponse>

    /**
     * Takes the transfer id as Long, whereas acceptTransfer, declineTransfer and cancelTransfer
     * take it as String.
     */
    fun transfer(
      transferId: Long,
      signature: String
    ): Single<TransferResponse>

    fun myTickets(url: String): Single<MyTicketsBuzzfeedResponse>

    /**
     * Overloaded on parameter type: this form takes ticket ids, and the next one takes an api url.
     */
    fun googlePayPasses(ticketIds: List<String>): Single<GooglePayPassesResponse>

    fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse>

    fun widgets(eventId: String): Single<WidgetsResponse>

    /**
     * Every payment-method call carries a sandbox flag and uses RxJava 2 types.
     */
    fun paymentMethods(sandbox: Boolean): io.reactivex.Single<PaymentMethodsResponse>

    fun addPaymentMethod(
      paymentMethod: PaymentMethod,
      sandbox: Boolean
    ): io.reactivex.Single<PaymentMethodResponse>

    fun updatePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean
    ): io.reactivex.Single<PaymentMethodResponse>

    fun upgradePaymentMethodToRecoupment(
      payment: PaymentMethod,
      sandbox: Boolean
    ): io.reactivex.Single<PaymentMethodsResponse>

    fun setDefaultPaymentMethod(
        paymentToken: String,
        sandbox: Boolean
    ): Completable

    fun deletePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean
    ): Completable

    fun markets(
        csInfo: Boolean,
        logos: Boolean,
        characteristics: Boolean
    ): Single<MarketsResponse>

    fun dismissPrompt(
      promptId: String,
      androidId: String?,
      advertisingId: String?,
      extraQueries: Map<String, @JvmSuppressWildcards Any>?
    ): Completable

    fun dismissIngestion(id: String): Single<Void>

    fun billingInfo(
        countryCode: String,
        eventId: String?
    ): io.reactivex.Single<BillingInfoResponse>

    fun meExtended(
        accessToken: AccessToken
    ): io.reactivex.Single<AuthUser>

    /**
     * Returns a Retrofit Call instead of a reactive type. No request is made until the caller
     * executes or enqueues it, and the ResponseBody must be closed after reading.
     */
    fun downloadPdf(url: String): Call<ResponseBody>

    fun membershipCard(id: String): io.reactivex.Single<MembershipCardsResponse>

    /**
     * All three inputs are nullable, and the result is declared Single<out AuthUser>, so an
     * implementation may emit a subtype of AuthUser.
     */
    fun uploadProfilePhoto(
      sgUserId: Int?,
      profileImage: File?,
      fileExtensionFromUrl: String?
    ): Single<out AuthUser>

    fun userSuggestions(query: String): io.reactivex.Single<UserSuggestionsResponse>
}
