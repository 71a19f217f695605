/*
 * Acts as a property delegate that gives a LifecycleOwner a coroutine scope which lives until the
 * owner's next pause. The scope is built on first read with a fresh Job and an exception handler,
 * and the delegate registers itself as a lifecycle observer. onPause cancels that job and drops
 * the scope, so the next read builds a new one.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belrelia.sdk.core.utils.LogUtils
import java.util.concurrent.CancellationException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus

class LifecycleCoroutineScope : ReadOnlyProperty<LifecycleOwner, CoroutineScope>, LifecycleObserver {
	private var cachedScope: CoroutineScope? = null
	private var job: Job? = null
	
	override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): CoroutineScope {
		if (cachedScope == null) {
			job = Job()
			thisRef.lifecycle.addObserver(this)
			// Only failures other than cancellation are logged, since cancellation is the expected
			// result of onPause.
			cachedScope = GlobalScope + BG + job!! + CoroutineExceptionHandler { context, exception ->
				if (exception !is CancellationException) {
					LogUtils.fe("AsyncHelper", "async<$context>::", exception)
				}
			}
		}
		return cachedScope!!
	}
	
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onPause() {
		// Cancelling the job cancels every coroutine launched from the cached scope.
		job?.cancel()
		job = null
		cachedScope = null
	}
}
