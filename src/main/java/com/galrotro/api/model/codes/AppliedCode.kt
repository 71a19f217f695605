package com.galrotro.api.model.codes

/** An access code the user entered, which unlocks listings. */
class AppliedCode(val code: String)
