/*
 * Builds the application-scoped Dagger root of the SDK and hands out feature host subcomponents
 * from it. The root is created only once, on the first read of component. Its legacy bridging
 * module wraps the bridging container from SdkComponentManager.sdkComponent, so that component
 * must be reachable at that moment. Each call to createFeatureHostActivityComponent builds a new
 * SdkActivityHostComponent from the root's builder and wires it as its own
 * FeatureComponentProvider.
 */
package com.galrotro.android.sdk.anvil.application

import anvil.module.com.galrotro.android.sdk.anvil.application.SdkApplicationComponentAnvilModule
import com.galrotro.analytics.di.SharedAnalyticsPlaceholderModule
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponentProvider
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.anvil.application.ApplicationScope
import com.galrotro.anvil.feature.FeatureComponentProvider
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule
import com.squareup.anvil.annotations.MergeComponent
import dagger.Component

@ApplicationScope
@Component(
    modules = [
        SharedAnalyticsPlaceholderModule::class,
        SdkLegacyBridgingModule::class,
        SdkApplicationModule::class,
        SdkApplicationComponentAnvilModule::class,
    ],
)
@MergeComponent(scope = ApplicationScope::class)
public interface SdkApplicationComponent : SdkActivityHostComponentProvider {
    @Component.Builder
    public interface Builder {
        public fun withSdkLegacyBridgingModule(bridgingModule: SdkLegacyBridgingModule): Builder
        public fun build(): SdkApplicationComponent
    }

    public companion object {
        /**
         * Lazy init the component. This way the component will not get created
         * until it's needed
         */
        public val component: SdkApplicationComponent by lazy {
            DaggerSdkApplicationComponent.builder()
                .withSdkLegacyBridgingModule(SdkLegacyBridgingModule(SdkComponentManager.sdkComponent.bridgingContainer))
                .build()
        }

        /**
         * Create a feature host activity component, the specific component that satisfies the
         * contracts for the SDK scope
         */
        public fun createFeatureHostActivityComponent(): SdkActivityHostComponent {
            // This is lateinit because the module must exist before the component it points to is
            // built. The anonymous provider reads this variable only when invoked, so invoking it
            // before the assignment below would throw UninitializedPropertyAccessException.
            lateinit var featureComponentProvider: FeatureComponentProvider
            val featureHostBuilder = component.provideActivityComponentBuilder()
            val built = featureHostBuilder.withFeatureComponentProviderModule(
                FeatureComponentProviderModule(
                    object : FeatureComponentProviderModule.FeatureComponentProviderProvider {
                        override fun invoke(): FeatureComponentProvider = featureComponentProvider
                    },
                ),
            ).build()
            // This closes the loop: from here on, the provider returns this very subcomponent.
            featureComponentProvider = built
            return built
        }
    }
}
