/*
 * Runs an MVI loop: onCreateView takes the init, update and view functions from an
 * MviPresentation, builds the first model and returns a factory over a props relay. Each
 * dispatched message is folded into the model on the updates scheduler, and the resulting props
 * are pushed to that relay. Effects passed to schedule are resolved into message streams on the
 * effects scheduler, and every message they emit is dispatched back through invoke, which closes
 * the loop. onCreateView must run before any message is dispatched, because the lateinit fields
 * are read there.
 */
package com.galrotro.venue.commerce.domain.presentation.mvi

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.AppLifecycle
import com.galrotro.android.rx.GalroTroAutoDispose
import com.galrotro.android.rx.autoDispose
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

public class MviRuntime<Message : Any, Model : Any, Props : Any, Effect>(
    private val resolveEffect: Effects<Message, Effect>,
    private val mainScheduler: Scheduler,
    private val effectsScheduler: Scheduler,
    private val updatesScheduler: Scheduler,
    private val crashReporter: CrashReporter,
    @AppLifecycle private val autoDispose: GalroTroAutoDispose,
) : EffectScheduler<Effect>,
    MessageDispatcher<Message> {

    /**
     * Set only by onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var init: (EffectScheduler<Effect>) -> Model
    private lateinit var update: (EffectScheduler<Effect>, Model, Message) -> Model
    private lateinit var view: (model: Model) -> Props

    private lateinit var backingState: Model
    /**
     * Replays the latest props to new subscribers; onCreateView pushes none, so props first appear
     * after the first message is processed.
     */
    private val backingPropsRelay by lazy { BehaviorRelay.create<Props>() }

    public fun onCreateView(
        mviPresentation: MviPresentation<Message, Model, Props, Effect>
    ): PropsObservableFactory<Props> {
        init = mviPresentation.init
        update = mviPresentation.update
        view = mviPresentation.view

        // init receives this runtime as its EffectScheduler, so it can schedule start-up effects
        // before the first model exists.
        backingState = init(this)
        return DefaultPropsObservableFactory(backingPropsRelay, mainScheduler)
    }

    override fun invoke(message: Message) {
        // The read and the write of backingState share one scheduled task, and messages are
        // applied in the order updatesScheduler runs these tasks.
        updatesScheduler.scheduleDirect {
            backingState = update(this, backingState, message)
            backingPropsRelay.accept(view(backingState))
        }
    }

    override fun schedule(effect: Effect) {
        mainScheduler.scheduleDirect {
            // Errors from the effect stream go to crashReporter instead of reaching the loop, and
            // autoDispose ties the subscription to the app lifecycle.
            resolveEffect(effect)
                .subscribeOn(effectsScheduler)
                .observeOn(effectsScheduler)
                .autoDispose(autoDispose)
                .subscribe(
                    { this(it) },
                    { crashReporter.failsafe(it) }
                )
        }
    }

    public companion object {
        /**
         * Adapts a per-effect Completable, Single or Observable producer to the (Effect) ->
         * Observable<Message> shape; a Completable yields no messages, and a Single yields at most
         * one.
         */
        public inline fun <reified Message : Any, reified EffectRoot : Any, reified Effect : EffectRoot> Effects<Message, EffectRoot>.completableEffectComposite(
            crossinline completableEffect: (Effect) -> Completable,
        ): (Effect) -> Observable<Message> = { effect -> completableEffect(effect).toObservableEffect() }

        public inline fun <reified Message : Any, reified EffectRoot : Any, reified Effect : EffectRoot> Effects<Message, EffectRoot>.singleEffectComposite(
            crossinline singleEffect: (Effect) -> Single<Message>,
        ): (Effect) -> Observable<Message> = { effect -> singleEffect(effect).toObservableEffect() }

        public inline fun <reified Message : Any, reified EffectRoot : Any, reified Effect : EffectRoot> Effects<Message, EffectRoot>.observableEffectComposite(
            crossinline observableEffect: (Effect) -> Observable<Message>,
        ): (Effect) -> Observable<Message> = { effect -> observableEffect(effect) }

        public inline fun <reified Message : Any> Effects<Message, *>.completableEffect(
            crossinline completableEffect: () -> Completable,
        ): Observable<Message> = completableEffect().toObservableEffect()

        public inline fun <reified Message : Any> Effects<Message, *>.singleEffect(
            crossinline singleEffect: () -> Single<Message>,
        ): Observable<Message> = singleEffect().toObservableEffect()

        public inline fun <reified Message : Any> Effects<Message, *>.observableEffect(
            crossinline observableEffect: () -> Observable<Message>,
        ): Observable<Message> = observableEffect()

        public fun <Message : Any> Single<Message>.toObservableEffect(): Observable<Message> =
            toObservable()

        public fun <Message : Any> Completable.toObservableEffect(): Observable<Message> =
            toObservable()
    }
}
