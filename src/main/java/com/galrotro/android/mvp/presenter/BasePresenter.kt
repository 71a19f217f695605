/*
 * Holds a weakly referenced view and sends every view action through a single-subscriber queued
 * relay, so actions sent while no view is bound wait until one binds. bind must come before
 * unbind. bind marks the lifecycle STARTED, runs start, then subscribes the relay on
 * viewPublishScheduler and tracks that subscription in the shared CompositeDisposable. unbind
 * marks the lifecycle STOPPED, clears every tracked disposable, including the relay subscription,
 * so later actions queue again, then runs stop and drops the view. The Observable and Maybe
 * extensions turn stream values and errors into view actions through sendToView.
 */
package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.mvp.view.UIView
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import java.lang.ref.WeakReference

/**
 * A Presenter is a class that can interact with a View, be it to receive events from it, or to
 * pass back result.
 */
abstract class BasePresenter<View : UIView>(private val viewPublishScheduler: Scheduler) : Presenter<View> {

    private var view: WeakReference<View>? = null
    /**
     * Only one subscription may be active at a time, so a second bind without an unbind in between
     * delivers an IllegalStateException error to the new subscription.
     */
    private val viewActionsRelay = UnicastQueuedPublishRelay.create<View>()
    /**
     * Starts as STOPPED, and bindToLifecycle reads it to end RxJava 1 streams.
     */
    private val presenterLifecycleObservable: BehaviorRelay<PresenterLifecycle> = BehaviorRelay.create<PresenterLifecycle>(PresenterLifecycle.STOPPED)

    private var disposables = CompositeDisposable()

    override fun bind(view: View) {
        this.view = WeakReference(view)

        presenterLifecycleObservable.call(PresenterLifecycle.STARTED)
        start()

        // This subscription is made after start(), so actions queued earlier, including any sent
        // by start(), reach the view first. The lambda holds the bind argument strongly, not the
        // weak reference, until unbind disposes it.
        viewActionsRelay
            .observeOn(viewPublishScheduler)
            .subscribe { consumer ->
                consumer.accept(view)
            }
            .bind()
    }

    override fun unbind() {
        presenterLifecycleObservable.call(PresenterLifecycle.STOPPED)

        // Clear all disposables on unbind
        disposables.clear()

        stop()
        // After this, getView returns null even if the view object is still alive.
        this.view?.clear()
    }

    protected open fun start() {}

    protected open fun stop() {}

    fun sendToView(viewAction: (View) -> Unit) {
        viewActionsRelay.accept(Consumer { viewAction(it) })
    }

    override fun getView(): View? = view?.get()

    @Deprecated("Prefer RxJava2 and use the bind() or bindToView(...) method(s)")
    protected fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // The first event seen is mapped to its opposite, so a stream bound while STARTED ends
        // when STOPPED is emitted by unbind.
        return RxLifecycle.bind(presenterLifecycleObservable) { lifecycle ->
            if (lifecycle == PresenterLifecycle.STARTED) PresenterLifecycle.STOPPED
            else PresenterLifecycle.STARTED
        }
    }

    fun <T> Observable<T>.toView(viewAction: (View, T) -> Unit):
        Observable<T> {
        // This only adds a side effect, and values pass through unchanged; nothing is subscribed
        // here, so the caller must subscribe and track the result.
        return doOnNext { t ->
            sendToView { view -> viewAction(view, t) }
        }
    }

    /**
     * Bind the `this` Observable<T> to the view, with the given `viewActions`.
     */
    fun <T> Observable<T>.bindToView(
        onNext: (view: View, t: T) -> Unit,
        onError: (view: View, error: Throwable) -> Unit
    ) {
        val disposable = this.subscribe(
            { t: T ->
                sendToView { view -> onNext(view, t) }
                Unit
            },
            { error: Throwable ->
                sendToView { view -> onError(view, error) }
            }
        )
        // Add disposable to the composite disposable to be cleared on unbind
        disposable.bind()
    }

    /**
     * Bind the `this` Maybe<T> to the view, with the given `viewActions`.
     */
    fun <T> Maybe<T>.bindToView(
        onSuccess: (view: View, t: T) -> Unit,
        onError: (view: View, error: Throwable) -> Unit
    ) {
        val disposable = this.subscribe(
            { t ->
                sendToView { view -> onSuccess(view, t) }
            },
            { error ->
                sendToView { view -> onError(view, error) }
            }
        )
        disposable.bind()
    }

    /**
     * The observer itself is the disposable, so unbind disposes it like any other binding.
     */
    fun <T> Observable<T>.bind(observer: DisposableObserver<T>) {
        subscribe(observer)
        disposables.add(observer)
    }

    protected fun Disposable.bind() {
        disposables.add(this)
    }

}
