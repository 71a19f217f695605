/*
 * Declares no bindings; the transfer summary subcomponent lists it as its module.
 */
package com.galrotro.android.transfers.summary.inject

import dagger.Module

@Module
class TransferSummaryModule
