package com.galrotro.android.auth

import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Qualifier
import javax.inject.Singleton

/**
 * Marks the id of this run of the SDK, sent with every API call.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionId

/**
 * One random session id per component.
 */
@Module
object SessionIdModule {
    @Provides
    @Singleton
    @SessionId
    fun provideSessionId(): UUID = UUID.randomUUID()
}
