/*
 * Response type for ticket ingestions; it declares no fields.
 */
package com.galrotro.api.model.tickets.ingestions

class TicketIngestionsResponse
