/*
 * A relay of view actions that queues actions while no subscriber is attached. It hands them in
 * order to the next subscriber, then forwards live actions from an internal PublishRelay. accept
 * and the final drain plus live subscription hold the same state lock, so accept cannot slip an
 * action between the final drain and the live subscription. Disposing the subscriber removes the
 * live subscription, and actions queue again. A second subscriber while one is active gets an
 * IllegalStateException error instead.
 */
package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.galrotro.android.mvp.view.UIView
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * A relay that acts like a publish relay, but it queues every `Consumer<View>` sent while nobody is
 * subscribed, and hands the queued ones to the subscriber once it subscribes.
 *
 * Only allows a single subscriber.
 */
class UnicastQueuedPublishRelay<T : UIView> private constructor(
    private val backingObservable: ObservableSource<Consumer<T>>,
    private val state: State<T>
) : Relay<Consumer<T>>() {

    override fun accept(consumer: Consumer<T>) {
        synchronized(state) {
            // This is true only while a live PublishRelay subscription exists, and that
            // subscription is set at the end of the locked drain.
            if (hasObservers()) {
                state.actionRelay.accept(consumer)
            } else {
                state.queuedActions.add(consumer)
            }
        }
    }

    override fun subscribeActual(observer: Observer<in Consumer<T>>) {
        backingObservable.subscribe(observer)
    }

    override fun hasObservers(): Boolean {
        return state.actionRelay.hasObservers()
    }

    private class State<T : UIView> {
        val queuedActions = ConcurrentLinkedQueue<Consumer<T>>()
        val actionRelay = PublishRelay.create<Consumer<T>>()
    }

    companion object {

        private fun <T> forEachRemovedUntilEmpty(queue: Queue<T>, action: (T) -> Unit) {
            while (!queue.isEmpty()) {
                // poll can return null if another thread emptied the queue after the isEmpty
                // check, hence the null guard.
                val t = queue.poll()
                if (t != null) {
                    action(t)
                }
            }
        }

        @JvmStatic
        fun <T : UIView> create(): UnicastQueuedPublishRelay<T> {
            val state = State<T>()

            val backingObservable =
                ObservableSource<Consumer<T>> { observer ->
                    if (state.actionRelay.hasObservers()) {
                        observer.onError(IllegalStateException("Only a single subscriber is allowed"))
                    } else {
                        val actionRelayDisposable = AtomicReference<Disposable>()
                        observer.onSubscribe(object : Disposable {

                            override fun dispose() {
                                // Taking the lock keeps accept's hasObservers check and its send
                                // or queue from interleaving with removing the live subscription.
                                synchronized(state) {
                                    actionRelayDisposable.get()?.dispose()
                                }
                            }

                            override fun isDisposed(): Boolean {
                                return actionRelayDisposable.get()?.isDisposed == true
                            }
                        })

                        // Drain the queued stuff until empty, and then start subscribing to the actual relay
                        forEachRemovedUntilEmpty(state.queuedActions) { consumer ->
                            observer.onNext(consumer)
                        }

                        // A second drain under the lock picks up actions queued during the
                        // unlocked first drain. accept is blocked until the live subscription is
                        // set, so it cannot queue anything in the gap.
                        synchronized(state) {
                            forEachRemovedUntilEmpty(state.queuedActions) { consumer ->
                                observer.onNext(consumer)
                            }
                            actionRelayDisposable.set(state.actionRelay.subscribe(observer::onNext))
                        }
                    }
                }

            return UnicastQueuedPublishRelay(backingObservable, state)
        }
    }

}
