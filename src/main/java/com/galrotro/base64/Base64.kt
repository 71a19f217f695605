/*
 * Turns UTF-8 bytes into Base64; DEFAULT flags wrap lines and add a trailing newline.
 */
package com.galrotro.base64

import android.util.Base64

fun String.base64encode(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.DEFAULT)
