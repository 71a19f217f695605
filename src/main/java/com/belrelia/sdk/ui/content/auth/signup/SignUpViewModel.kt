/*
 * Backs the sign-up screen. It holds the name, email, password and consent fields in three
 * separate input forms, validates them as they change, and submits them through the auth flow.
 * Every form change recomputes which password requirements pass and whether the whole screen is
 * ready, and exposes both as live data. Email checks produce error codes, which block submission,
 * and warning codes, which do not. Legal data loads at construction and is sent with the sign-up
 * request, and reloadAccount shares the sign-up loader.
 */
package com.belrelia.sdk.ui.content.auth.signup

import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointViewModel
import com.belrelia.sdk.ui.data.EmailDomainProvider
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.locales.IsMarketingConsentSupported
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import java.util.Locale
import kotlin.text.Regex

class SignUpViewModel(
    override val authFlow: AuthFlow,
    getCurrentRegion: GetCurrentRegion,
    private val emailDomainProvider: EmailDomainProvider,
    private val getSupportedLocales: GetSupportedLocales,
    private val isMarketingConsentSupported: IsMarketingConsentSupported
) : AuthEntryPointViewModel(getCurrentRegion) {

    /**
     * Both getters call their use case again on every access instead of caching the result.
     */
    val needAskForGdpr get() = (isMarketingConsentSupported.invoke(IsMarketingConsentSupported.Request()).data as IsMarketingConsentSupported.Response).isSupported
    val axsUrl get() = (getCurrentRegion.invoke(GetCurrentRegion.Request()).data as GetCurrentRegion.Response).region.axsWebUrl

    val passedRequirements = AppLiveData(listOf<PasswordRequirement>())
    val isFormReady = AppLiveData(false)

    /**
     * Holds the password and the two consent fields. Names and email sit in their own forms so
     * that each group can be validated, and judged valid, on its own.
     */
    val inputForm = InputForm()
    private val inputFormEmail = InputForm()
    private val inputFormName = InputForm()

    val legals = LoadableLiveData<AXSLegalData?>(null)
    val loader = LoadableLiveData<AuthFlow.Result?>(null)

    // FIRST NAME INPUT
    val firstName = inputFormName.register("")
        .require { notEmpty() }
        .validateBy { length(0, MAX_LENGTH_CHAR_INPUT, ERROR_MAX_LENGTH_CHAR_INPUT_ERROR) }
    // LAST NAME INPUT
    val lastName = inputFormName.register("")
        .require { notEmpty() }
        .validateBy { length(0, MAX_LENGTH_CHAR_INPUT, ERROR_MAX_LENGTH_CHAR_INPUT_ERROR) }

    // EMAIL INPUT
    val email = inputFormEmail.register("")
        .require { notEmpty() }
        .validateBy { and(
            and(
                and(
                    and(
                        correctBoundSymbols(ERROR_EMAIL_INVALID_BOUNDS),
                        noConsecutiveSpecialSymbols(ERROR_EMAIL_CONSECUTIVE_SPECIAL_CHARACTERS)
                    ),
                    validFormat(ERROR_EMAIL_INVALID_FORMAT)
                ),
                notDomainAnagram(WARNING_EMAIL_INVALID_DOMAIN)
            ), validTopLevelDomain(WARNING_EMAIL_INVALID_TOP_LEVEL_DOMAIN)
        ) }
    // PASSWORD INPUT
    val password = inputForm.register("")
        .require { notEmpty() }
        .validateBy { regex("", ERROR_INVALID_PASSWORD_ERROR) }

    // PERSONAL DATA PROCESSING
    val personalDataProcessingAccepted = inputForm.register(false)
        .require { check { it } }

    // GDPR
    val gdprAccepted = inputForm.register(!needAskForGdpr)

    /**
     * This block must come after the field declarations because Kotlin runs initializers in
     * textual order, and the listeners read those fields.
     */
    init {
        inputForm.setOnChangeListener { validatePassword() }
        inputFormName.setOnChangeListener {
            inputFormName.validate()
            validatePassword()
        }
        inputFormEmail.setOnChangeListener {
            // When the email is blank, neither validation nor the readiness recompute runs for an
            // email change.
            if (!email.value.isBlank()) {
                inputFormEmail.validate()
                validatePassword()
            }
        }
        reloadLegals()
    }
    fun signUp() {
        // All three forms are validated first so their errors show even when submission is
        // refused.
        inputForm.validate()
        inputFormName.validate()
        inputFormEmail.validate()
        if (
            inputForm.isValid
            && inputFormName.isValid
            && isEmailAllowedToProceed()
        ) {
            // The loader runs the request in the view model scope. legals.data must already be
            // loaded, because the !! throws if it is still null.
            loader.load(scope = scope) {
                authFlow.signUp(
                    firstName = firstName.value,
                    lastName = lastName.value,
                    email = email.value,
                    password = password.value,
                    isMarketingConsentAccepted = gdprAccepted.value,
                    acceptedLegalData = legals.data!!
                )
            }
        }
    }

    fun reloadAccount() {
        // The loader publishes the result only when the refreshed status is Authenticated, and
        // null otherwise.
        loader.load(scope = scope) {
            val result = authFlow.updateFlashAccountLinkedState()
            if (result.status == AuthFlow.Status.Authenticated) result else null
        }
    }

    fun reloadLegals() {
        // If the locales response has no data, the loader gets null and legals stays empty.
        legals.load(scope = scope) {
            getSupportedLocales.invoke(GetSupportedLocales.Request()).data?.legals
        }
    }

    // Warning codes (domain checks) do not block the sign up, only errors do
    private fun isEmailAllowedToProceed(): Boolean {
        val error = email.errorCode.value
        // Relies on warning codes being numbered above the error codes. For example, 5 (invalid
        // format) blocks, while 6 or 7 pass. Any new blocking code must stay below 6.
        return error == null ||
                error >= WARNING_EMAIL_INVALID_DOMAIN
    }

    private fun validatePassword() {
        val actual = PASSWORD_REQUIREMENTS.filter { it.validate(password.value, "") }
        passedRequirements.value = actual
        // Ready means every form has its input ready, the names are valid, the email carries no
        // blocking code, and all four password requirements pass.
        isFormReady.value = inputForm.isReady
                && inputFormName.isReady && inputFormName.isValid
                && inputFormEmail.isReady && isEmailAllowedToProceed()
                && actual.size  == PASSWORD_REQUIREMENTS.size
    }
 
    
    private fun InputForm.correctBoundSymbols(
        errorCode: Int = 0
    ): (String) -> Int? = check(errorCode) {
        // Takes the text before the first "@". For example, "a.b@x" has first 'a' and last 'b' and
        // passes, while ".ab@x" fails. An empty local part gives an empty list, and all() on an
        // empty list is true.
        val local = it.split("@").first()
        val last = local.lastOrNull()
        val first = local.firstOrNull()
        val input = listOfNotNull(first, last)
        input.all(Char::isLetterOrDigit)
    }

    private fun InputForm.noConsecutiveSpecialSymbols(
        errorCode: Int = 0
    ): (String) -> Int? = check(errorCode) {
        val input = it.split("").first()
        val hasError = (0 until input.lastIndex - 1).any { index ->
            SPECIAL_CHARS_ALLOWED.contains(input[index]) &&
            input[index + 1] in SPECIAL_CHARS_ALLOWED
        }
        hasError.not()
    }

    private fun InputForm.validFormat(
        errorCode: Int = 0
    ): (String) -> Int? = check(errorCode) { REGEX_EMAIL.matches(it) }

    private fun InputForm.notDomainAnagram(
        errorCode: Int = 0
    ): (String) -> Int? = check(errorCode) {
        // Uses the text after the last "@".
        val domain = it.split("@").lastOrNull()
        val input = domain?.split(*charArrayOf())?.firstOrNull() ?: ""
        val anagramsList = emailDomainProvider.domains
            .map { it.lowercase(Locale.ROOT) }
        // Fails when a known domain uses the same letters in another order. For example, "abc"
        // against input "bca" sorts both to "abc", the two strings differ, and the check fails
        // with warning 6. An exact match, ignoring case, passes.
        anagramsList.any { domain->
            domain.equals(input, ignoreCase = true).not() &&
            domain.sorted() == input.sorted()
        }.not()
    }

    private fun InputForm.validTopLevelDomain(
        errorCode: Int = 0
    ): (String) -> Int? = check(errorCode) {
        val domain = it.split("@").lastOrNull() ?: return@check true
        val level = domain.split(*charArrayOf())
        // Every piece after the first must be accepted by the provider, and a domain with only one
        // piece passes.
        level.drop(1).all { emailDomainProvider.isValidTopLevelDomain(it) }
    }

    /**
     * Lowercases the text, then sorts its characters, so "Bca" becomes "abc". This makes the
     * anagram comparison ignore both case and order.
     */
    private fun String.sorted() = lowercase(Locale.ROOT).toList().sorted().joinToString(separator = "")

    companion object {
        private const val MIN_LENGTH_CHAR_INPUT = 0
        private const val MAX_LENGTH_CHAR_INPUT = 49

        private val PASSWORD_REQUIREMENTS = listOf(
            PasswordRequirement.Uppercase,
            PasswordRequirement.Lowercase,
            PasswordRequirement.Number,
            PasswordRequirement.Length
        )

        private const val SPECIAL_CHARS_ALLOWED = ""
        internal val REGEX_EMAIL = Regex("")

        const val ERROR_INVALID_PASSWORD_ERROR = 1
        const val ERROR_MAX_LENGTH_CHAR_INPUT_ERROR = 2
        const val ERROR_EMAIL_INVALID_BOUNDS = 3

        const val ERROR_EMAIL_CONSECUTIVE_SPECIAL_CHARACTERS = 4
        const val ERROR_EMAIL_INVALID_FORMAT = 5
        const val WARNING_EMAIL_INVALID_DOMAIN = 6

        const val WARNING_EMAIL_INVALID_TOP_LEVEL_DOMAIN = 7
    }
}
