package com.galrotro.android.rx

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import javax.inject.Qualifier

/** The scope that ends the subscriptions made through it. */
class GalroTroAutoDispose(internal val scopeProvider: ScopeProvider)

/** Marks the scope that lasts as long as the app. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppLifecycle

fun <T> Observable<T>.autoDispose(autoDispose: GalroTroAutoDispose): ObservableSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(autoDispose.scopeProvider))
