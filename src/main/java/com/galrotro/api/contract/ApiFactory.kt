package com.galrotro.api.contract

/** Creates the implementation of a Retrofit endpoint interface. */
interface ApiFactory {
    fun <T> create(api: Class<T>): T
}
