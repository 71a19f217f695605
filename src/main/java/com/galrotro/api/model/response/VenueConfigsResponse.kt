package com.galrotro.api.model.response

class VenueConfigsResponse
