package com.galrotro.android.dayofevent.repository.util

/** The ticket has no image to show. */
class NoTicketImageAvailableException : Exception("No image available for this ticket")
