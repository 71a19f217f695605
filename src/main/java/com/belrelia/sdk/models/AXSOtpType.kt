/*
 * The purposes of a one-time passcode, each carrying an integer typeCode.
 */
package com.belrelia.sdk.models

enum class AXSOtpType(val typeCode: Int) { AuthAction(1), ProtectedAction(2) }
