package com.lantador

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun `aapt resource table is loaded and shared by the library packages`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Lantador", context.getString(R.string.app_name))
        assertEquals(R.string.app_name, com.belrelia.sdk.core.R.string.app_name)
    }
}
