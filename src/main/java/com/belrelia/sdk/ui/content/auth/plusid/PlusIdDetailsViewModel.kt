/*
 * Collects a user's personal and address details for an auth step that requires them, prefilling
 * each field from the user info on the flow's matching requirement. Every field is registered in
 * one shared InputForm with its own required and format rules. save validates the whole form,
 * builds a details object from the current values and submits it through the flow with the loader.
 * An observer attached at construction passes each finished, non-null result on to
 * processAuthResult.
 */
package com.belrelia.sdk.ui.content.auth.plusid

import androidx.lifecycle.Observer
import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow

class PlusIdDetailsViewModel(override val authFlow: AuthFlow) : AuthStepViewModel() {

    enum class Gender(val code: String) {
        Male("M"), Female("W"), NotSpecified("N");
        companion object {
            /**
             * Matches ignoring case, so "m" gives Male; an unknown code gives null.
             */
            fun fromCode(code: String) = Gender.values().firstOrNull { it.code.equals(code, true) }
        }
    }

    /**
     * Construction needs at least one such requirement in the flow, since first() throws on an
     * empty list.
     */
    private val requirement: AXSAuthRequirement.PlusIdUserDetails =
        authFlow.requirements.filterIsInstance<AXSAuthRequirement.PlusIdUserDetails>().first()

    private val data = requirement.plusIdInfo.userInfo

    val loader = LoadableLiveData<AuthFlow.Result>(null)

    /**
     * Splits on bare commas with no trimming; an empty string yields one empty entry.
     */
    val prefectures = requirement.plusIdInfo.prefectures.split(",")

    private val input = InputForm()
    val isInputReady = input.ready

    val lastName = input.register(data?.lastName ?: "").require { notEmpty() }
    val firstName = input.register(data?.firstName ?: "").require { notEmpty() }

    val lastNameAlt = input.register(data?.lastNameAlt ?: "")
        .require { notEmpty() }.validateBy { regex(REGEX_KATAKANA) }
    val firstNameAlt = input.register(data?.firstNameAlt ?: "")
        .require { notEmpty() }.validateBy { regex(REGEX_KATAKANA) }

    /**
     * A missing or unrecognised code leaves null, which notNull rejects until the user picks a
     * gender.
     */
    val gender = input.register(data?.gender?.let { Gender.fromCode(it) }).require { notNull() }
    val birthday = input.register(data?.birthDay ?: "")
        .require { notEmpty() }.validateBy { regex(REGEX_BIRTHDAY) }

    /**
     * Not prefilled and has no rule, so an empty country passes validation.
     */
    val country = input.register("")

    val zipCode = input.register(data?.zipCode ?: "")
        .require { notEmpty() }.validateBy { length(ZIPCODE_LENGTH, ZIPCODE_LENGTH) }
    val prefecture = input.register(data?.prefectureName ?: "").require { notEmpty() }
    val city = input.register(data?.city ?: "").require { notEmpty() }
    val address1 = input.register(data?.address1 ?: "").require { notEmpty() }
    val address2 = input.register(data?.address2 ?: "")

    val phoneNumber1 = input.register(data?.phone1 ?: "").require { notEmpty() }
    val phoneNumber2 = input.register(data?.phone2 ?: "")

    init {
        loader.observe(this, Observer {
            // Skips loading and empty states, so only a completed result is processed.
            if (!it.isLoading && it.data != null) processAuthResult(it.data!!)
        })
    }

    fun save() {
        input.validate()
        // Nothing is submitted while any field fails its rules.
        if (!input.isValid) return

        val lastNameValue = lastName.value
        val firstNameValue = firstName.value
        val lastNameAltValue = lastNameAlt.value
        val firstNameAltValue = firstNameAlt.value
        // Sent as its code, e.g. Female becomes "W".
        val genderValue = gender.value?.code
        val birthdayValue = birthday.value
        val zipCodeValue = zipCode.value
        val prefectureValue = prefecture.value
        val cityValue = city.value
        val countryValue = country.value
        val address1Value = address1.value
        val address2Value = address2.value
        val phoneNumber1Value = phoneNumber1.value
        val phoneNumber2Value = phoneNumber2.value
        // Arguments are positional and put first names before last names, so any reordering must
        // follow the constructor's parameter order.
        val details = AXSPlusIdUserDetails(firstNameValue, firstNameAltValue, lastNameValue, lastNameAltValue,
            genderValue, birthdayValue, countryValue, zipCodeValue, prefectureValue, cityValue, address1Value,
            address2Value, phoneNumber1Value, phoneNumber2Value)

        loader.load(scope) { authFlow.fillPlusIdUserDetails(requirement.uid, details) }
    }

    companion object {
        private const val REGEX_KATAKANA = "[\\u30a0-\\u30ff]+"
        /**
         * Eight digits, e.g. "12345678" matches.
         */
        private const val REGEX_BIRTHDAY = "\\d{8}"
        private const val ZIPCODE_LENGTH = 7
    }
}
