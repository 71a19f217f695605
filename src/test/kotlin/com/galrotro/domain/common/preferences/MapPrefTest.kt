/*
 * Checks that two MapPref delegates on one SharedPreferences file store their maps apart, under
 * the keys "seats" and "rows". Both maps use the entry key "g1", so a stored layout that ignored
 * the preference key would let one map overwrite the other.
 */
package com.galrotro.domain.common.preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapPrefTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("maps", Context.MODE_PRIVATE)
    /**
     * Both delegates share the "maps" file; only the preference key differs.
     */
    private var seats by MapPref(preferences, "seats", commitImmediately = true)
    private var rows by MapPref(preferences, "rows", commitImmediately = true)

    @Test
    fun twoMapsWithTheSameEntryKeyKeepTheirOwnValues() {
        seats = mapOf("g1" to "B1", "g2" to "C4")
        rows = mapOf("g1" to "12")

        // "rows" was written after "seats", so this shows that rows' "g1" did not replace seats'
        // "g1".
        assertEquals(mapOf("g1" to "B1", "g2" to "C4"), seats)
        assertEquals(mapOf("g1" to "12"), rows)
    }
}
