/*
 * Lets the event tickets, membership cards and my tickets fetch workers each be injected through
 * one interface, with the overload chosen by the worker's type. The interface is internal, so only
 * this module can refer to it.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker

/**
 * Injects the day-of-event fetch workers; the main component registered under COMPONENT_NAME
 * implements it.
 */
internal interface DayOfEventRepositoryInjector {
    fun inject(worker: EventTicketsFetchWorker)
    fun inject(worker: MembershipCardsFetchWorker)
    fun inject(worker: MyTicketsFetchWorker)

    companion object {
        const val COMPONENT_NAME = "DayOfEventRepositoryInjector"
    }
}
