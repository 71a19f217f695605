/*
 * Dagger module binding both scheduler factory interfaces to their implementations as singletons,
 * and including the scheduler factory and broadcast modules.
 */
package com.galrotro.android.rx

import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module(includes = [RxSchedulerFactoryModule::class, RxBroadcastModule::class])
abstract class RxModule {
    @Binds
    @Singleton
    abstract fun provideRxSchedulerFactory(impl: RxSchedulerFactoryImpl): RxSchedulerFactory

    @Binds
    @Singleton
    abstract fun provideRxSchedulerFactory2(impl: RxSchedulerFactory2Impl): RxSchedulerFactory2
}
