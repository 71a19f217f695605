/*
 * Gson-mapped shapes for password changes, recent transfer contacts, extra user attributes, the
 * 1099 status and customer lists, visible only inside this module.
 */
package com.belrelia.sdk.repositories.impl.user

import com.belrelia.sdk.api.models.user.AXSRecentContact
import com.belrelia.sdk.api.models.user.UserAttribute
import com.belrelia.sdk.models.AXSCustomerInfo

/** Request and response bodies of the user profile calls. */
internal data class ChangePasswordPayload(val newPassword: String)

/**
 * Unlike ChangePasswordPayload, this shape names the user by userId.
 */
internal data class SetPasswordPayload(val userId: String, val newPassword: String)

internal data class RecentTransferredContactListPostParams(val memberId: Long, val siteSkin: Int)

/**
 * Wraps the contact query with the method, path, access token and email of the caller; params
 * nests memberId and siteSkin.
 */
internal data class RecentTransferredContactListPayload(
    val method: String,
    val accessToken: String,
    val email: String,
    val userId: Long,
    val path: String,
    val params: RecentTransferredContactListPostParams,
    val regionId: String
)

internal data class RecentTransferredContactListResponse(val transferredContactList: List<AXSRecentContact>)

internal data class AdditionalAttributesPayload(val additionalAttributes: List<UserAttribute>)

/**
 * status may be null.
 */
internal data class Get1099StatusResponse(val status: String?)

/**
 * Each entry is an AXSCustomerInfo, the type that CustomerInfoDeserializer builds.
 */
internal data class GetCustomersDataResponse(val customers: List<AXSCustomerInfo>)
