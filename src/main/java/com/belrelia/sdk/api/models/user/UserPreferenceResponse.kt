/*
 * Holds a user's profile and preferences as one immutable value: name and email, plus optional
 * phone, consent, social-login and location details, and lists of communications and attributes.
 */
package com.belrelia.sdk.api.models.user

import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSUserProfile

/**
 * The id, names, email, emailVerificationSupported, isNative and both lists are non-null, so
 * callers need no null checks for them; every other field may be absent.
 */
data class UserPreferenceResponse(val id: String,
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
                                  val facebookInfo: AXSUserProfile.Social?,
                                  val blizzardInfo: AXSUserProfile.Social?,
                                  val location: AXSUserProfile.Location?,
                                  val communications: List<AXSUserProfile.CommunicationInfo>,
                                  val attributes: List<UserAttribute>
                                  )
