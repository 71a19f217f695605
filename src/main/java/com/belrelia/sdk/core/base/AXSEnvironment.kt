/*
 * Lists environments; QA5 and DEV1 carry key strings, the others null.
 */
package com.belrelia.sdk.core.base

enum class AXSEnvironment(val key: String? = null) {
    QA5("qa1"),
    DEV1("dev1"),
    STAGING,
    PRODUCTION,
    DISCOVERY_PROD,
}
