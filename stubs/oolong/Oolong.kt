// Stand-in for the oolong MVU runtime (org.oolong-kt:oolong), which no registry serves: the two
// functions the SDK's OolongRuntimeHelper and update helpers call, written from those callers. Each
// message runs through update; the new model's props are rendered on the render context and its
// effect runs on the effect context, dispatching further messages.
package oolong

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

fun <Model, Msg, Props> runtime(
    init: () -> Pair<Model, suspend CoroutineScope.((Msg) -> Unit) -> Any?>,
    update: (Msg, Model) -> Pair<Model, suspend CoroutineScope.((Msg) -> Unit) -> Any?>,
    view: (Model, (Msg) -> Unit) -> Props,
    render: (Props) -> Any?,
    runtimeContext: CoroutineContext = Dispatchers.Default,
    renderContext: CoroutineContext = Dispatchers.Main,
    effectContext: CoroutineContext = Dispatchers.Default,
): Job {
    val job = Job()
    val scope = CoroutineScope(runtimeContext + job)
    val messages = Channel<Msg>(Channel.UNLIMITED)
    val dispatch: (Msg) -> Unit = { messages.trySend(it) }
    scope.launch {
        var next = init()
        while (true) {
            val (model, effect) = next
            val props = view(model, dispatch)
            launch(renderContext) { render(props) }
            launch(effectContext) { effect(dispatch) }
            next = update(messages.receive(), model)
        }
    }
    return job
}
