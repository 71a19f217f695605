package com.galrotro.venue.commerce.api.galrotro

/** What the venue commerce service offers at an event. */
class VenueNextAvailabilityResponse
