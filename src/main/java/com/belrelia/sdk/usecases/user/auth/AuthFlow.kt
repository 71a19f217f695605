/*
 * Drives a multi-step sign-in and sign-up flow on top of separate use cases, keeping the server's
 * temporary token and outstanding requirements between calls. An entry point (password, social
 * login, sign-up or PlusId status check) creates the internal State. After that, requirement
 * methods such as password update, marketing consent, OTP or email verification each call their
 * use case, trim the requirement set and ask FinishAuthProcess again whether the user is now
 * authenticated. Outcomes are folded into a Result holding a three-value Status and an optional
 * AXSSignInError. Requirement methods need an entry point to have run first, because they read the
 * token or user id from State and return a flagged error when it is missing; clearState resets the
 * flow.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.core.api.from
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.social.SignInWithApple
import com.belrelia.sdk.usecases.user.auth.social.SignInWithBlizzard
import com.belrelia.sdk.usecases.user.auth.social.SignInWithFacebook
import com.belrelia.sdk.usecases.user.auth.social.plusid.CheckPlusIdStatus
import com.belrelia.sdk.usecases.user.auth.social.plusid.FillPlusIdDetails

import java.util.HashSet

/**
 * Each entry point overwrites the single state field, so one instance tracks only one flow at a
 * time.
 */
class AuthFlow internal constructor (
    private val signIn: SignIn,
    private val signUp: SignUp,
    private val signInWithFacebook: SignInWithFacebook,
    private val signInWithBlizzard: SignInWithBlizzard,
    private val signInWithApple: SignInWithApple,
    private val setNewPassword: SetNewPassword,
    private val saveMarketingConsent: SaveMarketingConsent,
    private val sendMigrateEmail: SendMigrateEmail,
    private val sendVerificationEmail: SendVerificationEmail,
    private val updateAccountMigrationRequirement: UpdateAccountMigrationRequirement,
    private val removeRequirement: RemoveRequirement,
    private val obtainNewAccessToken: ObtainNewAccessToken,
    private val finishAuthProcess: FinishAuthProcess,
    private val checkPlusIdStatus: CheckPlusIdStatus,
    private val fillPlusIdDetails: FillPlusIdDetails
) {
    /**
     * Returned by most public flow steps. error can be null even when status is Error, because
     * asSignInError converts only AXSApiError failures.
     */
    data class Result(
        val status: Status,
        val error: AXSSignInError?
    )

    /**
     * requirementCompleted reports whether the requirement itself was accepted, separately from
     * result, which reflects the follow-up finish attempt.
     */
    data class RequirementResult(
        val result: Result,
        val requirementCompleted: Boolean
    )

    enum class Status {
        Authenticated,
        InProgress,
        Error
    }

    /**
     * Snapshot of the flow between calls. token defaults to AXSTempToken.None, so a non-null State
     * always carries some token, though not necessarily an access token.
     */
    internal data class State(
        val email: String? = null,
        val userId: String? = null,
        val phoneNumber: AXSAccountPhoneNumber? = null,
        val token: AXSTempToken = AXSTempToken.None,
        val requirements: Set<AXSAuthRequirement> = emptySet(),
        val verifyEmailAttempts: Int = 0,
        val verifyEmailForDeviceRecognition: Boolean = false
    )

    /**
     * null means no flow is running. Entry points replace it whole and clearState nulls it; other
     * changes go through reduceState, which leaves a null state null.
     */
    internal var state: State? = null

    /**
     * Falls back to a fresh empty set when no flow exists, so callers never see null.
     */
    val requirements: Set<AXSAuthRequirement>
        get() = state?.requirements ?: HashSet()

    val verifyEmailAttempts: Int
        get() = state?.verifyEmailAttempts ?: 0

    val verifyEmailForDeviceRecognition: Boolean
        get() = state?.verifyEmailForDeviceRecognition ?: false

    val token: AXSTempToken?
        get() = state?.token

    val phoneNumber: AXSAccountPhoneNumber?
        get() = state?.phoneNumber

    /**
     * Each sign-in entry point forwards to its use case and lets processAuthResponse build the
     * flow state from the reply.
     */
    suspend fun signIn(email: String, password: String): Result {
        val result = signIn(SignIn.Request(email, password))

        return processAuthResponse(result)
    }

    suspend fun signInWithFacebook(fbUserId: String, fbToken: String): Result {
        val result = signInWithFacebook(SignInWithFacebook.Request(fbUserId, fbToken))

        return processAuthResponse(result)
    }

    suspend fun signInWithBlizzard(blizzardToken: String, redirectUrl: String): Result {
        val result = signInWithBlizzard(SignInWithBlizzard.Request(blizzardToken, redirectUrl))

        return processAuthResponse(result)
    }

    suspend fun signInWithApple(code: String, redirectUrl: String): Result {
        val result = signInWithApple(SignInWithApple.Request(code, redirectUrl))

        return processAuthResponse(result)
    }

    suspend fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        isMarketingConsentAccepted: Boolean,
        acceptedLegalData: AXSLegalData,
        location: AXSLocation? = null
    ): Result {
        val result =
            signUp(
                SignUp.Request(
                    firstName,
                    lastName,
                    email,
                    password,
                    isMarketingConsentAccepted,
                    acceptedLegalData,
                    location
                )
            )

        return processAuthResponse(result)
    }

    /**
     * Needs both a user id and an AXSTempToken.AccessToken; any other token kind, None included,
     * takes the early error path. Once the server accepts the password, requirementCompleted is
     * true even if the finish attempt afterwards fails.
     */
    suspend fun updatePassword(password: String): RequirementResult {
        val userId = state?.userId
        val token = state?.token as? AXSTempToken.AccessToken
        if (userId == null || token == null) {
            return RequirementResult(
                Result(
                    Status.Error,
                    AXSSignInError().with {
                        updatePasswordError = true
                    }
                ),
                false
            )
        }

        val result =
            setNewPassword(SetNewPassword.Request(password, userId, token.token))
        if (result.data == null) {
            val error = result.error
            return RequirementResult(Result(Status.Error, error?.asSignInError()), false)
        }

        // Removed locally before finishing, so the requirement just met is not part of the set
        // sent to FinishAuthProcess.
        clearRequirement(AXSAuthRequirement.UpdatePassword)

        val finished = tryToFinishAuth()

        return RequirementResult(finished, true)
    }

    suspend fun setMarketingConsent(
        acceptedLegal: AXSLegalData,
        isAccepted: Boolean
    ): Result {
        val token = state?.token as? AXSTempToken.AccessToken
        if (token == null) {
            return Result(
                Status.Error,
                AXSSignInError().with {
                    marketingConsentTokenError = true
                }
            )
        }

        val result =
            saveMarketingConsent(
                SaveMarketingConsent.Request(token.token, acceptedLegal, isAccepted)
            )

        // The returned profile is passed on to tryToFinishAuth; without one the step counts as
        // failed and MarketingConsent stays in the set.
        val profile = result.data?.profile
        if (profile != null) {
            clearRequirement(AXSAuthRequirement.MarketingConsent)

            return tryToFinishAuth(profile)
        } else {
            return Result(Status.Error, result.error?.asSignInError())
        }
    }

    // Will send new migrate email based on email and token from current state
    suspend fun sendMigrateEmail(): Result {
        // State.token is non-nullable, so token is null only when no state exists, and any token
        // kind, None included, is sent.
        val email = state?.email
        val token = state?.token
        if (email == null || token == null) {
            return Result(
                Status.Error,
                AXSSignInError().with {
                    sendMigrateEmailError = true
                }
            )
        }

        val result =
            sendMigrateEmail(SendMigrateEmail.Request(email, token))
        if (result.data != null) {
            return Result(Status.InProgress, null)
        } else {
            return Result(
                Status.Error,
                result.error?.asSignInError()?.with {
                    sendMigrateEmailApiError = true
                }
            )
        }
    }

    // This will send new verification email based on token from current state
    suspend fun sendVerificationEmail(): Result {
        val token = state?.token
        if (token == null) {
            return Result(
                Status.Error,
                AXSSignInError().with {
                    verificationTokenError = true
                }
            )
        }

        val result = sendVerificationEmail(SendVerificationEmail.Request(token))
        if (result.data != null) {
            // Success only means the email was requested; the flow stays InProgress until
            // markAccountAsVerified runs.
            return Result(Status.InProgress, null)
        } else {
            return Result(Status.Error, result.error?.asSignInError())
        }
    }

    /**
     * Drops VerifyEmail locally with no server call; requirementCompleted is true whatever
     * tryToFinishAuth returns.
     */
    suspend fun markAccountAsVerified(): RequirementResult {
        clearRequirement(AXSAuthRequirement.VerifyEmail)

        val result = tryToFinishAuth()

        return RequirementResult(result, true)
    }

    suspend fun updateFlashAccountLinkedState(): Result {
        val token = state?.token as? AXSTempToken.AccessToken
        if (token == null) {
            return Result(
                Status.Error,
                AXSSignInError().with {
                    flashAccountTokenError = true
                }
            )
        }

        // Sends the current requirement set so the server can answer with the updated one.
        val result =
            updateAccountMigrationRequirement(
                UpdateAccountMigrationRequirement.Request(
                    token.token,
                    requirements
                )
            )

        val profile = result.data?.profile
        if (profile != null) {
            // Replaces requirements with the server's set, or keeps the current copy when the
            // response carries none.
            reduceRequirements { result.data?.requirements ?: it }

            return tryToFinishAuth(profile)
        } else {
            return Result(Status.Error, result.error?.asSignInError())
        }
    }

    suspend fun savePhoneNumberAsVerified(token: AXSAccessToken?): Result {
        // Calls the member removeRequirement below, which returns Authenticated or InProgress on
        // success, so only Error stops here.
        val result = removeRequirement(AXSAuthRequirement.Otp)
        if (result.status == Status.Error) {
            return result
        }

        // A null token keeps the existing temporary token.
        if (token != null) {
            reduceState { it.copy(token = AXSTempToken.AccessToken(token)) }
        }

        // Finishing runs again so FinishAuthProcess can judge the trimmed requirements and the
        // possibly new token.
        return tryToFinishAuth()
    }

    suspend fun checkPlusIdStatus(
        uid: String,
        uidSignature: String,
        signatureTimestamp: String
    ): Result {
        val result =
            checkPlusIdStatus(
                CheckPlusIdStatus.Request(uid, uidSignature, signatureTimestamp)
            )

        when (val data = result.data) {
            null ->
                return Result(
                    Status.Error,
                    AXSSignInError().with {
                        checkPlusIdStatusError = true
                    }
                )

            is CheckPlusIdStatus.Response.AdditionalDataRequired -> {
                // Starts a fresh State, discarding any earlier email, user id or token. The token
                // stays None until fillPlusIdUserDetails supplies one, and no finish attempt is
                // made here.
                state =
                    State(
                        requirements =
                            setOf(
                                AXSAuthRequirement.PlusIdUserDetails(uid, data.data),
                                AXSAuthRequirement.CorrectEmail
                            )
                    )

                return Result(Status.InProgress, null)
            }

            is CheckPlusIdStatus.Response.Success -> {
                // Success provides an access token directly, leaving only CorrectEmail before
                // finishing.
                state =
                    State(
                        token = AXSTempToken.AccessToken(data.token),
                        requirements = setOf(AXSAuthRequirement.CorrectEmail)
                    )

                return tryToFinishAuth()
            }
        }
    }

    suspend fun fillPlusIdUserDetails(
        uid: String,
        details: AXSPlusIdUserDetails
    ): Result {
        val result =
            fillPlusIdDetails(
                FillPlusIdDetails.Request(uid, details)
            )

        val data = result.data
        if (data == null) {
            return Result(
                Status.Error,
                AXSSignInError().with {
                    fillPlusIdError = true
                }
            )
        }

        // Removes every PlusIdUserDetails entry, whatever uid it was created with.
        reduceRequirements { requirements ->
            requirements.apply { removeAll { it is AXSAuthRequirement.PlusIdUserDetails } }
        }
        // Swaps in the access token from the response, which later steps need because they require
        // AXSTempToken.AccessToken.
        reduceState { state ->
            result.data?.let { state.copy(token = AXSTempToken.AccessToken(it.token)) } ?: state
        }

        return tryToFinishAuth()
    }

    /**
     * Non-suspending. Asks RemoveRequirement for the set left after removing requirement and
     * stores it. Status comes from that set alone: empty gives Authenticated, otherwise
     * InProgress, and FinishAuthProcess is not consulted.
     */
    fun removeRequirement(requirement: AXSAuthRequirement): Result {
        val currentState = state
        if (currentState == null) {
            return Result(
                Status.Error,
                AXSSignInError().with {
                    removeRequirementError = true
                }
            )
        }

        val result =
            removeRequirement(
                RemoveRequirement.Request(requirement, currentState.requirements)
            )

        val status = result.data
        if (status != null) {
            reduceRequirements { status.requirements }

            return Result(
                if (state!!.requirements.isEmpty()) Status.Authenticated else Status.InProgress,
                null
            )
        } else {
            return Result(Status.Error, result.error?.asSignInError())
        }
    }

    /**
     * Only updates an existing flow. With no state, reduceState has nothing to change, the new
     * token is not kept, and tryToFinishAuth returns the state error.
     */
    suspend fun continueUserSession(refreshToken: String): Result {
        val result =
            obtainNewAccessToken(ObtainNewAccessToken.Request(refreshToken))

        if (result.data == null) {
            return Result(
                Status.Error,
                result.error?.asSignInError()?.with {
                    continueUserSessionError = true
                }
            )
        }

        reduceState { state ->
            result.data?.let { state.copy(token = AXSTempToken.AccessToken(it.token)) } ?: state
        }

        return tryToFinishAuth()
    }

    fun clearState() {
        state = null
    }

    /**
     * A response with Unauthorized status is treated like a failed call, and the previous state is
     * left untouched in both error cases. Otherwise State is rebuilt from the response, and the
     * finish step decides the final status.
     */
    private suspend fun processAuthResponse(result: UseCase.Result<AXSAuthResponse>): Result {
        val response = result.data
        return if (response != null && response.status != AuthStatus.Unauthorized) {
            state =
                State(
                    response.email,
                    response.userId,
                    response.phoneNumber,
                    response.token,
                    response.requirements,
                    response.verifyEmailAttempts,
                    response.verifyEmailForDeviceRecognition
                )

            tryToFinishAuth()
        } else {
            Result(Status.Error, result.error?.asSignInError())
        }
    }

    /**
     * profile is set only by steps whose use case returned one. The server's requirement set
     * replaces the local one, so anything the server still sees as open is restored locally.
     */
    private suspend fun tryToFinishAuth(profile: AXSUserProfile? = null): Result {
        val currentState = state
        if (currentState == null) {
            return Result(
                Status.Error,
                AXSSignInError().with {
                    tryToFinishStateError = true
                }
            )
        }

        val result =
            finishAuthProcess(
                FinishAuthProcess.Request(profile, currentState.requirements, currentState.token)
            )
        val data = result.data
        return if (data != null) {
            reduceRequirements { data.requirements }

            Result(data.status.asFlowStatus(), null)
        } else {
            Result(Status.Error, result.error?.asSignInError())
        }
    }

    /**
     * No-op when state is null, so reducers only run during an active flow.
     */
    private fun reduceState(reducer: (State) -> State) {
        state = state?.let(reducer)
    }

    /**
     * Reducers get a mutable copy, so in-place edits such as remove never touch the set stored in
     * the current State. Example: with requirements {A, B}, clearRequirement(A) copies them to {A,
     * B}, removes A and stores {B}.
     */
    private fun reduceRequirements(reducer: (MutableSet<AXSAuthRequirement>) -> Set<AXSAuthRequirement>) {
        val newRequirements = state?.requirements?.toMutableSet()?.let(reducer)
            .orEmpty()

        reduceState { it.copy(requirements = newRequirements) }
    }

    private fun clearRequirement(requirement: AXSAuthRequirement) {
        reduceRequirements { it.apply { remove(requirement) } }
    }

    /**
     * Only AXSApiError failures become an AXSSignInError; any other exception yields null.
     */
    private fun UseCase.Error.asSignInError(): AXSSignInError? =
        (e as? AXSApiError)?.let { AXSSignInError().from(it) }

    /**
     * The when has no else branch, so it must cover every AuthStatus value; Unauthorized maps to
     * Error.
     */
    private fun AuthStatus.asFlowStatus(): Status =
        when (this) {
            AuthStatus.Authenticated -> Status.Authenticated
            AuthStatus.HasPendingRequirements -> Status.InProgress
            AuthStatus.Unauthorized -> Status.Error
        }
}
