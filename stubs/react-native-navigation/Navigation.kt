// Stand-in for react-native-navigation (npm package, Android sources): the application base that
// keeps the external components by name, the React Native host it starts from, and the activity
// that shows a component the way the library's external component screen does. Not the library.
package com.reactnativenavigation

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.ReactApplication
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator
import org.json.JSONObject

abstract class NavigationApplication : Application(), ReactApplication {
    private val externalComponents = HashMap<String, ExternalComponentCreator>()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun registerExternalComponent(name: String, creator: ExternalComponentCreator) {
        require(!externalComponents.containsKey(name)) { "A component has already been registered with this name: $name" }
        externalComponents[name] = creator
    }

    fun getExternalComponents(): Map<String, ExternalComponentCreator> = externalComponents

    companion object {
        lateinit var instance: NavigationApplication
    }
}

open class NavigationActivity : AppCompatActivity() {
    lateinit var rootLayout: FrameLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootLayout = FrameLayout(this)
        setContentView(rootLayout)
    }

    /** Shows the external component registered under [name], as a pushed external component screen. */
    fun showExternalComponent(name: String, props: JSONObject): ExternalComponent {
        val app = application as NavigationApplication
        val creator = app.getExternalComponents()[name] ?: throw IllegalArgumentException("No external component named $name")
        val component = creator.create(this, app.reactNativeHost.reactInstanceManager, props)
        rootLayout.removeAllViews()
        rootLayout.addView(component.asView(), FrameLayout.LayoutParams(-1, -1))
        return component
    }
}
