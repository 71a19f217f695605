package com.galrotro.api.model

/** A user's preference for an event, sent by its API value. */
enum class EventPreferenceType(val apiValue: String)
