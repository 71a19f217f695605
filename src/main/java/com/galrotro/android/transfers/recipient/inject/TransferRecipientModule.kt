/*
 * Declares no bindings; the transfer recipient subcomponent lists it as its module.
 */
package com.galrotro.android.transfers.recipient.inject

import dagger.Module

@Module
class TransferRecipientModule
