package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView
import dagger.Subcomponent

/**
 * The membership card sheet's graph: injects its views and builds its view model.
 */
@Subcomponent
interface MembershipCardComponent : MembershipCardInjector {
    val factory: MembershipCardViewModel.Factory
}

/**
 * Injects the membership card sheet and its header view.
 */
interface MembershipCardInjector {
    fun inject(membershipCardHeaderView: MembershipCardHeaderView)
    fun inject(membershipCardBottomSheetFragment: MembershipCardBottomSheetFragment)
}

/**
 * The view component, as the membership card views' injector.
 */
internal fun android.content.Context.getViewInjector(): MembershipCardInjector =
    com.galrotro.android.dagger.getViewComponent(this)
