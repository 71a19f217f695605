/*
 * Whether the device entered or left a region; key is the value postIdentityLocation sends as
 * action.
 */
package com.belrelia.sdk.models.proximity

enum class AXSRegionAction(val key: String) { Enter("enter"), Exit("exit") }
