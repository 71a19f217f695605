/*
 * Declares no bindings; the transfer manager subcomponent lists it as its module.
 */
package com.galrotro.android.transfers.manager.inject

import dagger.Module

@Module
class TransferManagerModule
