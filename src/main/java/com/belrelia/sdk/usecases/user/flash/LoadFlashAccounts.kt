/*
 * Fetches fresh flash account data from the auth repository for the given users, and copies each
 * requested user's token onto the fetched record for the same account. Fetched records with no
 * matching request entry are dropped. A response with no data becomes a Result whose error wraps
 * the repository error.
 */
package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.api.models.user.auth.AXSFlashUserInfo
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class LoadFlashAccounts(private val repository: AuthRepository) :
    AsyncUseCase<LoadFlashAccounts.Request, LoadFlashAccounts.Response>() {
    data class Request(val usersToUpdate: List<AXSFlashUserInfo>)
    data class Response(val users: List<AXSFlashUser>)

    override suspend fun execute(request: Request): Result<Response> {
        val response = repository.getFlashAccounts(request.usersToUpdate).executeAsync()
        return response.data?.let { flashUsersData ->
            Result(Response(flashUsersData.mapNotNull { flashUserData ->
                val saved = request.usersToUpdate.find {
                    // A match needs both memberId and regionId to be equal, so one member in two
                    // regions counts as two accounts; find takes the first match.
                    it.memberId == flashUserData.memberId && it.regionId == flashUserData.regionId
                }
                saved?.let {
                    AXSFlashUser(
                        flashUserData.memberId, flashUserData.mobileId, flashUserData.region,
                        it.token, flashUserData.email, flashUserData.firstName, flashUserData.lastName,
                        flashUserData.regionId
                    )
                }
            }))
        } ?: Result(data = null, error = UseCase.Error(response.error))
    }
}
