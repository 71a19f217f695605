/*
 * Dagger wiring for the payout verify feature. Its modules provide the payout update Retrofit API
 * and a runtime helper built from the presentation. They also provide a graph provider for the
 * fragment's dependencies and a set entry that lets the shared fragment factory create
 * PayoutVerifyFragment. The graph provider casts the injected FeatureComponentProvider to the
 * provider-component interface declared here, so the host component must implement it.
 */
package com.galrotro.android.payoutverify.feature

import android.os.Parcelable
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.payoutverify.data.UpdatePayoutFor1099Api
import com.galrotro.android.payoutverify.presentation.Model
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage
import com.galrotro.android.payoutverify.presentation.PayoutVerifyPresentation
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.anvil.feature.FeatureComponentProvider
import com.galrotro.anvil.feature.FeatureFragmentFactory
import com.galrotro.anvil.feature.FragmentFeatureProvider
import com.galrotro.api.contract.ApiFactoryFactory
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class PayoutVerifyModule {
    /**
     * Creates the Retrofit interface through the shared ApiFactoryFactory, which is what
     * PayoutVerifyRepository.Impl receives as its api.
     */
    @Provides
    fun providesPayoutVerifyUpdateApi(apiFactoryFactory: ApiFactoryFactory): UpdatePayoutFor1099Api =
        apiFactoryFactory.create(UpdatePayoutFor1099Api::class.java)
}

@Module
object PayoutVerifyOolongRuntimeHelper_Module {
    /**
     * Wraps the presentation in the runtime helper typed by the feature's message, model and
     * props.
     */
    @Provides
    fun providePayoutVerifyOolongRuntimeHelper(
        presentation: PayoutVerifyPresentation,
    ): OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable> = OolongRuntimeHelper(presentation)
}

/** The payout verify feature's graph: what its fragment is built with. */
interface PayoutVerifyDagger_FeatureDependencyGraphComponent {
    /**
     * The fragment's dependencies, read by the graph provider below.
     */
    val dependencies: PayoutVerifyFragment.Dependencies
}

interface PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent {
    fun providePayoutVerifyDagger_FeatureDependencyGraphComponent(): PayoutVerifyDagger_FeatureDependencyGraphComponent
}

@Module
object PayoutVerifyDagger_FeatureDependencyGraphProviderModule {
    /** Each provide() builds a new feature graph from the host component. */
    @Provides
    fun provideDependenciesFeatureDependencyGraphProvider(
        featureComponentProvider: FeatureComponentProvider,
    ): FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies> = object : FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies> {
        // The cast throws ClassCastException if the provided FeatureComponentProvider does not
        // also implement the provider-component interface.
        override fun provide() = FeatureDependencyGraph(
            (featureComponentProvider as PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent)
                .providePayoutVerifyDagger_FeatureDependencyGraphComponent().dependencies,
        )
    }
}

/** Builds the payout verify fragment. */
interface PayoutVerifyFragment_Component {
    val fragment: PayoutVerifyFragment
}

interface PayoutVerifyFragment_ComponentProvider {
    fun providePayoutVerifyFragment_Component(): PayoutVerifyFragment_Component
}

@Module
object PayoutVerifyFragment_Module {
    @Provides
    @IntoSet
    @Named(FeatureFragmentFactory.FRAGMENT_PROVIDERS_QUALIFIER)
    fun providePayoutVerifyFragmentFragmentProvider(): FragmentFeatureProvider<*, *, *> =
        FragmentFeatureProvider.create<PayoutVerifyFragment, PayoutVerifyFragment_Component, PayoutVerifyFragment_ComponentProvider>(
            createFragment = { it.fragment },
            createComponent = { it.providePayoutVerifyFragment_Component() },
        )
}
