/*
 * Holds the Facebook connect and disconnect use cases as public fields, and its internal
 * constructor limits creation to this module.
 */
package com.belrelia.sdk.managers.user.social

import com.belrelia.sdk.usecases.user.social.facebook.ConnectFacebook
import com.belrelia.sdk.usecases.user.social.facebook.DisconnectFacebook

class SocialNetworksManager internal constructor(
    @JvmField val connectFacebook: ConnectFacebook,
    @JvmField val disconnectFacebook: DisconnectFacebook
)
