/*
 * How a one-time passcode is delivered, each mode with an integer code.
 */
package com.belrelia.sdk.models

enum class AXSOtpMode(val code: Int) { TextMessage(1), VoiceCall(2) }
