// Stand-in (see Geocoder.kt): the geocoding answer, read by Gson.
package com.google.code.geocoder.model

class GeocodeResponse
