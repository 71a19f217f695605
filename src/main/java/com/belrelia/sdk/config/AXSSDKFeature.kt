package com.belrelia.sdk.config

/** Features that raw/client_config can switch per client. */
enum class AXSSDKFeature { OtpSignIn }
