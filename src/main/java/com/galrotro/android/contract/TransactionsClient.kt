package com.galrotro.android.contract

/**
 * The user's ticket transactions, for the host.
 */
interface TransactionsClient
