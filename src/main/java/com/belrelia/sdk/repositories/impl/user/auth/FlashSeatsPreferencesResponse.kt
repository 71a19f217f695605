package com.belrelia.sdk.repositories.impl.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSFlashUserProfileInfo

/** The Flash Seats members linked to an account, as FlashUsersResponseDeserializer reads them. */
class FlashSeatsPreferencesResponse : ArrayList<AXSFlashUserProfileInfo>()
