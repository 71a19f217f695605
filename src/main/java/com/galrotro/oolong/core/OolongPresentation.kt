package com.galrotro.oolong.core

import kotlinx.coroutines.CoroutineScope

/**
 * A feature's model-view-update logic as the oolong runtime runs it: the effect to start from a
 * model, the next model and effect for each message, and the props that a model shows.
 */
interface OolongPresentation<Message, Model, Props> {
  fun init(model: Model): suspend CoroutineScope.((Message) -> Unit) -> Any?

  val update: (Message, Model) -> Pair<Model, suspend CoroutineScope.((Message) -> Unit) -> Any?>

  val view: (Model, (Message) -> Unit) -> Props
}
