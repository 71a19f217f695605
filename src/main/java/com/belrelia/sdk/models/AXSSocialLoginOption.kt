/*
 * Third-party sign-in options as plain enum constants.
 */
package com.belrelia.sdk.models

enum class AXSSocialLoginOption { FACEBOOK, BLIZZARD, APPLE, PLUS_ID }
