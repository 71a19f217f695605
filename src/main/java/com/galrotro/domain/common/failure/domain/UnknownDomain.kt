package com.galrotro.domain.common.failure.domain

/**
 * A failure that no other domain describes.
 */
object UnknownDomain {
    data class Failure(val throwable: Throwable)

    class Mapper {
        fun fromThrowable(throwable: Throwable): Failure = Failure(throwable)
    }
}
