package com.galrotro.android.social

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SocialModule {

    /**
     * Merges GalroTro and Contacts results into single list of user autocompletes
     */
    @Provides
    @Singleton
    fun provideMergedUserAutocomplete(
        galrotro: GalroTroUserAutocomplete,
        contacts: ContactsDatabaseUserAutocomplete
    ): UserAutocomplete {
        // One shared instance merges the two singleton sources.
        return MergedUserAutocomplete(galrotro, contacts)
    }
}
