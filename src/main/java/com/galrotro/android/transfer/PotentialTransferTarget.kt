package com.galrotro.android.transfer

import com.galrotro.domain.common.model.SgUser

/**
 * Where a transfer can go: a user's account, or the e-mail addresses and phone numbers a contact holds.
 */
data class PotentialTransferTarget(
    val userId: Long? = null,
    val emails: List<String> = emptyList(),
    val phones: List<String> = emptyList(),
) {
    companion object {
        fun fromUser(user: SgUser) = PotentialTransferTarget(userId = user.id)
    }
}
