package com.galrotro.android.utilities

import android.content.res.Resources
import com.galrotro.android.transfers.R
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.transfers.TransferRecipient

object UserUtils {

    /**
     * A transfer party by its name, else "@username", else the address or number the transfer
     * went to.
     */
    @JvmStatic
    fun getDisplayName(recipient: TransferRecipient, resources: Resources): String {
        val name = listOfNotNull(recipient.firstName, recipient.lastName).joinToString(" ").trim()
        return when {
            name.isNotEmpty() -> name
            !recipient.username.isNullOrBlank() -> "@${recipient.username}"
            else -> recipient.email ?: recipient.phone ?: resources.getString(R.string.sg_transfer_someone)
        }
    }

    /** Whether the number is the account's own, whatever its punctuation. */
    @JvmStatic
    fun isAccountPhone(user: AuthUser?, number: String): Boolean =
        user?.phoneNumber?.filter(Char::isDigit)?.takeIf { it.isNotEmpty() } == number.filter(Char::isDigit)
}
