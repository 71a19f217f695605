/*
 * A Dagger module that supplies one AccountRepository and one UserClient per component, each built
 * from injected API, auth and scheduler dependencies. The @JvmName annotations give the internal
 * provider methods fixed JVM names that carry the module suffix, and the generated factories call
 * them by those names.
 */
package com.galrotro.android.sdk.users

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.users.AccountRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SdkUsersModule {
    @Provides
    @Singleton
    @JvmName("provideAccountRepository\$sdk_users_release")
    internal fun provideAccountRepository(
        api: CoreGalroTroApi,
        authController: AuthController,
        rxSchedulerFactory: RxSchedulerFactory,
    ): AccountRepository = AccountRepositoryImpl(api, authController, rxSchedulerFactory)

    @Provides
    @Singleton
    @JvmName("provideUserClient\$sdk_users_release")
    internal fun provideUserClient(
        @Named("application_context") context: Context,
        sdkAuthController: SdkAuthController,
        api: CoreGalroTroApi,
    ): UserClient = SdkUserClient(context, sdkAuthController, api)

    /**
     * Only holds its three dependencies, since UserClient declares no members for it to implement.
     */
    private class SdkUserClient(
        val context: Context,
        val sdkAuthController: SdkAuthController,
        val api: CoreGalroTroApi,
    ) : UserClient
}
