package com.lantador

import android.content.Context
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactBridge
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.soloader.SoLoader
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/**
 * The JavaScript side of the bridge for tests: a React context whose JS modules record every call
 * made on them. The bridge's native maps keep their values in [ShadowWritableNativeMap], since the
 * native library is not loaded on the JVM.
 */
class ReactTestHost(context: Context) {
    /** Every call on a JS module: method name and arguments, e.g. ("emit", [name, data]). */
    val jsCalls = mutableListOf<Pair<String, List<Any?>>>()
    val reactContext = ReactApplicationContext(context)

    init {
        val thread = proxy(MessageQueueThread::class.java) { name, args ->
            when (name) {
                "runOnQueue" -> (args[0] as Runnable).run().let { true }
                "isOnThread" -> true
                else -> null
            }
        }
        val queues = proxy(ReactQueueConfiguration::class.java) { _, _ -> thread }
        reactContext.initializeWithInstance(proxy(CatalystInstance::class.java) { name, args ->
            when (name) {
                "getReactQueueConfiguration" -> queues
                "getJSModule" -> proxy(args[0] as Class<*>) { method, a -> jsCalls.add(method to a); null }
                else -> null
            }
        })
    }

    /**
     * Starts the React instance (its JavaScript engine is native and absent on the JVM, so the start
     * thread ends there) and makes this context its current one, as the engine's start would.
     */
    fun attachTo(manager: ReactInstanceManager) {
        fun field(name: String) = ReactInstanceManager::class.java.getDeclaredField(name).apply { isAccessible = true }
        manager.createReactContextInBackground()
        (field("mCreateReactContextThread").get(manager) as Thread?)?.join()
        field("mCurrentReactContext").set(manager, reactContext)
    }

    /** The events emitted through the device event emitter: name to data. */
    fun emitted(): List<Pair<String, Any?>> = jsCalls.filter { it.first == "emit" }.map { it.second[0] as String to it.second[1] }

    class TestPromise {
        var resolved: Any? = null
        var rejectedCode: String? = null
        val promise: Promise = proxy(Promise::class.java) { name, args ->
            if (name == "resolve") resolved = args[0] else if (name == "reject") rejectedCode = args[0] as String
            null
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>, handler: (String, List<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                handler(method.name, args?.toList() ?: emptyList()) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            } as T

        fun values(map: Any?): Map<String, Any?> = Shadow.extract<ShadowWritableNativeMap>(map).values
    }
}

@Implements(ReactBridge::class)
class ShadowReactBridge {
    companion object {
        @Implementation
        @JvmStatic
        fun staticInit() {}
    }
}

@Implements(WritableNativeMap::class)
class ShadowWritableNativeMap {
    val values = LinkedHashMap<String, Any?>()

    @Implementation fun putString(key: String, value: String?) { values[key] = value }
    @Implementation fun putInt(key: String, value: Int) { values[key] = value }
    @Implementation fun putDouble(key: String, value: Double) { values[key] = value }
    @Implementation fun putBoolean(key: String, value: Boolean) { values[key] = value }
    @Implementation fun putNull(key: String) { values[key] = null }
    @Implementation fun putMap(key: String, value: com.facebook.react.bridge.ReadableMap?) { values[key] = value }
    @Implementation fun putArray(key: String, value: com.facebook.react.bridge.ReadableArray?) { values[key] = value }
}

/** The native libraries are not loaded on the JVM: SoLoader loads none and reports each as loaded. */
@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @Implementation
        @JvmStatic
        fun init(context: Context, exoPackage: Boolean) {}

        @Implementation
        @JvmStatic
        fun loadLibrary(shortName: String): Boolean = true
    }
}
