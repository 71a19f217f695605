package com.galrotro.android.rx.scheduler

/**
 * A graph that hands out the RxJava 2 schedulers.
 */
interface RxSchedulerFactory2Injector {
    fun rxSchedulerFactory2(): RxSchedulerFactory2
}
