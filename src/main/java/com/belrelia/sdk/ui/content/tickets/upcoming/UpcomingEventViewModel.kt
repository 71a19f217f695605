package com.belrelia.sdk.ui.content.tickets.upcoming

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEvent

/**
 * View model for upcoming event
 */
internal class UpcomingEventViewModel(getMostActualEvent: GetMostActualEvent, isUserAuthorized: IsUserAuthorized)
    : BaseViewModel() {

    /**
     * Variable for keeping nearest event retrieved by GetMostActualEvent interactor
     */
    val order = getMostActualEvent(GetMostActualEvent.Request()).data!!.order

    /**
     * Variable for keeping authorized status retrieved by IsUserAuthorized interactor
     */
    val authorized = isUserAuthorized(IsUserAuthorized.Request()).data!!.isAuthorized

}
