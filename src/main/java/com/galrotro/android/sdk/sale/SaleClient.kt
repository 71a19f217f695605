package com.galrotro.android.sdk.sale

/**
 * The user's ticket sales, for the host.
 */
interface SaleClient
