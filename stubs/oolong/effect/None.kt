// Part of the oolong stand-in (see stubs/oolong/Oolong.kt): the effect that does nothing.
package oolong.effect

import kotlinx.coroutines.CoroutineScope

fun <Msg> none(): suspend CoroutineScope.((Msg) -> Unit) -> Any? = {}
