/*
 * Provides an SdkSupportEmailTransformer built on the "application_context" context; with no scope
 * annotation, each injection builds a new one.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class SdkSupportModule {
    companion object {
        /**
         * The JvmName pins the name that the generated factory calls.
         */
        @Provides
        @JvmName("provideSdkSupportEmailTransformer\$sdk_release")
        internal fun provideSdkSupportEmailTransformer(
            @Named("application_context") context: Context,
        ): SdkSupportEmailTransformer = SdkSupportEmailTransformer(context)
    }
}
