package com.galrotro.android.dayofevent.mytickets.prompts

/**
 * What the tickets feed's prompts report to the host's analytics.
 */
interface MyTicketsPromptControllerAnalytics
