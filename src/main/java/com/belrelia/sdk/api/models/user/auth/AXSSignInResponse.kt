/*
 * Gson-mapped sign-in reply whose snake_case JSON keys are renamed through SerializedName. Private
 * raw fields are read through derived getters that add defaults, convert types or fall back
 * between sources.
 */
package com.belrelia.sdk.api.models.user.auth

import com.google.gson.annotations.SerializedName

data class AXSSignInResponse(
    val email: String?,
    val userId: String?,
    val axsClientId: Int,
    private val name: Name?,
    val oauth: Oauth,
    @SerializedName("login_hash")
    val loginHash: String?,
    private val code: Int = 0,
    private var flashSeats: FlashSeats?,
    @SerializedName("marketing_consent")
    private val isConsent: String?,
    @SerializedName("email_verified")
    val emailVerified: Boolean?,
    @SerializedName("stale_password")
    val stalePassword: Boolean?,
    @SerializedName("last_login")
    val lastLogin: String?,
    @SerializedName("codeMessage")
    val codeMessage: String?,
    val validations: AXSAccountValidationResponse?,
    @SerializedName("email_verification")
    private val emailVerification: EmailVerification?
) {

    /**
     * Gives 0 when the reply has no email_verification object.
     */
    val emailsSent get() = emailVerification?.emailsCount ?: 0

    /**
     * Kotlin toBoolean is true only for "true" in any case, so "yes" gives false and a missing key
     * gives null.
     */
    val consent: Boolean? get() = isConsent?.toBoolean()

    /**
     * Throws through !! if fromInt gives null for the stored code.
     */
    internal val migrationStatus: AXSMigrationStatus get() = AXSMigrationStatus.fromInt(this.code)!!

    /**
     * Uses the top-level name first, then the flash seats name, then an empty string, so the
     * result is never null; lastName works the same way.
     */
    val firstName get() = name?.first ?: flashSeats?.name?.first.orEmpty()
    val lastName get() = name?.last ?: flashSeats?.name?.last.orEmpty()

    data class EmailVerification(
        @SerializedName("emails_sent")
        val emailsCount: Int
    )

    data class FlashSeats(
        val email: String?,
        val name: Name?,
        val mobileId: String?,
        val memberId: String?,
        val token: String?
    )
}
