package com.galrotro.oolong.core.utility

import com.galrotro.oolong.core.OolongPresentation
import kotlinx.coroutines.CoroutineScope
import oolong.effect.none

/**
 * Syntactic sugar for creating a tuple-like return value that represents a "state transition" effect for
 * a given Oolong reducer
 */
fun <Message : Any, Model> OolongPresentation<*, Model, *>.commit(
  model: Model,
  effect: (suspend CoroutineScope.((Message) -> Unit) -> Any?) = none(),
  mutateBlock: Model.() -> Model
): Pair<Model, (suspend CoroutineScope.((Message) -> Unit) -> Any?)> {
  // The block receives the old model as its receiver and returns the new one. The effect defaults
  // to none(), so a plain model change runs no side effect.
  return mutateBlock.invoke(model) to effect
}

/**
 * Variation on the same convenience used for an effect transformation that does _not_ modify the model
 */
fun <Message : Any, Model> OolongPresentation<*, Model, *>.commitNoChange(
  model: Model,
  effectBlock: (Model) -> (suspend CoroutineScope.((Message) -> Unit) -> Any?)
): Pair<Model, (suspend CoroutineScope.((Message) -> Unit) -> Any?)> {
  // The model passes through unchanged; the effect is built from that same model.
  return model to effectBlock(model)
}
