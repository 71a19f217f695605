package com.galrotro.identifying

import javax.inject.Inject

/**
 * Source of identifiers; the SDK hands out its one implementation.
 */
interface IdFactory {
    class Impl @Inject constructor() : IdFactory
}
