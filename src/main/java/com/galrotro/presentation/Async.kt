package com.galrotro.presentation

/**
 * The state of data loaded asynchronously: not yet asked for, loading, loaded, or failed.
 */
sealed class Async<out Data : Any, out Error : Any> {
    object Uninitialized : Async<Nothing, Nothing>()
    object Loading : Async<Nothing, Nothing>()
    data class Success<out Data : Any>(val data: Data) : Async<Data, Nothing>()
    data class Failure<out Error : Any>(val failure: Error) : Async<Nothing, Error>()
}
