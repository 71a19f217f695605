package com.belrelia.sdk.ui.content.tickets.upcoming

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

/** Opens the user's next event: sign-in first, then its order details, or the no-upcoming-events screen. */
class AXSUpcomingEventActivity : AXSIntegrationActivity(R.navigation.axs_upcoming_event)
