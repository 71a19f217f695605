package com.belrelia.sdk.models.auth

data class AXSPlusIdUser(val uid: String, val email: String?)
