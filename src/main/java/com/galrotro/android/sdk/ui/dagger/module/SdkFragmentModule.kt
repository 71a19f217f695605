package com.galrotro.android.sdk.ui.dagger.module

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

/**
 * Each SDK fragment gets its own binder: requests run on the api scheduler, results arrive on
 * the main thread, and binds are logged.
 */
@Module
object SdkFragmentModule {
    private const val TAG = "RxBinder"

    @Provides
    fun provideBinderTracker(logger: Logger): RxBinder.BinderTracker = object : RxBinder.BinderTracker {
        override fun onBind(id: Int) = logger.d(TAG, "bind $id")
        override fun onUnbind(id: Int) = logger.d(TAG, "unbind $id")
    }

    @Provides
    fun provideRxBinder(rxSchedulerFactory: RxSchedulerFactory, binderTracker: RxBinder.BinderTracker): RxBinder =
        RxBinder(rxSchedulerFactory.api(), rxSchedulerFactory.main(), binderTracker)
}
