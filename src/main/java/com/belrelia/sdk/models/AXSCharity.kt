/*
 * A charity with its id and an optional name, url and msg.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSCharity(val id: String, val name: String?, val url: String?, val msg: String?) : Serializable
