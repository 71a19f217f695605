package com.belrelia.sdk.usecases.user.profile.form1099

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSForm1099Data
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

/**
 * Determines if the current user should submit the 1099 form. The result can be cached or fetched anew (when requested).
 */
class Get1099Status(
    private val cache: CacheManager,
    private val timeProvider: TimeProvider,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val userRepository: UserRepository
) : AsyncUseCase<Get1099Status.Request, Get1099Status.Response>() {

    /**
     * Parameters for [Get1099Status] use case.
     *
     * @param token an optional token that will be used to authenticate requests (if needed). When it is not defined,
     * the [Get1099Status] will try to get one on its own by fetching the current user profile. It is recommended to provide
     * one in order to avoid excessive fetching.
     * @param forceReload parameter indicating that the 1099 form status should be updated, even if the current cache
     * has not expired.
     */
    data class Request(
        val token : AXSAccessToken? = null,
        val forceReload: Boolean = false
    )

    /**
     * Contains the result of the check of the 1099 form status.
     *
     * @param mustFill1099 whether the current user should enter their tax information by submitting the 1099 form.
     */
    data class Response(
        val mustFill1099: Boolean
    )

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Uses the given token, else the current profile's token; with neither, returns false
         * without touching the cache or the network.
         */
        val uToken = request.token ?: getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data?.profile?.token
        ?: return UseCase.Result(Response(false))

        val now = timeProvider.getCurrentTimeInMillis()
        /**
         * Reloads when forced, when nothing is cached, or when the cached entry is stale.
         * Otherwise the cached value is served.
         */
        if (request.forceReload || updateRequired(now)) {
            val response = userRepository
                .mustAgreeWith1099(uToken)
                .executeAsync()
            // A null response or null data leaves the cache unchanged, so the previously stored
            // status is still returned below.
            response?.data?.let {
                val loadedData = cache.form1099Data
                // Copying keeps the other stored fields, such as tooltipsShown; only lastUpdated
                // and isRequired are replaced.
                cache.form1099Data = (
                    loadedData?.copy(
                        lastUpdated = now,
                        isRequired = it
                    ) ?: AXSForm1099Data(
                        lastUpdated = now,
                        isRequired = it
                    )
                )
            }
        }

        /**
         * Reads the cache again so the result comes from stored data whether or not a fetch ran;
         * false when nothing is stored.
         */
        return UseCase.Result(Response(cache.form1099Data?.isRequired ?: false))
    }

    private fun updateRequired(currentTime: Long): Boolean {
        return cache.form1099Data?.let {
            // A lastUpdated of 0 forces a reload. With lastUpdated 1,000 and now 3,601,000 the age
            // is 3,600,000, which is not greater than the threshold, so no reload; one millisecond
            // later it reloads.
            it.lastUpdated == 0L || currentTime - it.lastUpdated > FORM_1099_MIN_THRESHOLD
        } ?: true
    }

    /**
     * 60 * 60 * 1000 = 3,600,000 milliseconds.
     */
    companion object {
        // Once in 1 hour
        private const val FORM_1099_MIN_THRESHOLD = 60 * 60 * 1000
    }
}
