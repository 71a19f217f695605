package com.galrotro.navigation.utils

/**
 * The pool of live contexts (the resumed activities, newest last) that navigation work runs
 * against; work scheduled while none is live waits for the next one.
 * GlobalContextPoolSchedulerActivityCallbacks fills it from the activity lifecycle.
 */
class ContextPoolLifecycleAwareScheduler<C : Any, F> {
    private val pool = ArrayList<C>()
    private val waiting = ArrayDeque<(C) -> Unit>()

    fun attach(context: C) {
        pool.remove(context)
        pool.add(context)
        while (waiting.isNotEmpty()) waiting.removeFirst()(context)
    }

    fun detach(context: C) {
        pool.remove(context)
    }

    fun schedule(work: (C) -> Unit) {
        pool.lastOrNull()?.let(work) ?: waiting.addLast(work)
    }
}
