package com.galrotro.navigation.di

import com.galrotro.anvil.feature.FragmentFeatureProvider
import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.navigation.view.GalroTroNavHostFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
@ContributesTo(FeatureHostScope::class)
class NavigationHostModule {

    /**
     * Adds the nav host provider to the set named "FragmentProviderMapQualifier" in
     * FeatureHostScope; each factory call creates a new GalroTroNavHostFragment.
     */
    @Provides
    @IntoSet
    @FeatureHostScope
    @Named("FragmentProviderMapQualifier")
    fun provideNavHostFragmentProvider(): FragmentFeatureProvider<*, *, *> {
        return FragmentFeatureProvider.create<GalroTroNavHostFragment, NavComponent, NavComponentProvider>(
            { it.navHostFragment },
            { it.provideNavHostComponent() },
        )
    }
}
