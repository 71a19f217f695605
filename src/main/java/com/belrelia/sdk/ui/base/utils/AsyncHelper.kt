/*
 * Coroutine helpers: UI, BG and IO resolve to one shared override once setTestDispatcher is
 * called, and suspendAsync turns a callback-style call into a suspending one.
 */
package com.belrelia.sdk.ui.base.utils

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.*

private var defaultDispatcher: CoroutineContext? = null
val UI: CoroutineContext get() = defaultDispatcher ?: Dispatchers.Main
val BG: CoroutineContext get() = defaultDispatcher ?: Dispatchers.Default
val IO: CoroutineContext get() = defaultDispatcher ?: Dispatchers.IO

/**
 * Replaces all three contexts at once, and every later read of UI, BG or IO returns this
 * dispatcher.
 */
fun Dispatchers.setTestDispatcher(dispatcher: CoroutineContext) {
    defaultDispatcher = dispatcher
}

fun newThreadsPool(cnt: Int): CoroutineContext = Executors.newFixedThreadPool(cnt).asCoroutineDispatcher()

// Returns null when a positive timeout elapses before the callback is invoked.
suspend fun <T : Any> suspendAsync(
    timeout: Long = -1,
    context: CoroutineContext = EmptyCoroutineContext,
    resume: (cont: ((T?) -> Unit)) -> Unit
): T? = coroutineScope {
    withContext(context) {
        // A timeout of zero or below, such as the default -1, waits with no limit.
        if (timeout > 0) {
            withTimeoutOrNull(timeout) {
                // The caller's resume receives a callback: its first call resumes with the value,
                // possibly null, and a second call makes cont.resume throw IllegalStateException.
                suspendCancellableCoroutine { cont: CancellableContinuation<T?> ->
                    resume { res: T? ->
                        cont.resume(res)
                    }
                }
            }
        } else {
            suspendCancellableCoroutine { cont: CancellableContinuation<T?> ->
                resume { res: T? ->
                    cont.resume(res)
                }
            }
        }
    }
}
