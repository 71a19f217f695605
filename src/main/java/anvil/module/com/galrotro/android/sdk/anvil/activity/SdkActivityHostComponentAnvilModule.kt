package anvil.module.com.galrotro.android.sdk.anvil.activity

import com.galrotro.anvil.host.FeatureHostBindingModule
import com.galrotro.navigation.di.NavigationHostModule
import dagger.Module

/**
 * Anvil's merged module for SdkActivityHostComponent: the modules contributed to its scope.
 */
@Module(includes = [FeatureHostBindingModule::class, NavigationHostModule::class])
public abstract class SdkActivityHostComponentAnvilModule
