package com.galrotro.android.dayofevent.mytickets

/**
 * What accepting or declining a transfer from the tickets feed reports to the host's analytics.
 */
interface TransferAcceptDeclineAnalytics
