package com.galrotro.android.sdk.dagger.modules

import android.app.Application
import android.content.Context
import android.net.Uri
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.HttpUrl

/**
 * What the host app hands to the SDK at start: its context, client id and version, the OAuth
 * redirect and scopes, the API base URL and the instance name.
 */
@Module
class BaseSdkModule(
    private val context: Context,
    private val clientId: String,
    private val versionString: String,
    private val redirectUri: Uri?,
    private val scopes: List<String>,
    private val baseUrl: HttpUrl,
    private val instanceName: String?,
) {
    @Provides
    @Named("application_context")
    fun provideContext(): Context = context.applicationContext

    @Provides
    fun provideApplication(): Application = context.applicationContext as Application

    @Provides
    @Named("sge_client_id")
    fun provideClientId(): String = clientId

    @Provides
    @Named("sge_sdk_version")
    fun provideSdkVersion(): String = versionString

    @Provides
    @Named("sge_oauth_redirect_uri")
    fun provideRedirectUri(): Uri? = redirectUri

    @Provides
    @Named("sge_oauth_scopes")
    fun provideOauthScope(): List<String> = scopes

    @Provides
    @Named("sge_instance_name")
    fun provideInstanceName(): String? = instanceName

    @Provides
    fun provideBaseUrl(): HttpUrl = baseUrl

    @Provides
    @Named("sge_base_url")
    fun providesNamedBaseUrl(baseUrl: HttpUrl): HttpUrl = baseUrl
}
