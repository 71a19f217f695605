/*
 * Empty Dagger module the transfer initiation subcomponent lists; binds nothing.
 */
package com.galrotro.android.transfers.initiation.inject

import dagger.Module

@Module
class TransferInitiationModule
