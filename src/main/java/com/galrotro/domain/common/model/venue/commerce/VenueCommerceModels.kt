package com.galrotro.domain.common.model.venue.commerce

/** A menu entry that the venue commerce service turns on or off. */
class RemoteControlledMenuItem

/** The user's authorization handed to the venue commerce partner. */
class UserAuthorization

/** A venue commerce partner's session. */
class Session
