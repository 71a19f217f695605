/*
 * Supplies small helpers built on the application context: a contacts-permission check, a
 * ResourcesHelper and the IdFactory implementation.
 */
package com.galrotro.android.sdk.dagger.modules

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.identifying.IdFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SdkUtilModule {
    @Provides
    @Singleton
    fun providePermissionChecker(@Named("application_context") context: Context): PermissionChecker =
        object : PermissionChecker {
            // The check runs on every call, so a permission granted or revoked after startup is
            // seen. It returns true only when READ_CONTACTS is granted.
            override fun hasContactsReadPermission() =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        }

    @Provides
    @Singleton
    fun provideResourceHelper(@Named("application_context") context: Context): ResourcesHelper = ResourcesHelper(context)

    /**
     * This binding is unscoped, so any sharing depends on how IdFactory.Impl itself is scoped.
     */
    @Provides
    fun providesIdFactory(impl: IdFactory.Impl): IdFactory = impl
}
