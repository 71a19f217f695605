/*
 * Checks what AXSSDK.init leaves behind and how a plugin joins its Koin container. One test starts
 * the SDK with the defaults of startSdk and reads the public managers, the version stored in
 * CacheManager, the current identity and the region; the other hands a plugin to the SDK after
 * init. resetSdk after each test stops Koin so the next init starts fresh.
 */
package com.belrelia.sdk.core

import android.app.Application
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.identity.GetCurrentIdentity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSSDKInitTest {

    @After
    fun tearDown() = resetSdk()

    @Test
    fun initRegistersEveryManagerAndStoresTheVersion() {
        startSdk()

        // shortClientId reads 0 for the client id that startSdk passes.
        assertEquals(0, AXSSDK.config.shortClientId)
        listOf(AXSSDK.user, AXSSDK.barcode, AXSSDK.covid, AXSSDK.covidUI, AXSSDK.notifications, AXSSDK.geo,
            AXSSDK.location, AXSSDK.locales, AXSSDK.identity, AXSSDK.search, AXSSDK.events, AXSSDK.artists,
            AXSSDK.venues).forEach { assertNotNull(it) }
        assertEquals(AXSSDK.version, AXSSDK.koin.get<CacheManager>().version)
        // An identity must already exist right after init, with nobody signed in.
        assertNotNull(AXSSDK.koin.get<GetCurrentIdentity>()(GetCurrentIdentity.Request()).data?.identity)
        // US is the region reported when nothing has set one.
        assertEquals(AXSRegionData.US, AXSSDK.locales.getCurrentRegion(com.belrelia.sdk.usecases.locales.GetCurrentRegion.Request()).data?.region)
    }

    @Test
    fun pluginModulesJoinTheContainerAndThePluginGetsKoin() {
        startSdk()
        var handed: org.koin.core.Koin? = null
        val plugin = object : com.belrelia.sdk.plugin.internal.AXSSDKKoinPlugin {
            override val modules = listOf(org.koin.dsl.module { single { "from plugin" } })
            override fun init(koin: org.koin.core.Koin) { handed = koin }
        }
        // plugin must both add the plugin's modules, so its single String resolves from
        // AXSSDK.koin, and pass that same Koin to the plugin's init.
        AXSSDK.plugin(plugin)
        assertEquals("from plugin", AXSSDK.koin.get<String>())
        assertEquals(AXSSDK.koin, handed)
    }
}
