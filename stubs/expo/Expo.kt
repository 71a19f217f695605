// Stand-in for expo-modules-core (npm package, Android sources): the host wrapper hands every
// call on to the wrapped host; the lifecycle dispatcher has no expo modules to tell. Not the library.
package expo.modules

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class ReactNativeHostWrapper(application: Application, private val host: ReactNativeHost) : ReactNativeHost(application) {

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(name: String): T =
        ReactNativeHost::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(host) as T

    public override fun getPackages(): List<ReactPackage> = call("getPackages")

    override fun getJSMainModuleName(): String = call("getJSMainModuleName")

    override fun getUseDeveloperSupport(): Boolean = host.useDeveloperSupport
}

object ApplicationLifecycleDispatcher {
    @JvmStatic
    fun onApplicationCreate(application: Application) {}

    @JvmStatic
    fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}
