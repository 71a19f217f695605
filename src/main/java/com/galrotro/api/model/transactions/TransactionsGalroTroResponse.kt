/*
 * Gson body for the transaction list; entries of unknown kinds come through as null.
 */
package com.galrotro.api.model.transactions

import com.google.gson.annotations.SerializedName

data class TransactionsGalroTroResponse(@SerializedName("transactions") val transactions: List<Transaction?> = emptyList())
