/*
 * Holds an account's user profile as immutable data: identity, contact and consent flags, optional
 * social and location details, an access token, communication opt-ins, accepted notices and linked
 * users. Nested types describe the sub-records, and OptInType converts numeric opt-in codes to
 * named values.
 */
package com.belrelia.sdk.models

/**
 * Every field but relatedCustomersInfo must be supplied; that one defaults to null.
 */
data class AXSUserProfile(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: AXSAccountPhoneNumber?,
    val otpSetUp: Boolean?,
    val emailVerificationSupported: Boolean,
    val isMarketingConsent: Boolean?,
    val acceptedPrivacyPolicyUrl: String?,
    val acceptedTermsUrl: String?,
    val isNative: Boolean,
    val facebookInfo: Social?,
    val blizzardInfo: Social?,
    val location: Location?,
    val token: AXSAccessToken,
    val communications: List<CommunicationInfo>,
    val covidNoticeAcceptedEvents: List<CovidNoticeAcceptedInfo>,
    val isTempAccount: Boolean,
    val linkedFlashUsers: List<AXSFlashUser>,
    val linkedFlashUser: AXSFlashUser?,
    val relatedCustomersInfo: List<AXSCustomerInfo>? = null
) {
    data class Social(val id: String?, val isActive: Boolean)
    data class Location(val lat: Double?, val lng: Double?, val postalCode: String?)
    data class CovidNoticeAcceptedInfo(val key: String, val timestamp: Long, val regionId: String?)
    data class CommunicationInfo(
        val id: Int,
        val optInType: OptInType?,
        val communicationTypeId: Int,
        val deviceId: String?,
        val isActive: Boolean
    ) {
        /**
         * Each opt-in type has a fixed numeric code, and CommunicationInfo.optInType is nullable
         * so that codes outside this set can be represented.
         */
        enum class OptInType(val code: Int) {
            MyEventsReminders(5),
            MobileTicketUpdates(6),
            EventsFollowing(7),
            EventRecommendation(8);

            companion object {
                /**
                 * Returns the first constant whose code matches, or null when none does: 7 gives
                 * EventsFollowing, while 9 gives null.
                 */
                fun fromCode(code: Int): OptInType? {
                    return values().firstOrNull { it.code == code }
                }
            }
        }
    }
}
