package com.galrotro.venue.commerce.domain.presentation.mvi

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler

/** Resolves an effect into the messages it produces. */
public fun interface Effects<Message : Any, Effect> {
    public operator fun invoke(effect: Effect): Observable<Message>
}

/** Takes the effects that init and update ask for. */
public interface EffectScheduler<Effect> {
    public fun schedule(effect: Effect)
}

/** Takes the messages that a screen or an effect sends. */
public interface MessageDispatcher<Message> {
    public operator fun invoke(message: Message)
}

/** A screen's model-view-update functions. */
public interface MviPresentation<Message, Model, Props, Effect> {
    public val init: (EffectScheduler<Effect>) -> Model
    public val update: (EffectScheduler<Effect>, Model, Message) -> Model
    public val view: (model: Model) -> Props
}

/** Gives a view the props it renders. */
public fun interface PropsObservableFactory<Props> {
    public operator fun invoke(): Observable<Props>
}

/** The latest props and each later one, delivered on the main scheduler. */
public class DefaultPropsObservableFactory<Props>(
    private val propsRelay: BehaviorRelay<Props>,
    private val mainScheduler: Scheduler,
) : PropsObservableFactory<Props> {
    override fun invoke(): Observable<Props> = propsRelay.observeOn(mainScheduler)
}
