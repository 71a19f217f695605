package com.galrotro.presentation

/**
 * Transform the success type of an Async without altering other control structure patterns.
 */
inline fun <Data : Any, MappedData : Any, Error : Any> Async<Data, Error>.mapSuccess(
  crossinline transform: Data.() -> MappedData
): Async<MappedData, Error> {
  return when (this) {
    is Async.Success -> Async.Success(data.transform())
    is Async.Failure -> Async.Failure(failure)
    // These states carry no data, so they are returned as they are.
    Async.Loading -> Async.Loading
    Async.Uninitialized -> Async.Uninitialized
  }
}
