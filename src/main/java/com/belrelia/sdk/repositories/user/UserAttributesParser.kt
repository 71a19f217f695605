package com.belrelia.sdk.repositories.user

import com.belrelia.sdk.api.models.user.UserAttribute
import com.belrelia.sdk.api.models.user.auth.AXSFlashUserInfo
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile

interface UserAttributesParser {
    /**
     * Provides categorized user attributes and associated data.
     * @see Result
     */
    fun parse(
        attributes: List<UserAttribute>
    ): Result

    /**
     * The result is nullable, so callers need a fallback when no user suits the target email and
     * region.
     */
    fun selectSuitableFlashUser(users: List<AXSFlashUser>, targetEmail: String, targetRegion: AXSRegionData): AXSFlashUser?

    /**
     * Represents parsed user attributes.
     * @param flashUsersInfo list of matched accounts found by email
     * @param covidNoticeAcceptedEvents list of COVID-19 notice agreement statuses
     * @param isTempAccount whether the account associated with the email is temporary/guest account
     */
    data class Result(
        val flashUsersInfo: List<AXSFlashUserInfo>,
        val covidNoticeAcceptedEvents: List<AXSUserProfile.CovidNoticeAcceptedInfo>,
        val isTempAccount: Boolean
    )

    /**
     * Each entry has a distinct code, so a lookup by code matches at most one category.
     */
    enum class Category(val code: Int) {
        MobileId(2),
        Token(3),
        CovidAgreement(2019),
        TempAccount(1100)
    }
}
