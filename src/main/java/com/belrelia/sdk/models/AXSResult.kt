package com.belrelia.sdk.models

data class AXSResult<T, E>(val value: T? = null, val error: E? = null)
