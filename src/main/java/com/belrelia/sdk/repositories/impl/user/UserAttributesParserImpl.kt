/*
 * Turns a flat list of user attributes into structured account data and picks the best-matching
 * flash user. parse makes three independent passes over the same list: it groups attributes by id
 * into flash-user records, collects covid agreement entries, and reads a temporary-account flag.
 * selectSuitableFlashUser scores each user on email and region match and keeps the first highest
 * scorer.
 */
package com.belrelia.sdk.repositories.impl.user

import com.belrelia.sdk.api.models.user.UserAttribute
import com.belrelia.sdk.api.models.user.auth.AXSFlashUserInfo
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserAttributesParser

class UserAttributesParserImpl : UserAttributesParser {

    override fun parse(attributes: List<UserAttribute>): UserAttributesParser.Result {
        // A group becomes a flash user only if it has both a mobile-id and a token attribute, and
        // groups missing either are dropped. A mobile-id value that is not a number makes toLong
        // throw.
        val data = attributes.groupBy { it.getId() }
            .mapNotNull { (key, values) ->
                val flashUserId = values.firstOrNull { it.category == UserAttributesParser.Category.MobileId.code }
                    ?.value
                    ?.toLong() ?: return@mapNotNull null

                val accessToken = values.firstOrNull { it.category == UserAttributesParser.Category.Token.code }
                    ?.value ?: return@mapNotNull null

                // A null region on the key falls back to the UNKNOWN region id for both region
                // fields.
                return@mapNotNull AXSFlashUserInfo(
                    memberId = key.memberId.toLong(),
                    mobileId = flashUserId,
                    token = accessToken,
                    region = AXSRegionData.fromRegionId(key.region ?: AXSRegionData.UNKNOWN.regionId),
                    regionId = key.region ?: AXSRegionData.UNKNOWN.regionId
                )
            }

        // covid agreements
        val covidNoticeInfo = attributes.filter { it.category == UserAttributesParser.Category.CovidAgreement.code }
            .map { AXSUserProfile.CovidNoticeAcceptedInfo(it.key, it.value.toLong(), it.region) }

        // is temporary account
        val isTemporaryAccount = attributes
            .firstOrNull { it.category == UserAttributesParser.Category.TempAccount.code }
            ?.value
            ?.let { value ->
                if (value.toBoolean()) {
                    true
                } else {
                    // String.toBoolean accepts "true" in any letter case. Otherwise only "1"
                    // counts, so "0" or "yes" yield false, as does a missing temp-account
                    // attribute.
                    value.toIntOrNull() == 1
                }
            }
            ?: false

        return UserAttributesParser.Result(
            flashUsersInfo = data,
            covidNoticeAcceptedEvents = covidNoticeInfo,
            isTempAccount = isTemporaryAccount
        )
    }

    override fun selectSuitableFlashUser(
        users: List<AXSFlashUser>,
        targetEmail: String,
        targetRegion: AXSRegionData
    ): AXSFlashUser? {
        if (users.isEmpty()) return null

        // Find the best matching account; on a tie the earlier one wins
        var indexOfSuitableUser = 0

        // reduceIndexed starts at index 1 with the first user as acc, so with one user the lambda
        // never runs and index 0 stays. Scores range 0 to 2. For scores 1, 2, 2 it picks index 1,
        // because a tie never replaces acc.
        users.reduceIndexed { index, acc, user ->
            val accBalance = acc.email.equals(targetEmail).count() +
                             acc.region.equals(targetRegion).count()

            val userBalance = user.email.equals(targetEmail).count() +
                              user.region.equals(targetRegion).count()

            val isUserMoreSuitable = when {
                accBalance == userBalance -> false
                accBalance > userBalance -> false
                accBalance < userBalance -> true
                else -> false
            }

            // indexOfSuitableUser tracks acc, so users[indexOfSuitableUser] is the user the reduce
            // returns.
            if (isUserMoreSuitable)
                indexOfSuitableUser = index

            return@reduceIndexed if (isUserMoreSuitable) user else acc
        }

        // Finally, select our user account
        return users[indexOfSuitableUser]
    }

    // MARK: Extensions
    private fun Boolean.count(): Int = if (this) 1 else 0
}
