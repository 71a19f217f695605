/*
 * Finishes sign-in once the temporary token has become an access token. It returns early with
 * pending requirements while any mandatory requirement remains or no access token exists;
 * otherwise it uses the request's profile or loads one. Marketing consent is then settled: if the
 * platform supports it, the user must give it manually, so a MarketingConsent requirement is added
 * and the flow stops; if not, acceptance is saved automatically. It finally starts a background
 * 1099 status reload, stores the profile and schedules identity linking before reporting the
 * status.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.locales.IsMarketingConsentSupported
import com.belrelia.sdk.usecases.user.auth.social.IsMarketingConsentRequired
import com.belrelia.sdk.usecases.user.profile.LoadUserProfile
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile
import com.belrelia.sdk.usecases.user.profile.form1099.Get1099Status
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FinishAuthProcess(
    private val loadUserProfile: LoadUserProfile,
    private val storeUserProfile: StoreUserProfile,
    private val isMarketingConsentRequired: IsMarketingConsentRequired,
    private val isMarketingConsentSupported: IsMarketingConsentSupported,
    private val getSupportedLocales: GetSupportedLocales,
    private val saveMarketingConsent: SaveMarketingConsent,
    private val get1099Status: Get1099Status,
    private val linkIdentityJob: LinkIdentityJob,
) : AsyncUseCase<FinishAuthProcess.Request, FinishAuthProcess.Response>() {

    @Suppress("CyclomaticComplexMethod")
    override suspend fun execute(request: Request): Result<Response> {
        // A mutable copy lets MarketingConsent be added without changing the caller's set.
        val requirements = request.requirements.toMutableSet()
        // Any token variant other than AccessToken gives null here, which ends the flow below as
        // pending.
        val token = (request.token as? AXSTempToken.AccessToken)?.token

        // At this point, the account should be authenticated and we would have an access token
        if (requirements.any { !it.optional } || token == null) {
            return Result(Response(AuthStatus.HasPendingRequirements, requirements))
        }

        // Load the user profile
        var userProfile = request.profile ?: run {
            val loadUserResult = loadUserProfile(LoadUserProfile.Request(token))

            // If loading fails, the result carries no data, only the load error.
            loadUserResult.data?.profile
                ?: return Result(null, loadUserResult.error)
        }

        // Check if the user has given their marketing consent and also if the platform is specific
        // about the marketing consent requirements
        when (getMarketingConsentState(userProfile)) {
            MarketingConsentState.RequiredAutoConsent -> {
                val localesResult = getSupportedLocales(GetSupportedLocales.Request())
                val legals = localesResult.data?.legals

                // If legals are missing or saving fails, the flow continues with the unchanged
                // profile and reports no error.
                if (legals != null) {
                    val saveMarketingConsentRequest = SaveMarketingConsent.Request(
                        token = token,
                        acceptedLegals = legals,
                        isAccepted = true,
                    )

                    val saveMarketingConsentResult = saveMarketingConsent(saveMarketingConsentRequest)
                    val data = saveMarketingConsentResult.data
                    val savedProfile = data?.profile

                    if (savedProfile != null) {
                        userProfile = savedProfile
                    }
                }
            }
            MarketingConsentState.RequiredManualConsent -> {
                // Add the marketing consent requirement in the list.
                requirements.add(AXSAuthRequirement.MarketingConsent)

                return Result(Response(AuthStatus.HasPendingRequirements, requirements))
            }
            MarketingConsentState.NotRequired -> {
                // No need to take any action here. We don't need to notify the user about this
                // requirement.
            }
        }

        // Once the authentication has been completed, load the user's 1099 status in the background.
        CoroutineScope(coroutineContext).launch {
            // The scope is built from the caller's context, so this runs as a child of the
            // caller's job, is not awaited before returning, and its result is discarded.
            get1099Status(Get1099Status.Request(token, forceReload = true))
        }

        val storeUserProfileRequest = StoreUserProfile.Request(userProfile)
        storeUserProfile(storeUserProfileRequest)
        linkIdentityJob.scheduleIdentityLinking()

        val status = when {
            // Status is taken from the request's original requirements, so a set holding only
            // optional requirements still reports HasPendingRequirements; only an empty set
            // reports Authenticated.
            request.requirements.isEmpty() -> AuthStatus.Authenticated
            else -> AuthStatus.HasPendingRequirements
        }

        return Result(Response(status, requirements))
    }

    private fun getMarketingConsentState(profile: AXSUserProfile): MarketingConsentState {
        val requiredResponse = isMarketingConsentRequired(IsMarketingConsentRequired.Request(profile)).data as IsMarketingConsentRequired.Response
        val supportedResponse = isMarketingConsentSupported(IsMarketingConsentSupported.Request()).data as IsMarketingConsentSupported.Response

        // Required and supported gives manual consent, required but unsupported gives auto
        // consent, and not required gives NotRequired whether or not consent is supported.
        return if (requiredResponse.isMarketingConsentRequired && supportedResponse.isSupported) {
            MarketingConsentState.RequiredManualConsent
        } else if (requiredResponse.isMarketingConsentRequired) {
            MarketingConsentState.RequiredAutoConsent
        } else {
            MarketingConsentState.NotRequired
        }
    }

    /**
     * When profile is null, execute loads it with the access token.
     */
    data class Request(
        val profile: AXSUserProfile? = null,
        val requirements: Set<AXSAuthRequirement>,
        val token: AXSTempToken,
    )

    data class Response(
        val status: AuthStatus,
        val requirements: Set<AXSAuthRequirement>,
    )

    private enum class MarketingConsentState {
        NotRequired,
        RequiredManualConsent,
        RequiredAutoConsent,
    }
}
