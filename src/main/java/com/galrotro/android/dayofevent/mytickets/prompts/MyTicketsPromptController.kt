/*
 * Passes a prompt dismissal, with its possibly null prompt and event ids, straight to the prompt
 * client and returns the client's result.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient

/**
 * Dismisses the tickets feed's prompts on the server.
 */
class MyTicketsPromptController(
    private val analytics: MyTicketsPromptControllerAnalytics,
    private val promptClient: DayOfEventCompatPromptClient,
) {
    fun dismiss(promptId: String?, eventId: Int?) = promptClient.dismiss(promptId, eventId)
}
