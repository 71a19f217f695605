package com.galrotro.android.dayofevent.ui.fragment

import android.os.Parcelable
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.ui.BaseGalroTroFragment
import javax.inject.Inject

/**
 * Base of the day-of-event screens that act on a user's tickets; a rejected session logs out.
 */
abstract class TicketScreenFragment<Component> : BaseGalroTroFragment<Parcelable, Component>() {

    @Inject
    lateinit var authController: AuthLogoutController

    /** The server no longer accepts the session: sign out locally. */
    protected fun onUnauthorized() {
        authController.logOut(false)
    }
}
