package com.belrelia.sdk.models

enum class AXSOtpMode(val key: String) { TextMessage("sms"), VoiceCall("call") }
