package com.galrotro.android.dayofevent.transfer

import android.content.Intent

/**
 * The host's screens that a transfer leads to.
 */
interface TransferRouter {
    /** Picks a recipient's e-mail address from the phone's contacts. */
    fun emailContactQuery(): Intent
}
