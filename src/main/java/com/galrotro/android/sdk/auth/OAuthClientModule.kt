/*
 * Dagger module that exposes the auth layer's implementations under the interfaces the rest of the
 * graph asks for. Its only instance state is the OAuthFlowDelegate passed to the constructor,
 * which is returned unchanged as a singleton binding. The companion providers each just re-type
 * their injected argument: OAuthClientImpl maps to three client interfaces, SdkAuthControllerImpl
 * to four controller and token interfaces, and SdkAuthCredentialsStoreImpl to its store interface.
 * Whether those interfaces end up sharing one object depends on how the implementation classes
 * themselves are scoped.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
public class OAuthClientModule
/**
 * This class has no no-argument constructor, so Dagger cannot create it on its own. A built
 * instance must be passed to SdkComponent.Builder.oAuthClientModule before build.
 */
public constructor(
    private val authFlowDelegate: OAuthFlowDelegate,
) {
    // @JvmName fixes the method's JVM-level name to the given string, and every provider below
    // uses the same pattern.
    @Singleton
    @Provides
    @JvmName("providesOAuthFlowDelegate\$sdk_auth_release")
    internal fun providesOAuthFlowDelegate(): OAuthFlowDelegate {
        return authFlowDelegate
    }

    // Providers in the companion can be called without a module instance, so none of them depend
    // on the delegate held by the module.
    public companion object {
        @Singleton
        @Provides
        @JvmName("providesAuthSingleUseTokenController\$sdk_auth_release")
        internal fun providesAuthSingleUseTokenController(
            oAuthClient: OAuthClientImpl
        ): AuthSingleUseTokenController {
            return oAuthClient
        }

        @Singleton
        @Provides
        @JvmName("providesOAuthClient\$sdk_auth_release")
        internal fun providesOAuthClient(
            oAuthClient: OAuthClientImpl
        ): OAuthClient {
            return oAuthClient
        }

        @Singleton
        @Provides
        @JvmName("providesOAuthClientPrivate\$sdk_auth_release")
        internal fun providesOAuthClientPrivate(
            oAuthClient: OAuthClientImpl
        ): OAuthClientPrivate {
            return oAuthClient
        }

        @Singleton
        @Provides
        @JvmName("provideSdkAuthController\$sdk_auth_release")
        internal fun provideSdkAuthController(
            sdkAuthController: SdkAuthControllerImpl
        ): SdkAuthController {
            return sdkAuthController
        }

        @Singleton
        @Provides
        @JvmName("provideAuthController\$sdk_auth_release")
        internal fun provideAuthController(
            authController: SdkAuthControllerImpl,
        ): AuthController {
            return authController
        }

        @Singleton
        @Provides
        @JvmName("provideAuthLogoutController\$sdk_auth_release")
        internal fun provideAuthLogoutController(
            authController: SdkAuthControllerImpl,
        ): AuthLogoutController {
            return authController
        }

        @Singleton
        @Provides
        @JvmName("provideAccessTokenProvider\$sdk_auth_release")
        internal fun provideAccessTokenProvider(
            authController: SdkAuthControllerImpl,
        ): AccessTokenProvider {
            return authController
        }

        @Provides
        @Singleton
        @JvmName("provideSdkAuthCredentialsStore\$sdk_auth_release")
        internal fun provideSdkAuthCredentialsStore(sdkAuthCredentialsStore: SdkAuthCredentialsStoreImpl): SdkAuthCredentialsStore {
            return sdkAuthCredentialsStore
        }
    }
}
