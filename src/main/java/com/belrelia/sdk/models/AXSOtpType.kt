package com.belrelia.sdk.models

enum class AXSOtpType { AuthAction, ProtectedAction }
