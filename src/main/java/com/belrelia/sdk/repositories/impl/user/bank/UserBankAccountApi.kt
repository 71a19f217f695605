/*
 * Builds request descriptions for a user's linked bank accounts, account balance, fund transfers
 * and stored credit cards; each public method returns an AXSRequest for the caller to run. A
 * method puts its inputs into a versioned URL and, for POSTs, a JSON payload, then attaches a
 * dataReader that reads the response stream into a model with Gson and an errorReader that fills
 * an error object from the body and status code. Bank and balance calls are scoped by userId in
 * the path and get region, authorization and required parameters chained on. Credit-card calls all
 * go to one gateway endpoint, naming the real operation in the body instead.
 */
package com.belrelia.sdk.repositories.impl.user.bank

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.bank.AXSAddCreditCardResponse
import com.belrelia.sdk.api.models.user.bank.AXSGetBalanceResponse
import com.belrelia.sdk.api.models.user.bank.AXSGetBankAccountsResponse
import com.belrelia.sdk.api.models.user.bank.AXSGetCreditCardsResponse
import com.belrelia.sdk.api.models.user.bank.AXSOperateBankAccountsResponse
import com.belrelia.sdk.api.models.user.bank.AXSUserBankAccountApiError
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSAddCreditCardInfo
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSBankAccountAttributes
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class UserBankAccountApi(apiDelegate: AxsApiDelegate, gson: Gson) : AuthorizedApi(apiDelegate, gson) {

    /**
     * The URL template has a %s and then a %d placeholder, and the arguments are passed in that
     * order: userId, then the member id. GET methods report failures as AXSAuthorizationApiError,
     * while the POST bank operations use AXSUserBankAccountApiError.
     */
    fun getBankAccounts(
        fsUser: AXSFlashUser,
        userId: String
    ): AXSRequest<AXSGetBankAccountsResponse, AXSAuthorizationApiError> =
        AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_BANK_ACCOUNTS, API_VERSION, *arrayOf(userId, fsUser.memberId)),
                method = AXSRequest.Method.GET,
                dataReader = {
                    gson.fromJson<AXSGetBankAccountsResponse>(
                        JsonReader(InputStreamReader(it)),
                        AXSGetBankAccountsResponse::class.java
                    )
                },
                errorReader = { input, code ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                }
            ).addRegion(fsUser).addAuthorization().addRequiredParameters()

    fun addBankAccount(
        fsUser: AXSFlashUser,
        bankAccount: AXSBankAccountAttributes,
        userId: String
    ): AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {

        // The member id is turned into a string here, and the account type is sent as its code
        // turned into a string, not as the enum value.
        val body = AddBankAccountPayload(
            financialServicesId = fsUser.memberId.toString(),
            first = bankAccount.firstName,
            last = bankAccount.lastName,
            routingNumber = bankAccount.routingNumber,
            accountNbr = bankAccount.accountNumber,
            accountType = bankAccount.accountType.code.toString(),
            address1 = bankAccount.address1,
            address2 = bankAccount.address2,
            postalCode = bankAccount.zipCode,
            state = bankAccount.state,
            city = bankAccount.city
        )

        return AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_ADD_BANK_ACCOUNT, API_VERSION, userId),
                method = AXSRequest.Method.POST,
                dataReader = {
                    gson.fromJson<AXSOperateBankAccountsResponse>(
                        JsonReader(InputStreamReader(it)),
                        AXSOperateBankAccountsResponse::class.java
                    )
                },
                errorReader = { input, code ->
                    AXSUserBankAccountApiError::class.java.newInstance().apply { parse(input, code) }
                },
                body = body.toJson()
            ).addRegion(fsUser).addAuthorization().addRequiredParameters()
    }

    fun deleteBankAccount(
        fsUser: AXSFlashUser,
        account: AXSBankAccount,
        userId: String
    ): AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {

        // Here the member id is passed without conversion, unlike addBankAccount, and the account
        // is named only by its settlement method id.
        val body = DeleteBankAccountPayload(
            financialServicesId = fsUser.memberId,
            settlementMethodId = account.settlementMethodId.toString()
        )

        return AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_DELETE_BANK_ACCOUNT, API_VERSION, userId),
                method = AXSRequest.Method.POST,
                dataReader = {
                    gson.fromJson<AXSOperateBankAccountsResponse>(
                        JsonReader(InputStreamReader(it)),
                        AXSOperateBankAccountsResponse::class.java
                    )
                },
                errorReader = { input, code ->
                    AXSUserBankAccountApiError::class.java.newInstance().apply { parse(input, code) }
                },
                body = body.toJson()
            ).addRegion(fsUser).addAuthorization().addRequiredParameters()
    }

    /**
     * Takes the same path arguments as getBankAccounts, userId and then member id, so the %s and
     * %d order in the template must stay in step with them.
     */
    fun getAccountBalance(
        fsUser: AXSFlashUser,
        userId: String
    ): AXSRequest<AXSGetBalanceResponse, AXSAuthorizationApiError> = AXSRequest(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_BALANCE, API_VERSION, *arrayOf(userId, fsUser.memberId)),
            method = AXSRequest.Method.GET,
            dataReader = {
                gson.fromJson<AXSGetBalanceResponse>(
                    JsonReader(InputStreamReader(it)),
                    AXSGetBalanceResponse::class.java
                )
            },
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addRegion(fsUser).addAuthorization().addRequiredParameters()

    /**
     * otpCookie follows a defaulted parameter and has no default of its own, so a caller who
     * leaves out specialInstructions must pass otpCookie by name. A null specialInstructions is
     * put into the payload as null; the empty string is used only when the argument is left out.
     */
    fun transferFundsToBankAccount(
        fsUser: AXSFlashUser,
        account: AXSBankAccount,
        amount: Float,
        userId: String,
        specialInstructions: String? = "",
        otpCookie: String?
    ): AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {

        val body = TransferFundsPayload(
            financialServicesId = fsUser.memberId,
            settlementMethodId = account.settlementMethodId.toString(),
            amount = amount,
            specialInstructions = specialInstructions
        )

        return AXSRequest(
                    url = ApiType.Unified.buildVersionUrl(ENDPOINT_TRANSFER_FUNDS, API_VERSION, userId),
                    method = AXSRequest.Method.POST,
                    dataReader = {
                        gson.fromJson<AXSOperateBankAccountsResponse>(
                            JsonReader(InputStreamReader(it)),
                            AXSOperateBankAccountsResponse::class.java
                        )
                    },
                    errorReader = { input, code ->
                        AXSUserBankAccountApiError::class.java.newInstance().apply { parse(input, code) }
                    },
                    body = body.toJson()
                ).addRegion(fsUser).addAuthorization().addRequiredParameters().protectWithOtp(otpCookie)

    }

    /**
     * Writes the user's region id into the request's query map and returns the same request, so it
     * can be chained; an entry already stored under that key is replaced.
     */
    private fun <Data, Error> AXSRequest<Data, Error>.addRegion(fsUser: AXSFlashUser): AXSRequest<Data, Error> =
        apply { query[QUERY_REGION] = fsUser.region.regionId }

    
    /**
     * Unlike the bank methods, this skips addRegion and addAuthorization: the region goes in the
     * body, the gateway token goes in the query, and the user's access token goes in the body.
     */
    fun getCreditCards(
        email: String,
        memberId: Long,
        regionId: String): AXSRequest<List<AXSCreditCard>, AXSAuthorizationApiError> {

        // This is null when the delegate holds no user token, and the null is then placed in the
        // payload.
        val accessToken = apiDelegate.userAccessToken?.accessToken

        val body = GetCreditCardsPayload(
            accessToken = accessToken,
            email = email,
            methodType = PARAM_GET_CREDIT_CARDS_METHOD,
            path = PARAM_GET_CREDIT_CARDS_PATH,
            memberId = memberId.toString(),
            regionId = regionId
        )
        return AXSRequest(
                    url = ApiType.Unified.buildVersionUrl(ENDPOINT_CREDIT_CARDS, API_CREDIT_CARDS_VERSION),
                    method = AXSRequest.Method.POST,
                    query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
                    dataReader = {
                        gson.fromJson<AXSGetCreditCardsResponse>(
                            JsonReader(InputStreamReader(it)),
                            AXSGetCreditCardsResponse::class.java
                        ) as List<AXSCreditCard>
                    },
                    errorReader = { input, code ->
                        AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                    },
                    body = body.toJson()
                ).addRequiredParameters()
    }

    /**
     * Uses the same gateway route as getCreditCards and differs only in the inner method and path
     * and in a nested param object that holds the card details.
     */
    fun addCreditCards(
        email: String,
        memberId: Long,
        mobileId: Long,
        regionId: String,
        cardInfo: AXSAddCreditCardInfo
    ): AXSRequest<AXSAddCreditCardResponse, AXSAuthorizationApiError> {

        val accessToken = apiDelegate.userAccessToken?.accessToken

        // Combines card fields from cardInfo with device and app details read from the delegate.
        // The two mobile and member ids are sent as numbers, and the card number is converted to a
        // Long before it is stored.
        val paramPayload = AddCreditCardParamPayload(
            countryId = cardInfo.countryId,
            address1 = cardInfo.address1,
            address2 = cardInfo.address2,
            postalCode = cardInfo.postalCode,
            activityType = PARAM_ADD_CREDIT_CARD_ACTIVITY_TYPE,
            state = cardInfo.stateId,
            siteSkinID = PARAM_ADD_CREDIT_CARD_SITE_SKIN_ID,
            city = cardInfo.city,
            cardType = cardInfo.type,
            appId = apiDelegate.appId,
            memberID = memberId,
            deviceName = apiDelegate.device.name,
            cardHolderName = cardInfo.cardHolderName,
            cardNumber = cardInfo.cardNumber.toLong(),
            expMonth = cardInfo.expireMonth,
            securityNumber = cardInfo.securityCode,
            mobileID = mobileId,
            expYear = cardInfo.expireYear
        )

        // Unlike getCreditCards, memberId here is passed as the Long, not as a string.
        val body = AddCreditCardPayload(
            accessToken = accessToken,
            email = email,
            methodType = PARAM_ADD_CREDIT_CARDS_METHOD,
            path = PARAM_ADD_CREDIT_CARDS_PATH,
            memberId = memberId,
            regionId = regionId,
            param = paramPayload
        )
        return AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_CREDIT_CARDS, API_CREDIT_CARDS_VERSION),
                method = AXSRequest.Method.POST,
                query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
                dataReader = {
                    gson.fromJson<AXSAddCreditCardResponse>(
                        JsonReader(InputStreamReader(it)),
                        AXSAddCreditCardResponse::class.java
                    )
                },
                errorReader = { input, code ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                },
                body = body.toJson()
            ).addRequiredParameters()
    }

    /**
     * The bank endpoints take userId through %s, and the two GET endpoints also take the member id
     * through %d. Both credit-card operations share ENDPOINT_CREDIT_CARDS with version v1, while
     * every bank endpoint uses v2.
     */
    companion object {
        private const val ENDPOINT_ADD_BANK_ACCOUNT = "user/%s/flash/bank/accounts/create"
        private const val ENDPOINT_DELETE_BANK_ACCOUNT = "user/%s/flash/bank/accounts/remove"
        private const val ENDPOINT_GET_BANK_ACCOUNTS = "user/%s/flash/bank/accounts/%d"
        private const val ENDPOINT_GET_BALANCE = "user/%s/flash/account/balance/%d"
        private const val ENDPOINT_TRANSFER_FUNDS = "user/%s/flash/transfer/funds"
        private const val ENDPOINT_CREDIT_CARDS = "gateway/core-api"

        private const val API_VERSION = "v2"
        private const val API_CREDIT_CARDS_VERSION = "v1"

        private const val PARAM_GET_CREDIT_CARDS_METHOD = "get"
        /**
         * The inner paths and method names are values for the gateway to read from the JSON body,
         * not parts of the request URL.
         */
        private const val PARAM_GET_CREDIT_CARDS_PATH = "FSMember.svc/{MemberId}/CreditCards"

        private const val PARAM_ADD_CREDIT_CARDS_METHOD = "post"
        private const val PARAM_ADD_CREDIT_CARDS_PATH = "Members.svc/CreditCards"
        /**
         * A fixed activity type and site skin id are sent with every add-card request, whatever
         * the card details are.
         */
        private const val PARAM_ADD_CREDIT_CARD_ACTIVITY_TYPE = 1
        private const val PARAM_ADD_CREDIT_CARD_SITE_SKIN_ID = "0"
    }
}
