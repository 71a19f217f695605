package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class LoadableLiveDataState<T>(
    val data: T?,
    val isLoading: Boolean = false,
    val error: Throwable? = null
)

/**
 * Live data of a value that is loaded by a coroutine; observers see the loading flag, the last
 * data and the last error.
 */
open class LoadableLiveData<T>(initial: T?) : MutableLiveData<LoadableLiveDataState<T>>(LoadableLiveDataState(initial)) {
    private var job: Job? = null

    // Always set: it starts with the initial data.
    override fun getValue(): LoadableLiveDataState<T> = super.getValue()!!

    val data: T? get() = value?.data
    val isLoading: Boolean get() = value?.isLoading == true

    /**
     * Runs [block] in [scope] and posts its result. While a load runs, a new one replaces it only
     * with [forceReload].
     */
    fun load(scope: CoroutineScope, forceReload: Boolean = true, block: suspend CoroutineScope.() -> T?): Job? {
        if (job?.isActive == true) {
            if (!forceReload) return job
            job?.cancel()
        }
        postValue(LoadableLiveDataState(data, true))
        return scope.launch {
            val state = try {
                LoadableLiveDataState(block(), false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                LoadableLiveDataState(data, false, e)
            }
            withContext(UI) { value = state }
        }.also { job = it }
    }

    /**
     * Sets the data itself, as a finished load.
     */
    @JvmName("setData")
    fun setValue(data: T) {
        value = LoadableLiveDataState(data)
    }

    @JvmName("postData")
    fun postValue(data: T?, isLoading: Boolean = false) = postValue(LoadableLiveDataState(data, isLoading))

    fun cancel() {
        job?.cancel()
        job = null
        if (isLoading) postValue(LoadableLiveDataState(data, false))
    }
}

fun getUI(): CoroutineContext = UI

val ui: CoroutineContext get() = UI

/**
 * Observes only the values set after this call, not the one the live data holds now.
 */
fun <T> LiveData<T>.observeLater(owner: LifecycleOwner, block: (T) -> Unit) {
    var skip = isInitialized
    observe(owner, Observer { if (skip) skip = false else block(it) })
}

@JvmName("observeLaterOf")
fun <T> observeLater(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeLater(owner, block)

/**
 * Passes the data each time a load ends.
 */
fun <T> observeLoaded(liveData: LiveData<LoadableLiveDataState<T>>, owner: LifecycleOwner, block: (T?) -> Unit) {
    liveData.observe(owner, Observer { if (!it.isLoading) block(it.data) })
}

/**
 * Passes each state set after this call to the callback of its kind.
 */
fun <T> LiveData<LoadableLiveDataState<T>>.observeWith(
    owner: LifecycleOwner,
    onLoading: () -> Unit,
    onError: (Throwable) -> Unit,
    onSuccess: (T?) -> Unit
) = observeLater(owner) {
    when {
        it.isLoading -> onLoading()
        it.error != null -> onError(it.error)
        else -> onSuccess(it.data)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.asMutable(): MutableLiveData<T>? = this as? MutableLiveData<T>

fun <T> MutableLiveData<T>.notifyObservers() {
    value = value
}

@JvmName("notifyObserversOf")
fun <T> notifyObservers(liveData: MutableLiveData<T>) = liveData.notifyObservers()

fun <T> MutableLiveData<T>.postNotifyObservers() = postValue(value)
