/*
 * Empty Dagger module the transfer details subcomponent lists; binds nothing.
 */
package com.galrotro.android.transfers.details.inject

import dagger.Module

@Module
class TransferDetailsModule
