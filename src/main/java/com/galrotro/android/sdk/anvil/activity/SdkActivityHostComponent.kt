/*
 * Defines the Dagger subcomponent that hosts features inside an SDK activity, scoped to
 * FeatureHostScope. It combines the feature host, navigation and payout verify modules with
 * whatever Anvil merges for that scope. It exposes their providers through the interfaces it
 * extends. A parent creates it through its Builder, which must receive a
 * FeatureComponentProviderModule before build is called.
 */
package com.galrotro.android.sdk.anvil.activity

import anvil.module.com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponentAnvilModule
import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphProviderModule
import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_ComponentProvider
import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_Module
import com.galrotro.anvil.feature.FeatureComponentProvider
import com.galrotro.anvil.host.FeatureHostBindingModule
import com.galrotro.anvil.host.FeatureHostModule
import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule
import com.galrotro.anvil.host.activity.FeatureHostFragmentFactoryProvider
import com.galrotro.navigation.di.LegacyActivityQueueProvider
import com.galrotro.navigation.di.NavComponentProvider
import com.galrotro.navigation.di.NavigationComponentsQueueProvider
import com.galrotro.navigation.di.NavigationHostModule
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@FeatureHostScope
@Subcomponent(
    modules = [
        FeatureHostBindingModule::class,
        FeatureHostModule::class,
        NavigationHostModule::class,
        FeatureComponentProviderModule::class,
        PayoutVerifyDagger_FeatureDependencyGraphProviderModule::class,
        PayoutVerifyFragment_Module::class,
        SdkActivityHostComponentAnvilModule::class,
    ],
)
@MergeSubcomponent(scope = FeatureHostScope::class, modules = [FeatureComponentProviderModule::class])
public interface SdkActivityHostComponent :
    FeatureComponentProvider,
    FeatureHostFragmentFactoryProvider,
    LegacyActivityQueueProvider,
    NavigationComponentsQueueProvider,
    NavComponentProvider,
    PayoutVerifyFragment_ComponentProvider,
    PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent {
    @Subcomponent.Builder
    public interface Builder {
        /**
         * This must be set before build. The module supplies the FeatureComponentProvider that the
         * feature host modules resolve; in this SDK, that provider is the built component itself,
         * as wired in createFeatureHostActivityComponent.
         */
        public fun withFeatureComponentProviderModule(featureComponentProviderModule: FeatureComponentProviderModule): Builder
        public fun build(): SdkActivityHostComponent
    }
}
