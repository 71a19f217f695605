package com.galrotro.venue.commerce.domain.boundary

import arrow.core.Option

/** Forgets the partner's signed-in user; Some holds the error when that fails. */
public interface DeleteCurrentPartnerUserAuthQuery {
    public fun deleteCurrentUserAuth(): Option<Throwable>
}
