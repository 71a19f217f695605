/*
 * Sets up the React Native app process. onCreate starts the deep-link, analytics, OAuth,
 * ticketing, monitoring and Expo lifecycle libraries. It also registers two native fragment
 * creators as named external components for the navigation library. The React Native host adds
 * four local packages to the autolinked list and is wrapped for Expo. A static reference to the
 * instance lets other code reach the current React context.
 */
package com.lantador

import android.content.res.Configuration
import android.net.Uri
import cl.json.ShareApplication
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.AXSUI
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.facebook.react.PackageList
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.soloader.SoLoader
import com.lantador.galrotro.FragmentCreator
import com.lantador.axsmodule.RNAxsPackage
import com.lantador.gigyamodule.GigyaPackage
import com.lantador.videoplayer.BrightcoveFragmentCreator
import com.lantador.videoplayer.BrightcovePackage
import com.reactnative.googlecast.GoogleCastPackage
import com.reactnativenavigation.NavigationApplication
import com.reactnativenavigation.react.NavigationReactNativeHost
import com.galrotro.android.sdk.api.GalroTroBuilder
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactNativeHostWrapper
import io.branch.referral.Branch
import io.embrace.android.embracesdk.Embrace
import java.util.HashMap

class MainApplication : NavigationApplication(), ShareApplication {

    override fun onCreate() {
        super.onCreate()
        // The companion reference stays null until this line runs, so anything reading
        // mainApplication earlier sees null.
        mainApplication = this

        Branch.getAutoInstance(this)

        // SoLoader must be initialized before native React libraries load; false disables native
        // exopackage loading.
        SoLoader.init(this, false)

        val customLabels = HashMap<String, String>()
        // This label is attached to the publisher client as a persistent label, so it is sent with
        // its events.
        customLabels["cs_ucfr"] = "1"
        val publisherConfiguration = PublisherConfiguration.Builder()
            .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
            .persistentLabels(customLabels)
            .secureTransmission(true)
            .build()

        val configuration = Analytics.getConfiguration()
        configuration.addClient(publisherConfiguration)
        // The publisher client is added to the configuration first, so analytics starts with it in
        // place.
        Analytics.start(applicationContext)

        GalroTroBuilder(this)
            .setClientId("YOUR_GALROTRO_CLIENT_ID")
            .setInstanceName("mls")
            .setRedirectUri(Uri.parse("sg-mls://oauth"))
            .build()

        val fragment = FragmentCreator()
        // The string is the name the JavaScript side uses to place this native fragment as an
        // external component.
        registerExternalComponent("Galrotro", fragment)

        val vdFragment = BrightcoveFragmentCreator()
        registerExternalComponent("VideoGallery", vdFragment)

        AXSSDK
            .init(
                this,
                AXSSDK.Config.Builder("YOUR_AXS_CLIENT_ID", "YOUR_AXS_CLIENT_SECRET")
                    .setAxsMobileIdMarketPlaceEnabled(false)
                    .build()
            )
            .plugin(AXSUI)

        Embrace.getInstance().start(this, false, Embrace.AppFramework.REACT_NATIVE)

        // Expo modules receive the application-created event last, after every other library above
        // is set up.
        ApplicationLifecycleDispatcher.onApplicationCreate(this)
    }

    /**
     * This host is built in a field initializer, before onCreate runs, and is consumed only
     * through the wrapper below.
     */
    private val mReactNativeDefaultHost = object : NavigationReactNativeHost(this@MainApplication) {
        override fun getPackages(): List<ReactPackage> {
            // PackageList holds the autolinked packages; the four local packages are appended to
            // that list.
            var packages = PackageList(this).packages
            packages.add(GoogleCastPackage())
            packages.add(BrightcovePackage())
            packages.add(RNAxsPackage())
            packages.add(GigyaPackage())

            return packages;
        }

        override fun getJSMainModuleName(): String {
            return "index"
        }

        override fun getUseDeveloperSupport(): Boolean {
            // Developer support is on only in debug builds.
            return BuildConfig.DEBUG
        }
    }

    /**
     * getReactNativeHost returns this wrapper, not the default host, so Expo sits between the app
     * and React Native.
     */
    private val mReactNativeHost = ReactNativeHostWrapper(
        this,
        mReactNativeDefaultHost
    )

    override fun getReactNativeHost(): ReactNativeHost {
        return mReactNativeHost
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
    }

    /**
     * This is null until React Native has created a context, for example before the JavaScript
     * bundle has loaded.
     */
    val reactContext: ReactContext?
        get() = reactNativeHost.reactInstanceManager.currentReactContext

    override fun getFileProviderAuthority(): String {
        // This must match the authority of the FileProvider used to share files.
        return "com.lantador.provider";
    }

    companion object {
        var mainApplication: MainApplication? = null
    }
}
