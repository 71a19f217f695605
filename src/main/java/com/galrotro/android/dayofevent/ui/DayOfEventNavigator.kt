package com.galrotro.android.dayofevent.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector

/**
 * Routes the day-of-event screens for the activity or fragment that is bound to it.
 */
interface DayOfEventNavigator : AuthenticatedRedirector {

    fun bind(activity: AppCompatActivity)

    fun unbind(activity: AppCompatActivity)

    fun bind(fragment: Fragment, useChildFragmentManager: Boolean)

    fun unbind(fragment: Fragment)

    fun navigate(screen: DayOfEventScreen)

    fun navigateToFragment(
        fragmentDestination: DayOfEventFragmentDestination,
        block: (FragmentManager, Fragment) -> Unit
    )

    fun back()

    /**
     * Fragment tags the navigator adds its screens under and finds them by.
     */
    enum class Tag(val value: String) {
        MyTickets("sg_my_tickets"),
        EventTickets("sg_event_tickets"),
        MembershipCard("sg_membership_card"),
        Carousel("sg_tickets_carousel"),
        Screenshot("sg_ticket_screenshot"),
        Support("sg_support"),
        Transfer("sg_transfer"),
        TransferAccept("sg_transfer_accept"),
        Payout("sg_payout"),
        Sale("sg_sale"),
        ListOnGalrotro("sg_list_on_galrotro"),
    }
}
