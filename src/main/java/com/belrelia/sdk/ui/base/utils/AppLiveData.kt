/*
 * MutableLiveData with a T-typed getter that can return itself typed either as read-only LiveData
 * or as this mutable subclass.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class AppLiveData<T>: MutableLiveData<T> {
    constructor() : super()
    constructor(initialValue: T) : super() {
        value = initialValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T {
        return super.getValue() as T
    }

    fun asImmutable(): LiveData<T> {
        return this
    }

    fun asMutable(): AppLiveData<T> {
        return this
    }
}
