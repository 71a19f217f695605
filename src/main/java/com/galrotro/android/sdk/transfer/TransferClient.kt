package com.galrotro.android.sdk.transfer

/**
 * The user's ticket transfers, for the host.
 */
interface TransferClient
