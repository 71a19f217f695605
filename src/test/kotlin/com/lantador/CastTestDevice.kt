/*
 * Robolectric shadows stand in for the Cast framework. The context reports no devices, and the
 * session manager has no cast session until a test sets castSession. A cast session hands out one
 * remote media client, which records seeks and progress listeners and completes every request at
 * once with success. Play services objects are made without their constructors, and Robolectric's
 * init hook then attaches their shadows. CastContext and SessionManager are each single lazy
 * instances shared by every caller.
 */
package com.lantador

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Cast framework's device side on the JVM, where Google Play services' cast module is absent:
 * a cast context with no cast devices around and no session until a test starts one.
 */
@Implements(CastContext::class)
class ShadowCastContext {
    /**
     * Listeners are only stored; nothing here calls them, but a test can reach them through the
     * shadow.
     */
    val castStateListeners = mutableListOf<CastStateListener>()

    /**
     * An empty selector matches no media routes.
     */
    @Implementation fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.EMPTY
    @Implementation fun getCastState(): Int = CastState.NO_DEVICES_AVAILABLE
    @Implementation fun addCastStateListener(listener: CastStateListener) { castStateListeners.add(listener) }
    @Implementation fun removeCastStateListener(listener: CastStateListener) { castStateListeners.remove(listener) }
    /**
     * Returns the same lazily made manager for every context.
     */
    @Implementation fun getSessionManager(): SessionManager = sessionManager

    companion object {
        /**
         * Unsafe's allocateInstance, used by allocate, makes an object without running any
         * constructor or field initializer; this needs a JVM that still exposes theUnsafe. The
         * class must be instrumented by Robolectric, or the lookup of its init method throws.
         */
        private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        /** An instance made without the Play services constructor, its shadow attached as a constructor would. */
        internal fun <T> allocate(type: Class<T>): T = type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
            .also { type.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(it) }
        /**
         * Lazy, so the object is first made when getSessionManager is called.
         */
        private val sessionManager: SessionManager by lazy { allocate(SessionManager::class.java) }
        private val instance: CastContext by lazy { allocate(CastContext::class.java) }

        /**
         * The context is ignored; every call gets the one instance.
         */
        @Implementation
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = instance
    }
}

@Implements(SessionManager::class)
class ShadowSessionManager {
    /**
     * Holds each added listener, with duplicates allowed; nothing here calls them.
     */
    val listeners = mutableListOf<SessionManagerListener<*>>()

    /**
     * Always null, even when castSession is set; only getCurrentCastSession returns that session.
     */
    @Implementation fun getCurrentSession(): Session? = null
    /** The session a test has started (a session is cast through its remote media client). */
    var castSession: CastSession? = null

    @Implementation fun getCurrentCastSession(): CastSession? = castSession
    /**
     * Does nothing, so castSession stays as the test left it.
     */
    @Implementation fun endCurrentSession(stopCasting: Boolean) {}
    /**
     * The session type is ignored; remove drops the first matching entry.
     */
    @Implementation fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) { listeners.add(listener) }
    @Implementation fun removeSessionManagerListener(listener: SessionManagerListener<*>, type: Class<*>) { listeners.remove(listener) }
}

/** A started session; its remote media client stands for the receiver. */
@Implements(CastSession::class)
class ShadowCastSession {
    /**
     * One client per session shadow, made on first request.
     */
    private val client by lazy { ShadowCastContext.allocate(RemoteMediaClient::class.java) }

    @Implementation fun getRemoteMediaClient(): RemoteMediaClient = client
}

/** A receiver that keeps the seeks it is sent; nothing plays, and each request is done at once. */
@Implements(RemoteMediaClient::class)
class ShadowRemoteMediaClient {
    /**
     * Seek positions, in call order.
     */
    val seeks = mutableListOf<Long>()
    val progressListeners = mutableListOf<RemoteMediaClient.ProgressListener>()

    /**
     * Ignores the media and the position, records nothing, and returns a finished success.
     */
    @Implementation fun load(media: MediaInfo, autoplay: Boolean, position: Long): PendingResult<RemoteMediaClient.MediaChannelResult> = Done()
    @Implementation fun seek(position: Long): PendingResult<RemoteMediaClient.MediaChannelResult> = Done().also { seeks.add(position) }
    /**
     * Ignores the period; ArrayList's add returns true.
     */
    @Implementation fun addProgressListener(listener: RemoteMediaClient.ProgressListener, period: Long): Boolean = progressListeners.add(listener)
    /**
     * Callbacks are dropped, so no status updates ever reach them.
     */
    @Implementation fun registerCallback(callback: RemoteMediaClient.Callback) {}
    @Implementation fun isPlaying(): Boolean = false
    @Implementation fun isPaused(): Boolean = false

    /**
     * An already finished result: await returns at once and ignores any timeout. A result callback
     * runs on the caller's thread before setResultCallback returns.
     */
    private class Done : PendingResult<RemoteMediaClient.MediaChannelResult>() {
        private val result = object : RemoteMediaClient.MediaChannelResult {
            // Success, with no custom data and no media error.
            override fun getStatus(): Status = Status.RESULT_SUCCESS
            override fun getCustomData(): JSONObject? = null
            override fun getMediaError(): MediaError? = null
        }
        override fun await() = result
        override fun await(time: Long, unit: TimeUnit) = result
        override fun cancel() {}
        override fun isCanceled() = false
        override fun setResultCallback(callback: ResultCallback<in RemoteMediaClient.MediaChannelResult>) = callback.onResult(result)
        override fun setResultCallback(callback: ResultCallback<in RemoteMediaClient.MediaChannelResult>, time: Long, unit: TimeUnit) = callback.onResult(result)
    }
}
