package com.galrotro.api.model

/** A user's explicit preference for a performer, sent when tracking one. */
enum class PerformerPreferenceType
