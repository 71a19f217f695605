/*
 * Gives a ViewModel its own lifecycle, which is RESUMED from construction until onCleared and
 * DESTROYED after it, so lifecycle-aware helpers can be bound to the ViewModel itself.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

open class LifecycleViewModel : ViewModel(), LifecycleOwner {
	
	private val lifecycleRegistry = LifecycleRegistry(this)
	val scope = viewModelScope
	
	init {
		lifecycleRegistry.currentState = Lifecycle.State.RESUMED
	}
	
	override fun onCleared() {
		super.onCleared()
		lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
	}
	
	override val lifecycle: Lifecycle
		get() = lifecycleRegistry
}
