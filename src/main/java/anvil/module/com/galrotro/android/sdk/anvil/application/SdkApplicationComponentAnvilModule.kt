package anvil.module.com.galrotro.android.sdk.anvil.application

import dagger.Module

/**
 * Anvil's merged module for SdkApplicationComponent: the modules contributed to its scope (none).
 */
@Module
public abstract class SdkApplicationComponentAnvilModule
