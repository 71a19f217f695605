package com.belrelia.sdk.ui.content.tickets.upcoming

import android.os.Bundle
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Opens the user's next event: sign-in first, then its order details, or the no-upcoming-events screen. */
class AXSUpcomingEventActivity : AXSIntegrationActivity(R.navigation.axs_upcoming_event) {
    private val model: AppViewModel by viewModel()
    private val isUserAuthorized: IsUserAuthorized by inject()
    private var signedIn = false

    private fun authorized() = isUserAuthorized(IsUserAuthorized.Request()).data!!.isAuthorized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signedIn = authorized()
        model.reloadOrderHistory(true)
    }

    override fun finish() {
        // Sign-in pops the upcoming event with it, so its end closes the screen: after a good sign-in the event is opened again instead.
        if (signedIn || !authorized()) return super.finish()
        signedIn = true
        findNavController().navigate(R.id.axs_upcoming_event)
    }
}
