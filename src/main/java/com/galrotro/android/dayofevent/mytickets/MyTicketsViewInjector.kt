/*
 * One inject overload for each item view kind of the tickets feed, implemented by a component so
 * that each view can receive its own fields. Kotlin and Java choose the overload from the
 * argument's static type, so each view must pass itself typed as its own class.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView

/**
 * Injects the tickets feed's item views.
 */
interface MyTicketsViewInjector {
    /**
     * Parameter names only mirror the view classes; the parameter type alone decides which method
     * a call reaches.
     */
    fun inject(myTicketsBuzzfeedCardView: MyTicketsBuzzfeedCardView)
    fun inject(myTicketsBuzzfeedEventTicketsPointerFeaturedView: MyTicketsBuzzfeedEventTicketsPointerFeaturedView)
    fun inject(myTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView)
    fun inject(myTicketsBuzzfeedEventTicketsPointerCompactView: MyTicketsBuzzfeedEventTicketsPointerCompactView)
    fun inject(myTicketsBuzzfeedPromptNormalView: MyTicketsBuzzfeedPromptNormalView)
    fun inject(myTicketsBuzzfeedTransferIncomingNormalView: MyTicketsBuzzfeedTransferIncomingNormalView)
    fun inject(myTicketsBuzzfeedIngestionView: MyTicketsBuzzfeedIngestionView)
    fun inject(myTicketsBuzzfeedListVerticalHeaderView: MyTicketsBuzzfeedListVerticalHeaderView)
}
