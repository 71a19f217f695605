/*
 * Builds the country list for a member's region, each country carrying its own states. The current
 * user's profile is loaded first, because its email is needed for both the repository country call
 * and the GetStates call. A failure at any step returns a Result with no data. Otherwise states
 * are grouped under countries by matching countryId.
 */
package com.belrelia.sdk.usecases.geo

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.models.AXSCountry
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.user.geography.GeographicalRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetCountries(
    private val getStates:  GetStates,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val repository: GeographicalRepository
) : AsyncUseCase<GetCountries.Request, GetCountries.Response>() {

    data class Request( val memberId: Long, val region: AXSRegionData )

    data class Response( val countries: List<AXSCountry> )

    override suspend fun execute(request: Request): Result<Response> {
        val profile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
            ?: return Result(
                data = null,
                error = Error( AXSAuthorizationApiError().with { unauthorized = true }))

        /**
         * coroutineScope returns only after its async child finishes, so the countries call
         * completes before the states call starts.
         */
        val countriesAsync = coroutineScope {
            async {
                repository.getCountries(
                    profile.email,
                    request.memberId,
                    request.region.regionId).executeAsync()
            }
        }

        val statesAsync = coroutineScope {
            async {
                getStates(GetStates.Request(profile.email, request.memberId, request.region))
            }
        }

        val countriesResult = countriesAsync.await()
        /**
         * If the repository gave no countries and also no error, the Result carries neither data
         * nor error.
         */
        val countries = countriesResult.data?.countries ?: return Result(
            null, countriesResult.error?.let { Error(it) })


        val statesResult = statesAsync.await()
        val states = statesResult.data?.states ?: return Result(null, statesResult.error)

        /**
         * For example, country 5 with states whose countryId values are 5, 5 and 7 keeps two
         * states. A country with no match gets an empty list.
         */
        val countriesWithStates = countries.map { country ->
            val countryStates = states.filter { it.countryId == country.id }
            country.copy( states = countryStates )
        }

        return Result(
            data = Response(countriesWithStates)
        )
    }
}
