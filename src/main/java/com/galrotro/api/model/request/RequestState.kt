package com.galrotro.api.model.request

/**
 * Where a request is: not started, waiting to run, running, done, failed, or done with no more
 * pages to load.
 */
enum class RequestState { NONE, PENDING, IN_FLIGHT, COMPLETE, ERROR, NO_MORE_DATA }
