package com.lantador

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Cast framework's device side on the JVM, where Google Play services' cast module is absent:
 * a cast context with no cast devices around and no session.
 */
@Implements(CastContext::class)
class ShadowCastContext {
    val castStateListeners = mutableListOf<CastStateListener>()

    @Implementation fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.EMPTY
    @Implementation fun getCastState(): Int = CastState.NO_DEVICES_AVAILABLE
    @Implementation fun addCastStateListener(listener: CastStateListener) { castStateListeners.add(listener) }
    @Implementation fun removeCastStateListener(listener: CastStateListener) { castStateListeners.remove(listener) }
    @Implementation fun getSessionManager(): SessionManager = sessionManager

    companion object {
        private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        /** An instance made without the Play services constructor, its shadow attached as a constructor would. */
        private fun <T> allocate(type: Class<T>): T = type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
            .also { type.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(it) }
        private val sessionManager: SessionManager by lazy { allocate(SessionManager::class.java) }
        private val instance: CastContext by lazy { allocate(CastContext::class.java) }

        @Implementation
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = instance
    }
}

@Implements(SessionManager::class)
class ShadowSessionManager {
    val listeners = mutableListOf<SessionManagerListener<*>>()

    @Implementation fun getCurrentSession(): Session? = null
    @Implementation fun getCurrentCastSession(): CastSession? = null
    @Implementation fun endCurrentSession(stopCasting: Boolean) {}
    @Implementation fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) { listeners.add(listener) }
    @Implementation fun removeSessionManagerListener(listener: SessionManagerListener<*>, type: Class<*>) { listeners.remove(listener) }
}
