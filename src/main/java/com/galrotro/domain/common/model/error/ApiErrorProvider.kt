package com.galrotro.domain.common.model.error

/**
 * An error body that lists its errors.
 */
interface ApiErrorProvider<E : ApiErrorClass> {
    val errors: List<E>?
}
