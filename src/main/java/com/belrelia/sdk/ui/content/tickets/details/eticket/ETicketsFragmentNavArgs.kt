/*
 * Supplies the fragment's argument bundle when invoked, and throws IllegalStateException if the
 * fragment has no arguments.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class ETicketsFragmentNavArgs(private val fragment: Fragment) : Function0<Bundle> {
  override fun invoke(): Bundle {
    val result = fragment.arguments
    if (result != null) return result
    throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
