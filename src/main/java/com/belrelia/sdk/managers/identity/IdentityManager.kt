package com.belrelia.sdk.managers.identity

import com.belrelia.sdk.usecases.identity.GetCurrentIdentity
import com.belrelia.sdk.usecases.identity.LinkExternalIdentity
import com.belrelia.sdk.usecases.identity.LinkIdentity
import com.belrelia.sdk.usecases.identity.PostIdentity
import com.belrelia.sdk.usecases.identity.PostIdentityLocation
import com.belrelia.sdk.usecases.identity.UpdateLocationForIdentity

/**
 * Manages identity-related use cases.
 *
 * @property getCurrentIdentity gets the current identity.
 * @property linkIdentity links the current identity for the provided identityId.
 * @property linkExternalIdentity does a link for external user into User related entities.
 * @property postIdentity creates a new identity.
 * @property updateLocationForIdentity Changes the region of the current identity to the region matching the provided country ISO code.
 * @property postIdentityLocation Changes the information regarding the physical location (address) of the customer.
 *
 * @constructor creates an instance of [IdentityManager] with provided identity-related use cases
 */
class IdentityManager @JvmOverloads constructor(
    @JvmField val getCurrentIdentity: GetCurrentIdentity,
    @JvmField val linkIdentity: LinkIdentity,
    @JvmField val linkExternalIdentity: LinkExternalIdentity,
    @JvmField val postIdentity: PostIdentity,
    @JvmField val updateLocationForIdentity: UpdateLocationForIdentity,
    @JvmField val postIdentityLocation: PostIdentityLocation
)
