package com.galrotro.kotlin.extensions

/** Turns a `when` statement into an expression, so the compiler checks that it covers every case. */
val <T> T.exhaustive: T
    get() = this

/** 1 for true, 0 for false. */
fun Boolean.toBit(): Int = if (this) 1 else 0

val CharSequence?.isNotNullOrEmpty: Boolean
    get() = !isNullOrEmpty()

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
