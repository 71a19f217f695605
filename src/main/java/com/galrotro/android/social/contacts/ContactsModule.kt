/*
 * Gives the graph one ContactsDatabase per component that holds this @Singleton binding, read
 * through the content resolver of the context named application_context.
 */
package com.galrotro.android.social.contacts

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class ContactsModule {
    @Provides
    @Singleton
    fun provideContactsDatabase(@Named("application_context") context: Context): ContactsDatabase =
        ContactsDatabaseImpl(context.contentResolver)
}
