package com.galrotro.android.payment.vault.spreedly

import java.util.Date

/**
 * What the vault stores beside a card or bank account: whose it is.
 */
data class GalroTroSpreedlyMetadata(val metadata: GalroTroSpreedlyMetadadaData)

data class GalroTroSpreedlyMetadadaData(val client: String, val sgUserId: Int?)

data class GalroTroSpreedlyBankAccountMetadata(val metadata: GalroTroSpreedlyBankAccountMetadataData)

data class GalroTroSpreedlyBankAccountMetadataData(val client: String, val sgUserId: Int, val dateOfBirth: Date)
