package com.galrotro.kotlin.extensions

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
