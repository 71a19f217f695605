package com.galrotro.android.rx.util

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy

/**
 * Bridges between the RxJava 1 and RxJava 2 types the SDK mixes.
 */
fun <T : Any> io.reactivex.Single<T>.toV1(): rx.Single<T> = RxJavaInterop.toV1Single(this)

fun <T : Any> io.reactivex.Observable<T>.toV1(): rx.Observable<T> = RxJavaInterop.toV1Observable(this, BackpressureStrategy.BUFFER)

fun io.reactivex.Completable.toV1(): rx.Completable = RxJavaInterop.toV1Completable(this)

fun <T : Any> rx.Single<T>.toV2(): io.reactivex.Single<T> = RxJavaInterop.toV2Single(this)

fun <T : Any> rx.Observable<T>.toV2(): io.reactivex.Observable<T> = RxJavaInterop.toV2Observable(this)

fun rx.Completable.toV2(): io.reactivex.Completable = RxJavaInterop.toV2Completable(this)

/**
 * Some values as themselves and None as null, on RxJava 1.
 */
fun <T : Any> io.reactivex.Observable<arrow.core.Option<T>>.toNullableV1(): rx.Observable<T?> =
    map { it.orNull() ?: NULL_MARKER }.toV1().map { if (it === NULL_MARKER) null else @Suppress("UNCHECKED_CAST") (it as T) }

private val NULL_MARKER = Any()

/**
 * Some as its value and None as null, on RxJava 1.
 */
fun <T : Any> io.reactivex.Single<arrow.core.Option<T>>.toNullableV1(): rx.Single<T?> =
    map { it.orNull() ?: NULL_MARKER }.toV1().map { if (it === NULL_MARKER) null else @Suppress("UNCHECKED_CAST") (it as T) }
