/*
 * Backs a form for adding a credit card to a ticket order. Construction looks up the order and
 * starts loading countries, which also preselects a country. Each field registers with one
 * InputForm, and addCard validates that form before building the request and publishing the
 * outcome through addCreditCardLoader. Member and mobile ids come from the order, falling back to
 * the default flash user's.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards.add

import com.belrelia.sdk.models.AXSAddCreditCardInfo
import com.belrelia.sdk.models.AXSCountry
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSState
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.getUI
import com.belrelia.sdk.usecases.geo.GetCountries
import com.belrelia.sdk.usecases.user.bank.AddCreditCard
import com.belrelia.sdk.usecases.user.flash.GetDefaultFlashUser
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import kotlinx.coroutines.withContext

internal class AddCreditCardViewModel(
    orderId: String,
    findOrderById: FindOrderById,
    private val getDefaultFlashUser: GetDefaultFlashUser,
    private val getCountries: GetCountries,
    private val addCreditCard: AddCreditCard
): BaseViewModel() {

    /**
     * The codes are passed to validators so that a failing rule can be identified, and the bounds
     * set the length rules for the card number and security code.
     */
    companion object {
        const val CODE_EMPTY = 1
        const val CODE_CARD_NUMBER_WRONG_FORMAT = 2
        const val CODE_CARD_SECURITY_WRONG_FORMAT = 3
        const val CODE_CARD_EXPIRATION_DATE_WRONG_FORMAT = 4
        const val CODE_ZIP_CODE_WRONG_FORMAT = 5

        const val CARD_NUMBER_MIN_LENGTH = 15
        const val CARD_NUMBER_MAX_LENGTH = 16
        const val CARD_SECURITY_MIN_LENGTH = 3
        const val CARD_SECURITY_MAX_LENGTH = 4

        const val COUNTRY_ID_DEFAULT = "1"
    }

    /**
     * Success carries the settlement id from the use case's data. Error carries the use case's
     * error message, which may be null.
     */
    sealed class AddCreditCardResult {
        data class Success(val settlementId: String) : AddCreditCardResult()
        data class Error(val message: String?) : AddCreditCardResult()
    }

    data class ExpirationDate(val month: Int, val year: Int)

    /**
     * The order must be found when the view model is built, because a null data here throws during
     * construction.
     */
    private val order = findOrderById(FindOrderById.Request(orderId)).data!!.order

    val inputForm = InputForm()

    val countries = LoadableLiveData<List<AXSCountry>>(null)

    val addCreditCardLoader = LoadableLiveData<AddCreditCardResult>(null)

    val cardNumber = inputForm.register("")
        .require { notEmpty() }
        .validateBy { length(CARD_NUMBER_MIN_LENGTH, CARD_NUMBER_MAX_LENGTH, CODE_CARD_NUMBER_WRONG_FORMAT) }
    val nameOnCard = inputForm.register("")
        .require { notEmpty() }
    val expirationDate = inputForm.register<ExpirationDate?>(null)
        .require { notNull() }
    val securityCode = inputForm.register("")
        .require { notEmpty() }
        .validateBy { length(CARD_SECURITY_MIN_LENGTH, CARD_SECURITY_MAX_LENGTH, CODE_CARD_SECURITY_WRONG_FORMAT) }
    val address1 = inputForm.register("")
        .require { notEmpty() }
    val address2 = inputForm.register("")
    val city = inputForm.register("")
        .require { notEmpty() }
    /**
     * The pattern takes alphanumeric words joined by single spaces, so "SW1A 1AA" passes.
     */
    val zipCode = inputForm.register("")
        .require { notEmpty() }
        .validateBy { regex("[a-zA-Z0-9]+(?: [a-zA-Z0-9]+)*$", CODE_ZIP_CODE_WRONG_FORMAT) }

    val selectedCountry = inputForm.register<AXSCountry?>(null)
        .require { notNull() }

    // A state is only required when the selected country has subdivisions
    val selectedState = inputForm.register<AXSState?>(null)
        .require { check { value -> selectedCountry.value?.hasSubDivisions != true || value != null } }

    init {
        reloadCountries()
    }

    /**
     * If neither the order nor the default user has a member id, the result is null and
     * getCountries is not called. The country with id "1" is selected, or else the first one, and
     * a null list clears the selection. The value is assigned on the UI dispatcher and bypasses
     * selectCountry, so the selected state is left as it is.
     */
    fun reloadCountries() {
        countries.load(scope) {
            val memberId = order.memberId
                ?: getDefaultFlashUser(GetDefaultFlashUser.Request()).data?.user?.memberId

            memberId ?: return@load null

            val countries = getCountries(GetCountries.Request(memberId, order.region)).data?.countries

            withContext(getUI()) {
                selectedCountry.value = countries?.find { it.id == COUNTRY_ID_DEFAULT } ?: countries?.firstOrNull()
            }

            countries
        }
    }

    /**
     * If validation fails, the method returns without loading. The later !! uses rely on the
     * notNull rules having passed. The card type is the first type whose pattern matches the whole
     * number, or Unknown's code if none does. The info is captured before the asynchronous load
     * starts.
     */
    fun addCard() {
        inputForm.validate()

        if (!inputForm.isValid) return

        val addCreditCardInfo = AXSAddCreditCardInfo(
            countryId = selectedCountry.value!!.id,
            address1 = address1.value,
            address2 = address2.value,
            postalCode = zipCode.value,
            stateId = selectedState.value?.id,
            city = city.value,
            type = AXSCreditCard.Type.values().firstOrNull { it.pattern?.matches(cardNumber.value) == true }?.code ?: AXSCreditCard.Type.Unknown.code,
            cardHolderName = nameOnCard.value,
            cardNumber = cardNumber.value,
            expireMonth = expirationDate.value!!.month,
            securityCode = securityCode.value,
            expireYear = expirationDate.value!!.year
        )

        addCreditCardLoader.load(scope) {
            // The user is fetched once and serves both id fallbacks. If either id is missing, the
            // load yields null and addCreditCard is never called.
            val user = getDefaultFlashUser(GetDefaultFlashUser.Request()).data?.user

            val memberId = order.memberId ?: user?.memberId
            memberId ?: return@load null

            val mobileId = order.mobileId ?: user?.mobileId
            mobileId ?: return@load null

            val result = addCreditCard(AddCreditCard.Request(addCreditCardInfo, memberId, mobileId, order.region))

            // Any response with non-null data counts as success.
            if (result.data != null) {
                AddCreditCardResult.Success(settlementId = result.data!!.settlementId)
            }
            else {
                AddCreditCardResult.Error(message = result.error?.message)
            }
        }
    }

    /**
     * Choosing a different country clears the state, since a state belongs to the previous
     * country. Re-selecting the same country keeps the state.
     */
    fun selectCountry(country: AXSCountry?) {
        if (country != selectedCountry.value) {
            selectState(null)
        }

        selectedCountry.value = country
    }

    fun selectState(state: AXSState?) {
        selectedState.value = state
    }
}
