/*
 * Dagger subcomponent for the tickets feed screen. Its two modules supply the fragment's
 * dependencies, and a parent that implements the provider interface creates the subcomponent.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule
import dagger.Subcomponent

@Subcomponent(modules = [MyTicketsMvpModule::class, MyTicketsBuzzfeedFragmentModule::class])
interface MyTicketsBuzzfeedFragmentComponent {
    fun inject(fragment: MyTicketsBuzzfeedFragment)
}

interface MyTicketsBuzzfeedFragmentComponentProvider {
    fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent
}
