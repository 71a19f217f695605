/*
 * Declares an RxJava 1 and an RxJava 2 set of eight purpose-named schedulers and wires both sets
 * through Dagger. The module's companion provides each scheduler under a @Named string constant,
 * and each Impl class takes all eight by those same names and returns each unchanged. For api,
 * checkout, notification and state writes, the v1 and v2 schedulers wrap the same executor, so
 * work of one kind shares its threads whichever RxJava version schedules it.
 */
package com.galrotro.android.rx.scheduler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named

/**
 * The RxJava 1 schedulers the SDK runs its work on, by purpose.
 */
interface RxSchedulerFactory {
    fun io(): rx.Scheduler
    fun computation(): rx.Scheduler
    fun main(): rx.Scheduler
    fun api(): rx.Scheduler
    fun checkout(): rx.Scheduler
    fun notification(): rx.Scheduler
    fun stateWrite(): rx.Scheduler
    fun trampoline(): rx.Scheduler
}

/**
 * The RxJava 2 schedulers the SDK runs its work on, by purpose.
 */
interface RxSchedulerFactory2 {
    fun io(): io.reactivex.Scheduler
    fun computation(): io.reactivex.Scheduler
    fun main(): io.reactivex.Scheduler
    fun api(): io.reactivex.Scheduler
    fun checkout(): io.reactivex.Scheduler
    fun notification(): io.reactivex.Scheduler
    fun stateWrite(): io.reactivex.Scheduler
    fun trampoline(): io.reactivex.Scheduler
}

class RxSchedulerFactoryImpl @Inject constructor(
    @Named(IO) private val io: rx.Scheduler,
    @Named(COMPUTATION) private val computation: rx.Scheduler,
    @Named(MAIN) private val main: rx.Scheduler,
    @Named(API) private val api: rx.Scheduler,
    @Named(CHECKOUT) private val checkout: rx.Scheduler,
    @Named(NOTIFICATION) private val notification: rx.Scheduler,
    @Named(STATE_WRITE) private val stateWrite: rx.Scheduler,
    @Named(TRAMPOLINE) private val trampoline: rx.Scheduler,
) : RxSchedulerFactory {
    override fun io() = io
    override fun computation() = computation
    override fun main() = main
    override fun api() = api
    override fun checkout() = checkout
    override fun notification() = notification
    override fun stateWrite() = stateWrite
    override fun trampoline() = trampoline
}

class RxSchedulerFactory2Impl @Inject constructor(
    @Named(IO) private val io: io.reactivex.Scheduler,
    @Named(COMPUTATION) private val computation: io.reactivex.Scheduler,
    @Named(MAIN) private val main: io.reactivex.Scheduler,
    @Named(API) private val api: io.reactivex.Scheduler,
    @Named(CHECKOUT) private val checkout: io.reactivex.Scheduler,
    @Named(NOTIFICATION) private val notification: io.reactivex.Scheduler,
    @Named(STATE_WRITE) private val stateWrite: io.reactivex.Scheduler,
    @Named(TRAMPOLINE) private val trampoline: io.reactivex.Scheduler,
) : RxSchedulerFactory2 {
    override fun io() = io
    override fun computation() = computation
    override fun main() = main
    override fun api() = api
    override fun checkout() = checkout
    override fun notification() = notification
    override fun stateWrite() = stateWrite
    override fun trampoline() = trampoline
}

/**
 * Each provider and its matching constructor parameter refer to the same constant, so the names
 * cannot drift apart; v1 and v2 bindings share each name but differ by type, which is enough for
 * Dagger to keep them apart.
 */
const val IO = "io"
const val COMPUTATION = "computation"
const val MAIN = "main"
const val API = "api"
const val CHECKOUT = "checkout"
const val NOTIFICATION = "notification"
const val STATE_WRITE = "state_write"
const val TRAMPOLINE = "trampoline"

/**
 * Checkout, notifications and state writes each get their own single thread, so work of one kind
 * runs in order. API calls share a pool, as one may block on another (the OAuth response waits on
 * the user request).
 */
@dagger.Module
abstract class RxSchedulerFactoryModule {
    companion object {
        @JvmStatic @dagger.Provides @Named(IO) fun provideIoScheduler2(): io.reactivex.Scheduler = Schedulers.io()
        @JvmStatic @dagger.Provides @Named(COMPUTATION) fun provideComputationsScheduler2(): io.reactivex.Scheduler = Schedulers.computation()
        @JvmStatic @dagger.Provides @Named(MAIN) fun provideMainScheduler2(): io.reactivex.Scheduler = AndroidSchedulers.mainThread()
        /**
         * Returns one cached scheduler, so every injection of the v2 api scheduler gets the same
         * instance.
         */
        @JvmStatic @dagger.Provides @Named(API) fun provideApiScheduler2(): io.reactivex.Scheduler = apiScheduler2
        @JvmStatic @dagger.Provides @Named(CHECKOUT) fun provideCheckoutScheduler2(): io.reactivex.Scheduler = checkoutScheduler2
        @JvmStatic @dagger.Provides @Named(NOTIFICATION) fun provideNotificationScheduler2(): io.reactivex.Scheduler = notificationScheduler2
        @JvmStatic @dagger.Provides @Named(STATE_WRITE) fun provideStateWriteScheduler2(): io.reactivex.Scheduler = stateWriteScheduler2
        /**
         * Trampoline queues work on the current thread and runs it after the current task
         * finishes, instead of switching threads.
         */
        @JvmStatic @dagger.Provides @Named(TRAMPOLINE) fun provideTrampolineScheduler2(): io.reactivex.Scheduler = Schedulers.trampoline()

        @JvmStatic @dagger.Provides @Named(IO) fun provideIoScheduler(): rx.Scheduler = rx.schedulers.Schedulers.io()
        @JvmStatic @dagger.Provides @Named(COMPUTATION) fun provideComputationsScheduler(): rx.Scheduler = rx.schedulers.Schedulers.computation()
        @JvmStatic @dagger.Provides @Named(MAIN) fun provideMainScheduler(): rx.Scheduler = rx.android.schedulers.AndroidSchedulers.mainThread()
        /**
         * Unlike the v2 provider, this wraps the executor in a new scheduler on every call, since
         * the binding has no scope; all of them still submit to the same executor.
         */
        @JvmStatic @dagger.Provides @Named(API) fun provideApiScheduler(): rx.Scheduler = rx.schedulers.Schedulers.from(apiExecutor)
        @JvmStatic @dagger.Provides @Named(CHECKOUT) fun provideCheckoutScheduler(): rx.Scheduler = rx.schedulers.Schedulers.from(checkoutExecutor)
        @JvmStatic @dagger.Provides @Named(NOTIFICATION) fun provideNotificationScheduler(): rx.Scheduler = rx.schedulers.Schedulers.from(notificationExecutor)
        @JvmStatic @dagger.Provides @Named(STATE_WRITE) fun provideStateWriteScheduler(): rx.Scheduler = rx.schedulers.Schedulers.from(stateWriteExecutor)
        @JvmStatic @dagger.Provides @Named(TRAMPOLINE) fun provideTrampolineScheduler(): rx.Scheduler = rx.schedulers.Schedulers.trampoline()

        /**
         * The cached pool creates threads as needed and reuses idle ones, so blocking API calls do
         * not starve each other.
         */
        private val apiExecutor = Executors.newCachedThreadPool()
        /**
         * A single-thread executor runs tasks one at a time in submission order, which keeps each
         * kind of work sequential.
         */
        private val checkoutExecutor = Executors.newSingleThreadExecutor()
        private val notificationExecutor = Executors.newSingleThreadExecutor()
        private val stateWriteExecutor = Executors.newSingleThreadExecutor()
        /**
         * The executors above must be initialised before these lines, because companion properties
         * initialise in declaration order.
         */
        private val apiScheduler2 = Schedulers.from(apiExecutor)
        private val checkoutScheduler2 = Schedulers.from(checkoutExecutor)
        private val notificationScheduler2 = Schedulers.from(notificationExecutor)
        private val stateWriteScheduler2 = Schedulers.from(stateWriteExecutor)
    }
}
